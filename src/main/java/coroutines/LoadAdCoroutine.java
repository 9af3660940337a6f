/*
 * A coroutine body that starts a native ad load for an activity. It reads the ad unit id from the
 * request's config and wraps the request in an AdCallbackRelay in mode 1. It passes that relay and
 * the request's delay to m0_2.g, then hands the activity, the id and the resulting forwarder to
 * the AdManager singleton. It finishes in one step and never suspends.
 */
package coroutines;

import android.app.Activity;

import gl.m0_2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ads.events.AdManager;
import ads.events.RewardedEventForwarder;
import app.nativead.AdCallbackRelay;

public final class LoadAdCoroutine extends SuspendLambda implements Function2 {
    public final Activity activity;
    public final LoadRequest request;

    public LoadAdCoroutine(Activity activity, LoadRequest loadRequest, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.request = loadRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadAdCoroutine(this.activity, this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh copy bound to the given continuation before running it, so each launch
        // has its own state while sharing the captured activity and request.
        return ((LoadAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no load starts in that case.
        ResultKt.throwOnFailure(obj);
        AdManager instance = AdManager.Companion.getInstance();
        String adUnitId = this.request.config.adUnitId;
        RewardedEventForwarder forwarder = m0_2.g(new AdCallbackRelay(this.request, 1), this.request.delay);
        instance.loadNativeAd(activity, adUnitId, forwarder);
        return Unit.INSTANCE;
    }
}
