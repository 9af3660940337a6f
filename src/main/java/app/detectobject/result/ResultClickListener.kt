/*
 * Click handler for the result activity. Mode 0 shows an interstitial and then runs result action
 * 0; any other mode logs a back click event and shows an interstitial followed by result action 4.
 */
package app.detectobject.result

import android.view.View
import ads.interstitial.InterstitialManager
import com.valvivia.translateapp.App
import com.valvivia.translateapp.ui.detect_object.result.DetectObjectResultActivity

class ResultClickListener(val activity: DetectObjectResultActivity, val mode: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {activity.interstitialAd.value.showAdThen(false, ResultAction(activity, 0)) }
            else -> {
                App.instance.logEvent("LL_Result_Back_Click")
                InterstitialManager.showInterstitial(activity.interstitialAd.value, ResultAction(activity, 4))
            }
        }
    }
}
