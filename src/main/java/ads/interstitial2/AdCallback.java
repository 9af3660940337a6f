package ads.interstitial2;

import ads.callbacks.AppInterstitialAd;
import ads.callbacks.FullScreenAdCallback;

/**
 * Adds the shown, next-step and close notifications to the full-screen ad callback.
 */
public interface AdCallback extends FullScreenAdCallback<AppInterstitialAd> {
  /** The ad is on screen. */
  void onInterstitialShow();

  /** The screen's next step: the ad closed, failed, or none was shown. */
  void onNextAction();

  void onAdClose();
}
