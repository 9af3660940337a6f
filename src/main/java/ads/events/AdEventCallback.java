/*
 * Turns one ad event, fixed by the action code given at construction, into a Kotlin no-argument
 * function that always returns Unit. Each call notifies the listener if there is one and then, in
 * every branch, dispatches an ActionInvoker through the broadcaster, so the broadcast happens even
 * when the listener is null. The broadcaster is used without a check, so it must be non-null.
 * Nothing changes between calls, so invoking twice repeats both steps.
 */
package ads.events;

import app.ads.resume.FullScreenAdListener;
import ads.callbacks.FullScreenAdCallback;
import ads.interstitial.ActionInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Maps action codes to listener callbacks: 0 clicked, 1 close, 2 impression, 3 showed, and any
 * other code the next step. Each code also dispatches an ActionInvoker, numbered 16 to 20 in that
 * order.
 */
public final class AdEventCallback implements Function0 {
    /**
     * Any value outside 0 to 3 takes the default branch: a code of 4, 9 or -1 each calls
     * onNextAction and dispatches 20.
     */
    public final int action;
    public final FullScreenAdListener listener;
    public final EventBroadcaster sink;

    public AdEventCallback(FullScreenAdListener listener, EventBroadcaster sink, int action) {
        this.action = action;
        this.listener = listener;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // Here and in case 2 the listener is read through its FullScreenAdCallback
                // supertype; the call still reaches the same object.
                FullScreenAdCallback fullScreenAdCallback = this.listener;
                if (fullScreenAdCallback != null) {
                    fullScreenAdCallback.onAdClicked();
                }
                this.sink.dispatch(new ActionInvoker(16));
                return Unit.INSTANCE;
            case 1:
                FullScreenAdListener fullScreenAdCallback2 = this.listener;
                if (fullScreenAdCallback2 != null) {
                    fullScreenAdCallback2.onAdClose();
                }
                this.sink.dispatch(new ActionInvoker(17));
                return Unit.INSTANCE;
            case 2:
                FullScreenAdCallback fullScreenAdCallback3 = this.listener;
                if (fullScreenAdCallback3 != null) {
                    fullScreenAdCallback3.onAdImpression();
                }
                this.sink.dispatch(new ActionInvoker(18));
                return Unit.INSTANCE;
            case 3:
                FullScreenAdListener fullScreenAdCallback4 = this.listener;
                if (fullScreenAdCallback4 != null) {
                    fullScreenAdCallback4.onAdShowed();
                }
                this.sink.dispatch(new ActionInvoker(19));
                return Unit.INSTANCE;
            default:
                FullScreenAdListener fullScreenAdCallback5 = this.listener;
                if (fullScreenAdCallback5 != null) {
                    fullScreenAdCallback5.onNextAction();
                }
                this.sink.dispatch(new ActionInvoker(20));
                return Unit.INSTANCE;
        }
    }
}
