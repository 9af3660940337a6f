/*
 * Request kinds handled by BannerAdHelper.requestAd: LoadState and ShowState.
 */
package banner

sealed class BannerState
