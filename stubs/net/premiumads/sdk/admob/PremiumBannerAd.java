// Stand-in for PremiumAds' AdMob banner adapter PremiumBannerAd (not served): only a key for network extras, it serves no ads.
package net.premiumads.sdk.admob;

public final class PremiumBannerAd {
}
