/*
 * Wraps one event for an AdCallback, chosen by the action code given at construction, as a Kotlin
 * no-argument function returning Unit. Every branch calls the matching listener method only when a
 * listener is set, then always dispatches an ActionInvoker to the broadcaster, which is
 * dereferenced without a check and so must be non-null. The instance keeps no state beyond its
 * three final fields, so repeated calls repeat the same pair of steps.
 */
package ads.events;

import ads.interstitial2.AdCallback;
import ads.callbacks.FullScreenAdCallback;
import ads.interstitial.ActionInvoker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same pattern as AdEventCallback, for an AdCallback: 0 clicked, 1 close, 2 impression, 3 shown,
 * and any other code the next step. Each code dispatches an ActionInvoker, numbered 21 to 25 in that
 * order.
 */
public final class AdListenerCallback implements Function0 {
    /**
     * Codes other than 0 to 3, negatives included, all reach the default branch and dispatch 25.
     */
    public final int action;
    public final AdCallback listener;
    public final EventBroadcaster sink;

    public AdListenerCallback(AdCallback listener, EventBroadcaster sink, int action) {
        this.action = action;
        this.listener = listener;
        this.sink = sink;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                // Cases 0 and 2 hold the listener as a FullScreenAdCallback, which AdCallback must
                // extend for this assignment to compile.
                FullScreenAdCallback fullScreenAdCallback = this.listener;
                if (fullScreenAdCallback != null) {
                    fullScreenAdCallback.onAdClicked();
                }
                this.sink.dispatch(new ActionInvoker(21));
                return Unit.INSTANCE;
            case 1:
                AdCallback fullScreenAdCallback2 = this.listener;
                if (fullScreenAdCallback2 != null) {
                    fullScreenAdCallback2.onAdClose();
                }
                this.sink.dispatch(new ActionInvoker(22));
                return Unit.INSTANCE;
            case 2:
                FullScreenAdCallback fullScreenAdCallback3 = this.listener;
                if (fullScreenAdCallback3 != null) {
                    fullScreenAdCallback3.onAdImpression();
                }
                this.sink.dispatch(new ActionInvoker(23));
                return Unit.INSTANCE;
            case 3:
                AdCallback fullScreenAdCallback4 = this.listener;
                if (fullScreenAdCallback4 != null) {
                    // Code 3 reaches the listener through onInterstitialShow, called on the
                    // AdCallback type itself.
                    fullScreenAdCallback4.onInterstitialShow();
                }
                this.sink.dispatch(new ActionInvoker(24));
                return Unit.INSTANCE;
            default:
                AdCallback fullScreenAdCallback5 = this.listener;
                if (fullScreenAdCallback5 != null) {
                    fullScreenAdCallback5.onNextAction();
                }
                this.sink.dispatch(new ActionInvoker(25));
                return Unit.INSTANCE;
        }
    }
}
