/*
 * Sealed base type for the banner, interstitial, native and resume ad wrappers.
 */
package ads.callbacks

sealed class AppAd
