package banner

/** Where a banner slot stands: none, loading, loaded, failed or cancelled. */
sealed class BannerLoadState
