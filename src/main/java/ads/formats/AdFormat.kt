/*
 * Four formats; their declaration order fixes each constant's ordinal.
 */
package ads.formats

/** The ad formats a paid event is reported under. */
enum class AdFormat {
    INTERSTITIAL,
    APP_OPEN,
    NATIVE,
    BANNER
}
