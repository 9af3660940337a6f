/*
 * Handles the two navigation buttons of the results screen: each logs its own event, then hands a
 * DictionaryResultAction to the interstitial ad code.
 */
package app.dictionary

import ads.interstitial.InterstitialManager
import android.view.View
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.dictionary.DictionaryNewResultActivity

class DictionaryResultClickHandler(private val activity: DictionaryNewResultActivity, private val type: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> {
                // Type 0 is the home button, and its action code 3 goes through the ad object's
                // own showAdThen.
                App.instance.logEvent("Dic_Result_Home_Click")
                activity.interstitialAd.value.showAdThen(false, DictionaryResultAction(activity, 3))
            }
            else -> {
                // Any other type is the back button, and its action code 4 goes through
                // InterstitialManager instead.
                App.instance.logEvent("Dic_Result_Back_Click")
                InterstitialManager.showInterstitial(activity.interstitialAd.value, DictionaryResultAction(activity, 4))
            }
        }
    }
}
