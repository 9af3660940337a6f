package ads.interstitial

import android.view.View
import ads.interstitial2.AdCallback
import app.ads.resume.FullScreenAdListener
import com.valvivia.translateapp.domain.models.LanguageInfo
import items.ListItem
import pe.k_2

/**
 * caseId picks one fixed action on the argument. A wrong argument type for that case throws
 * ClassCastException.
 */
class ActionInvoker(val caseId: Int) : (Any?) -> Any?
{
    /**
     * Every case returns Unit, so callers get no result from the action itself.
     */
    override fun invoke(o: Any?): Any? {
        when (caseId) {
            0  -> {
                // Sets b to 3600 and a to 30 on the passed object.
                val settings = o as k_2
                settings.b = 3600L
                settings.a = 30L
            }
            1  -> (o as AdCallback).onAdLoaded2()
            2  -> (o as AdCallback).onAdLoaded2()
            3  -> (o as AdCallback).onAdLoaded2()
            // Cases 4 and 11 to 15 only check the argument's type and do nothing else.
            4  -> o as ListItem
            5  -> (o as AdCallback).onAdLoaded2()
            6  -> (o as AdCallback).onAdLoaded2()
            7  -> (o as AdCallback).onAdLoaded2()
            8  -> (o as FullScreenAdListener).onAdLoaded2()
            9  -> (o as FullScreenAdListener).onAdLoaded2()
            10 -> (o as FullScreenAdListener).onAdLoaded2()
            11 -> o as String
            12 -> o as View
            13 -> o as LanguageInfo
            14 -> o as LanguageInfo
            15 -> o as View
            16 -> (o as FullScreenAdListener).onAdLoaded()
            17 -> (o as FullScreenAdListener).onAdClose()
            18 -> (o as FullScreenAdListener).onAdImpression()
            19 -> (o as FullScreenAdListener).onAdShowed()
            20 -> (o as FullScreenAdListener).onAdLoaded2()
            21 -> (o as AdCallback).onAdLoaded()
            22 -> (o as AdCallback).onAdClose()
            23 -> (o as AdCallback).onAdImpression()
            24 -> (o as AdCallback).onAdFailed()
            25 -> (o as AdCallback).onAdLoaded2()
            26 -> (o as FullScreenAdListener).onAdShowed()
            27 -> (o as FullScreenAdListener).onAdClose()
            28 -> (o as FullScreenAdListener).onAdLoaded()
            else -> (o as FullScreenAdListener).onAdImpression()
        }
        return Unit
    }
}
