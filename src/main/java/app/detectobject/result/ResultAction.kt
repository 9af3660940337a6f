/*
 * Runs after the result screen's interstitial and always finishes that activity. Kind 6 first
 * starts a fresh DetectObjectActivity, so the user lands on a new capture screen with the result
 * screen closed behind it.
 */
package app.detectobject.result

import android.content.Intent
import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity
import com.valvivia.translateapp.ui.detect_object.result.DetectObjectResultActivity

/**
 * Steps of DetectObjectResultActivity that run after its interstitial: 6 retakes the photo on a
 * new detect-object screen, any other kind leaves the screen.
 */
class ResultAction(private val activity: DetectObjectResultActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 6) {
            activity.startActivity(Intent(activity, DetectObjectActivity::class.java))
        }
        activity.finish()
    }
}
