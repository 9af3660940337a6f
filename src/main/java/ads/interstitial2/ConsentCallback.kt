package ads.interstitial2

import ads.events.EzAdManager
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import consent.AdConsentChecker

/**
 * Ends the splash consent update, whether it succeeded or failed: the ad network starts when
 * ads may be requested, then the splash goes on.
 */
class ConsentCallback(
    private val consentManager: AdConsentChecker,
    private val onConsentDone: () -> Any?,
) : ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    override fun onConsentInfoUpdateSuccess() = done()

    override fun onConsentInfoUpdateFailure(error: FormError) = done()

    private fun done() {
        if (consentManager.consentInformation().canRequestAds()) {
            EzAdManager.get().initAdNetwork2()
        }
        onConsentDone()
    }
}
