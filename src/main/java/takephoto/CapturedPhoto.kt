/*
 * Re-enables back and opens the preview screen with the photo path and chosen language as KEY_PATH
 * and KEY_LANGUAGE_SELECTED extras; a null language is passed on as null.
 */
package takephoto

import androidx.core.os.bundleOf
import app.ui3.BaseActivity
import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity
import com.valvivia.translateapp.ui.take_photo.preview.PreviewImageOcrActivity

/**
 * A captured picture goes to the crop screen the same way as a picked one; capture is allowed again.
 */
fun handleCapturedPhoto(activity: TakePhotoActivity, path: String, language: String?) {
    activity.isBackEnabled = true
    BaseActivity.launchActivity(
        activity,
        PreviewImageOcrActivity::class.java,
        bundleOf("KEY_PATH" to path, "KEY_LANGUAGE_SELECTED" to language)
    )
}
