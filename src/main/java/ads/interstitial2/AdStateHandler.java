package ads.interstitial2;

import androidx.lifecycle.k1_2;

import ads.callbacks.AppInterstitialAd;
import ads.interstitial.ActionInvoker;

import gl.j0_2;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import l9.a_2;
import lk.q_2;
import rk.j_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class AdStateHandler extends j_2 implements Function2 {
  public final State event;

  public final InterstitialAdHelper viewModel;

  public AdStateHandler(final InterstitialAdHelper viewModel, final State event, final pk.a_2 completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.event = event;
  }

  @Override
  public final pk.a_2 a(final Object value, final pk.a_2 completion) {
    return new AdStateHandler(this.viewModel, this.event, completion);
  }

  @Override
  public final Object invoke(Object scope, Object completion) {
    return ((AdStateHandler) a((j0_2) scope, (pk.a_2) completion)).k(Unit.INSTANCE);
  }

  @Override
  public final Object k(Object result) {
    InterstitialAdHelper viewModel = this.viewModel;
    qk.a_2 coroutineSuspended = qk.a_2.COROUTINE_SUSPENDED;
    q_2.b(result);
    // When ads are not allowed, nothing is loaded or shown and ActionInvoker(3) is dispatched.
    if (viewModel.isAdAllowed()) {
      State current = this.event;
      if (current instanceof LoadState) {
        // compareAndSet only flips false to true, so repeated requests leave the flag set.
        viewModel.adRequested.compareAndSet(false, true);
        // Allowance is checked again before the load coroutine is handed over; otherwise
        // ActionInvoker(2) is dispatched.
        if (viewModel.isAdAllowed())
          a_2.q(k1_2.d(viewModel.lifecycleOwner2), null, new LoadInterstitialCoroutine(viewModel, null), 3);
        else
          viewModel.requestBuilder.dispatch(new ActionInvoker(2));
      } else if (current instanceof ShowState) {
        AtomicBoolean atomicBoolean = viewModel.adRequested;
        atomicBoolean.compareAndSet(false, true);
        AppInterstitialAd appInterstitialAd = ((ShowState) current).ad;
        // A null ad in the event keeps the previously loaded ad.
        viewModel.loadedAd = appInterstitialAd == null ? viewModel.loadedAd : appInterstitialAd;
        viewModel.onNextAction = ((ShowState) current).onNextAction;
        // With no ad from this or an earlier event, ActionInvoker(1) is dispatched instead of
        // showing.
        if (viewModel.loadedAd != null)
          a_2.q(k1_2.d(viewModel.lifecycleOwner2), null, new ShowInterstitialCoroutine(viewModel, null), 3);
        else
          viewModel.requestBuilder.dispatch(new ActionInvoker(1));
      }
    } else
      viewModel.requestBuilder.dispatch(new ActionInvoker(3));
    return Unit.INSTANCE;
  }
}
