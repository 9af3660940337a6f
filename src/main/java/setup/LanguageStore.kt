/*
 * Keeps the language choice in the app's prefs under two keys, written with apply so the save
 * returns at once. Code and name are saved by separate calls, and LocalizedActivity reads only the
 * code. Saving a null code removes the key, which brings back the device language.
 */
package setup

import android.content.Context
import ads.interstitial.AppDatabaseHolder

/**
 * The app's display language, as the first-run and settings language screen saves it.
 */
object LanguageStore {
    const val KEY_LANGUAGE_CODE = "KEY_LANGUAGE_CODE"
    const val KEY_LANGUAGE_NAME = "KEY_LANGUAGE_NAME"

    @JvmStatic
    fun saveLanguageCode(context: Context, code: String?) {
        AppDatabaseHolder.get(context).prefs.edit().putString(KEY_LANGUAGE_CODE, code).apply()
    }

    /**
     * The name comes before the context here, the reverse of saveLanguageCode.
     */
    @JvmStatic
    fun saveLanguageName(name: String?, context: Context) {
        AppDatabaseHolder.get(context).prefs.edit().putString(KEY_LANGUAGE_NAME, name).apply()
    }

    @JvmStatic
    fun getLanguageCode(context: Context): String? =
        AppDatabaseHolder.get(context).prefs.getString(KEY_LANGUAGE_CODE, null)

    /** Until onboarding is done, the app is on its first run. */
    @JvmStatic
    fun isFirstOpen(context: Context): Boolean = !AppDatabaseHolder.get(context).isOnboardingDone()
}
