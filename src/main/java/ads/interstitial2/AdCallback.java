package ads.interstitial2;

import ads.callbacks.FullScreenAdCallback;

/**
 * Adds failure, load and close notifications to the full-screen ad callback.
 */
public interface AdCallback extends FullScreenAdCallback {
  void onAdFailed();

  void onAdLoaded2();

  void onAdClose();
}
