/*
 * A no-argument function object whose action is fixed by kind at construction, so one class stands
 * in for several photo-screen callbacks. Kind 2 and every unlisted kind fall through to finish.
 */
package takephoto

import android.content.Intent
import com.valvivia.translateapp.ui.home.ui_new.HomeNewActivity
import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity
import permissions.CameraPermissionChecker

/**
 * No-argument callbacks of TakePhotoActivity: 0 storage permission accepted, 1 close to home,
 * 2 close, 6 capture failed.
 */
class TakePhotoCallback(private val activity: TakePhotoActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The flag is cleared before the permission dialog is launched.
                activity.skipAdOnStop = false
                activity.permissionLauncher.launch(CameraPermissionChecker.imageRequest)
            }
            1 -> {
                activity.startActivity(Intent(activity, HomeNewActivity::class.java))
                activity.finish()
            }
            6 -> {
                // Capture is allowed again and the processing dialog goes away.
                activity.isBackEnabled = true
                // photoProcessor may be null, in which case only back is re-enabled.
                activity.photoProcessor?.dismiss()
            }
            else -> activity.finish()
        }
    }
}
