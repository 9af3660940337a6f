/*
 * Handles two activity results for the take-photo screen. A picked image opens the OCR preview
 * with its file path and the target language. A map of permission results opens the image picker
 * when nothing was denied, and otherwise reports the first denial.
 */
package takephoto

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import androidx.core.os.bundleOf
import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity
import com.valvivia.translateapp.ui.take_photo.preview.PreviewImageOcrActivity
import app.ui3.BaseActivity
import files.UriFiles
import permissions.CameraPermissionChecker
import app.support.LanguagePrefs

/**
 * Kind 0 handles the image picked from the gallery, any other kind the storage permission result.
 */
class TakePhotoResultHandler(private val activity: TakePhotoActivity, private val kind: Int) : ActivityResultCallback<Any?> {

    override fun onActivityResult(p1: Any?) {
        when (kind) {
            0 -> {
                // A null Uri starts nothing.
                val uri = p1 as Uri?
                if (uri != null) {
                    val path = UriFiles.toFile(activity, uri)?.absolutePath
                    val lang = LanguagePrefs.getToCode()
                    BaseActivity.launchActivity(activity, PreviewImageOcrActivity::class.java, bundleOf("KEY_PATH" to path, "KEY_LANGUAGE_SELECTED" to lang))
                }
            }
            else -> {
                val permissionsMap = p1 as Map<String, Boolean>
                // An empty map is treated like a fully granted one and opens the picker.
                if (permissionsMap.isNotEmpty()) {
                    if (permissionsMap.entries.all { it.value }) {
                        activity.skipAdOnStop = false
                        activity.albumLauncher.launch("image/*")
                    } else {
                        // Only the first denied entry is checked. For example, {a=true, b=false,
                        // c=false} uses b to ask whether a rationale should be shown, and that
                        // answer goes to onPermissionDenied.
                        val deniedPerm = permissionsMap.entries.firstOrNull { !it.value }?.key
                        if (deniedPerm != null) {
                            val shouldShow = activity.shouldShowRequestPermissionRationale(deniedPerm)
                            activity.skipAdOnStop = false
                            CameraPermissionChecker.onPermissionDenied(activity, shouldShow)
                        }
                    }
                } else {
                    activity.skipAdOnStop = false
                    activity.albumLauncher.launch("image/*")
                }
            }
        }
    }
}
