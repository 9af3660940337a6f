/*
 * Listens for both outcomes of a consent-info update and handles them the same way. A failed
 * update therefore still goes on with whatever consent state is already stored. onConsentDone is
 * always called last, and its return value is ignored.
 */
package ads.interstitial2

import ads.events.EzAdManager
import ads.interstitial.AppDatabaseHolder
import com.valvivia.translateapp.App
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import consent.AdConsentChecker

/**
 * Ends the splash consent update, whether it succeeded or failed: the ad network (and with it the
 * resume ad) starts when ads may be requested and are enabled (not premium), then the splash goes on.
 */
class ConsentCallback(
    private val consentManager: AdConsentChecker,
    private val onConsentDone: () -> Any?,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateSuccess() = done()

    override fun onConsentInfoUpdateFailure(error: FormError) = done()

    private fun done() {
        // canRequestAds is checked first, so the preferences are read only when consent allows ad
        // requests.
        if (consentManager.consentInformation().canRequestAds() && AppDatabaseHolder.get(App.instance).isAdsEnabled()) {
            EzAdManager.get().initAdNetwork2()
        }
        onConsentDone()
    }
}
