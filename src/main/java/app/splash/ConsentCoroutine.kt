package app.splash

import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.valvivia.translateapp.ui.splash.SplashActivity
import ads.events.EzAdManager
import ads.interstitial.AppDatabaseHolder
import com.valvivia.translateapp.App
import consent.AdConsentChecker
import ads.interstitial2.ConsentCallback
import app.ui.actions.TranslatorAction

fun SplashActivity.consentCoroutine() {
    val consentManager = AdConsentChecker(this)
    val onConsentDone = TranslatorAction(5, consentManager, this)

    // The shortcut is taken only when consent isn't required and ads may be requested. In that
    // case ads initialise before onConsentDone, unless ads are off (premium): then no resume ad.
    if (consentManager.consentInformation().getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED &&
        consentManager.consentInformation().canRequestAds()
    ) {
        if (AppDatabaseHolder.get(App.instance).isAdsEnabled()) {
            EzAdManager.getInstance().initAdNetwork2()
        }
        onConsentDone()
        return
    }

    // Requests are marked as not under the age of consent.
    val params = ConsentRequestParameters.Builder()
        .setTagForUnderAgeOfConsent(false)
        .build()

    // Success and failure get identically built callbacks, so both outcomes take the same path.
    consentManager.consentInformation().requestConsentInfoUpdate(
        this,
        params,
        ConsentCallback(consentManager, onConsentDone),
        ConsentCallback(consentManager, onConsentDone)
    )
}
