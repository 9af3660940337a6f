/*
 * Runs one listener or builder call on its single argument, chosen by the case number fixed at
 * construction. Most cases cast the argument to AdCallback or FullScreenAdListener and forward one
 * event. Case 0 sets fetch limits on a remote config settings builder. Several cases only cast the
 * argument. An argument of the wrong type for its case throws at the cast, and every completed
 * call returns Unit.
 */
package ads.interstitial

import android.view.View
import ads.interstitial2.AdCallback
import app.ads.resume.FullScreenAdListener
import com.valvivia.translateapp.domain.models.LanguageInfo
import items.ListItem
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

/**
 * caseId never changes, so each instance always takes the same branch on every call.
 */
class ActionInvoker(val caseId: Int) : (Any?) -> Any?
{
    override fun invoke(o: Any?): Any? {
        when (caseId) {
            0  -> {
                // Remote config settings: a minimum fetch interval of 3600 s and a fetch timeout of 30 s.
                val settings = o as FirebaseRemoteConfigSettings.Builder
                settings.setMinimumFetchIntervalInSeconds(3600L)
                settings.setFetchTimeoutInSeconds(30L)
            }
            1  -> (o as AdCallback).onNextAction()
            2  -> (o as AdCallback).onNextAction()
            3  -> (o as AdCallback).onNextAction()
            // Cast-only case: nothing is called, and only an argument of another type has any
            // effect, by failing here.
            4  -> o as ListItem
            5  -> (o as AdCallback).onNextAction()
            6  -> (o as AdCallback).onNextAction()
            7  -> (o as AdCallback).onNextAction()
            8  -> (o as FullScreenAdListener).onNextAction()
            9  -> (o as FullScreenAdListener).onNextAction()
            10 -> (o as FullScreenAdListener).onNextAction()
            11 -> o as String
            12 -> o as View
            13 -> o as LanguageInfo
            14 -> o as LanguageInfo
            15 -> o as View
            16 -> (o as FullScreenAdListener).onAdClicked()
            17 -> (o as FullScreenAdListener).onAdClose()
            18 -> (o as FullScreenAdListener).onAdImpression()
            19 -> (o as FullScreenAdListener).onAdShowed()
            20 -> (o as FullScreenAdListener).onNextAction()
            21 -> (o as AdCallback).onAdClicked()
            22 -> (o as AdCallback).onAdClose()
            23 -> (o as AdCallback).onAdImpression()
            24 -> (o as AdCallback).onInterstitialShow()
            25 -> (o as AdCallback).onNextAction()
            26 -> (o as FullScreenAdListener).onAdShowed()
            27 -> (o as FullScreenAdListener).onAdClose()
            28 -> (o as FullScreenAdListener).onAdClicked()
            else -> (o as FullScreenAdListener).onAdImpression()
        }
        return Unit
    }
}
