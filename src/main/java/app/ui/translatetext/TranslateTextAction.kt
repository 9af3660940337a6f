/*
 * Modes not listed, such as 0, 3 or 4, also fall to the permission request, not only 7. Opening a
 * screen leaves this one on the back stack, while 6 removes it.
 */
package app.ui.translatetext

import android.content.Intent
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.history.HistoryActivity
import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity
import com.valvivia.translateapp.ui.translate_text.TranslateTextActivity

/**
 * What the translate-text screen does once its interstitial step is over: 1 and 5 open the
 * camera, 2 the history, 6 closes the screen, and 7 (the permission dialog closed) asks for the
 * camera permission.
 */
class TranslateTextAction(
    private val activity: TranslateTextActivity,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (mode) {
            1, 5 -> open(TakePhotoActivity::class.java)
            2 -> open(HistoryActivity::class.java)
            6 -> activity.finish()
            else -> activity.cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
        return Unit
    }

    /**
     * Shared by modes 1, 5 and 2 so every opened screen uses the same enter and exit animations.
     */
    private fun open(screen: Class<*>) {
        activity.startActivity(Intent(activity, screen))
        activity.overridePendingTransition(R.anim.anim_in, R.anim.anim_out)
    }
}
