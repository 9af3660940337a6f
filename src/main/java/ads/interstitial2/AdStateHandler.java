/*
 * Coroutine body that applies one State event to an InterstitialAdHelper. If ads are not allowed,
 * it dispatches ActionInvoker(3) and does nothing else. A LoadState marks the ad as requested and
 * starts a load. A ShowState stores the ad and next-step callback it carries, then shows the
 * loaded ad or dispatches ActionInvoker(1) when none exists. Each run goes through create, which
 * copies the helper and event into a fresh instance.
 */
package ads.interstitial2;


import ads.callbacks.AppInterstitialAd;
import ads.interstitial.ActionInvoker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AdStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
  public final State event;

  public final InterstitialAdHelper viewModel;

  public AdStateHandler(final InterstitialAdHelper viewModel, final State event, final Continuation completion) {
    // Arity 2 matches the two-argument invoke below.
    super(2, completion);
    this.viewModel = viewModel;
    this.event = event;
  }

  @Override
  public final Continuation create(final Object value, final Continuation completion) {
    return new AdStateHandler(this.viewModel, this.event, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    // A new copy runs for every call and starts at once with Unit, so calls share no coroutine
    // state.
    return ((AdStateHandler) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    InterstitialAdHelper viewModel = this.viewModel;
    Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
    // Any failure carried in the resume result is rethrown before the helper is touched.
    ResultKt.throwOnFailure(result);
    if (viewModel.isAdAllowed()) {
      State current = this.event;
      if (current instanceof LoadState) {
        // The flag is set only if it was false, so later events leave it true.
        viewModel.getAdRequested().compareAndSet(false, true);
        // The helper is asked again; if ads are not allowed at this moment, ActionInvoker(2) is
        // dispatched instead of loading.
        if (viewModel.isAdAllowed())
          viewModel.loadInterstitialAd();
        else
          viewModel.getRequestBuilder().dispatch(new ActionInvoker(2));
      } else if (current instanceof ShowState) {
        viewModel.getAdRequested().compareAndSet(false, true);
        AppInterstitialAd appInterstitialAd = ((ShowState) current).getAppInterstitialAd();
        // A ShowState without its own ad keeps whatever ad the helper already holds.
        viewModel.setLoadedAd(appInterstitialAd == null ? viewModel.getLoadedAd() : appInterstitialAd);
        viewModel.setOnNextAction(((ShowState) current).getOnNextAction());
        if (viewModel.getLoadedAd() != null)
          viewModel.showInterstitialAd();
        else
          viewModel.getRequestBuilder().dispatch(new ActionInvoker(1));
      }
    } else
      viewModel.getRequestBuilder().dispatch(new ActionInvoker(3));
    return Unit.INSTANCE;
  }
}
