// Stand-in for PremiumAds' AdMob interstitial adapter PremiumInterstitialAd (not served): only a key for network extras, it serves no ads.
package net.premiumads.sdk.admob;

public final class PremiumInterstitialAd {
}
