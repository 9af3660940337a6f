/*
 * Builds one object for the splash screen, chosen by kind. Kinds 0 to 3 return an ad helper or
 * manager, given the activity as both arguments. Kind 4 finishes the activity stack and any other
 * kind starts the consent flow; both of these return Unit. Results are typed Any, so callers cast
 * them to the type their kind produces.
 */
package app.splash

import androidx.lifecycle.lifecycleScope
import ads.interstitial.AppDatabaseHolder
import ads.interstitial.InterstitialManager
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.splash.SplashActivity
import interstitial.InterstitialAdConfig
import interstitial.InterstitialSplashHelper
import app.openad.AdConfig
import app.openad.AppOpenAdHelper
import kotlinx.coroutines.launch

/** Creates the splash screen's ad helpers and actions; [kind] selects which one. */
class SplashLambda(private val activity: SplashActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val c = activity
        when (kind) {
            0 -> {
                val i = SplashActivity.DEFAULT_VALUE
                // The config carries the ads-enabled flag rather than the helper being skipped
                // when ads are off.
                val adsEnabled = AppDatabaseHolder.getInstance(App.instance).canShowAds()
                val config = InterstitialAdConfig("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID", adsEnabled)
                return InterstitialSplashHelper(c, c, config)
            }
            1 -> {
                val i = SplashActivity.DEFAULT_VALUE
                val adsEnabled = AppDatabaseHolder.getInstance(App.instance).canShowAds()
                val config = InterstitialAdConfig("YOUR_SPLASH_INTERSTITIAL_AD_UNIT_ID", adsEnabled).apply {
                    highFloorId = "YOUR_SPLASH_INTERSTITIAL_HIGH_FLOOR_AD_UNIT_ID"
                }
                val helper = InterstitialSplashHelper(c, c, config)
                val holder = AppDatabaseHolder.getInstance(App.instance)
                // The high-floor unit is used only when the KEY_ADS_INTER_SPLASH_HF preference
                // (default true) and canShowAds both hold; for example, a preference of false with
                // ads allowed leaves useHighFloor false.
                helper.useHighFloor = holder.prefs.getBoolean("KEY_ADS_INTER_SPLASH_HF", true) && holder.canShowAds()
                return helper
            }
            2 -> {
                val i = SplashActivity.DEFAULT_VALUE
                val holder = AppDatabaseHolder.getInstance(App.instance)
                // The same rule applies to the app-open ad with KEY_ADS_OPEN_RESUME_SPLASH: a
                // missing preference counts as true, so then only canShowAds decides.
                val adsEnabled = holder.prefs.getBoolean("KEY_ADS_OPEN_RESUME_SPLASH", true) && holder.canShowAds()
                val config = AdConfig("YOUR_SPLASH_APP_OPEN_AD_UNIT_ID", adsEnabled)
                return AppOpenAdHelper(c, c, config)
            }
            3 -> {
                val i = SplashActivity.DEFAULT_VALUE
                return InterstitialManager(c, c)
            }
            4 -> {
                val i = SplashActivity.DEFAULT_VALUE
                // Finishes this activity and those below it in the same task, and builds no
                // object.
                c.finishAffinity()
                return Unit
            }
            else -> {
                val i = SplashActivity.DEFAULT_VALUE
                // Any unmatched kind, not only 5, starts the consent flow from the activity's
                // lifecycleScope and returns Unit.
                c.lifecycleScope.launch { c.consentCoroutine() }
                return Unit
            }
        }
    }
}
