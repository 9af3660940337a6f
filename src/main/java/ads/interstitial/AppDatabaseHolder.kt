/*
 * Wraps one private SharedPreferences file that holds three boolean flags and a JSON-encoded
 * config. Most members are aliases: every purchase getter reads the same key, every ad getter
 * calls isAdsEnabled, and the four factory functions each build a new holder. State is therefore
 * shared only through the file. Setters use apply, which updates the in-memory values at once and
 * writes to disk in the background.
 */
package ads.interstitial

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.valvivia.translateapp.domain.models.RemoteMaintenanceConfig

/**
 * The app's preferences holder. Screens reach it through get/from/getInstance/getDatabase, and
 * read the same few flags under several names: the purchase (premium) flag, whether ads may
 * show, onboarding, and the remote maintenance config.
 */
class AppDatabaseHolder private constructor(context: Context) {

    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * The same object as prefs, exposed as a property.
     */
    val preferences: SharedPreferences
        get() = prefs

    /** A purchase found by billing makes the user premium; premium users see no ad. */
    fun isPremium(): Boolean = prefs.getBoolean(KEY_PURCHASED, false)

    fun setPremium(premium: Boolean) = prefs.edit().putBoolean(KEY_PURCHASED, premium).apply()

    fun isPurchased(): Boolean = isPremium()

    fun setPurchased(purchased: Boolean) = setPremium(purchased)

    fun hasPurchased(): Boolean = isPremium()

    fun isAdFree(): Boolean = isPremium()

    /** Ads show only to a user who has not purchased, and while the remote ads flag is on. */
    fun isAdsEnabled(): Boolean = !isPremium() && prefs.getBoolean(KEY_ENABLE_ADS, true)

    fun isEnabled(): Boolean = isAdsEnabled()

    fun canShowAds(): Boolean = isAdsEnabled()

    val adsEnabled: Boolean
        get() = isAdsEnabled()

    /**
     * getNativeAdConfig, getAdConfig, adConfig and getDao all return the ad flag from
     * isAdsEnabled, not a config object.
     */
    fun getNativeAdConfig(): Boolean = isAdsEnabled()

    fun getAdConfig(): Boolean = isAdsEnabled()

    fun adConfig(): Boolean = isAdsEnabled()

    fun getDao(): Boolean = isAdsEnabled()

    /**
     * Defaults to false, so a fresh install has not finished onboarding.
     */
    fun isOnboardingDone(): Boolean = prefs.getBoolean(KEY_ONBOARDING_DONE, false)

    fun setOnboardingDone(done: Boolean) = prefs.edit().putBoolean(KEY_ONBOARDING_DONE, done).apply()

    /** The maintenance flags as the remote config stored them; its defaults when none is stored. */
    fun remoteConfig(): RemoteMaintenanceConfig =
        prefs.getString(KEY_REMOTE_MAINTENANCE, null)
            ?.let { Gson().fromJson(it, RemoteMaintenanceConfig::class.java) }
            ?: RemoteMaintenanceConfig()

    fun getConfig(): RemoteMaintenanceConfig = remoteConfig()

    companion object {
        // These strings are the stored keys, so renaming one loses the values saved under the old
        // name.
        const val PREFS_NAME = "translator_prefs"
        const val KEY_PURCHASED = "KEY_IS_PURCHASED"
        const val KEY_ENABLE_ADS = "KEY_ENABLE_ADS"
        const val KEY_ONBOARDING_DONE = "KEY_ONBOARDING_DONE"
        const val KEY_REMOTE_MAINTENANCE = "KEY_REMOTE_MAINTENANCE"

        /** The framework caches the preferences file, so a holder is cheap to make per call. */
        @JvmStatic
        fun get(context: Context): AppDatabaseHolder = AppDatabaseHolder(context)

        @JvmStatic
        fun from(context: Context): AppDatabaseHolder = get(context)

        @JvmStatic
        fun getInstance(context: Context): AppDatabaseHolder = get(context)

        @JvmStatic
        fun getDatabase(context: Context): AppDatabaseHolder = get(context)
    }
}
