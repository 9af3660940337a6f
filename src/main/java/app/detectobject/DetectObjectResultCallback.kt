/*
 * Handles two activity results, chosen by kind. Kind 0 copies a picked gallery URI to a file and
 * processes its path. Any other kind reads a permission grant map and either opens the image
 * picker or hands the denial to the permission checker.
 */
package app.detectobject

import android.net.Uri
import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity
import androidx.activity.result.ActivityResultCallback
import files.UriFiles
import permissions.CameraPermissionChecker

/** Handles the picked gallery image (kind 0) and the image permission request result. */
class DetectObjectResultCallback(private val activity: DetectObjectActivity, private val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                val uri = result as Uri?
                if (uri != null) {
                    // A null URI ends here with nothing changed; a URI that cannot become a file
                    // sets imagePath to null and skips processing.
                    val path = UriFiles.toFile(activity, uri)?.absolutePath
                    activity.viewState.imagePath = path
                    if (path != null) {
                        activity.viewState.processImage(path, fromGallery = true)
                    }
                }
            }
            else -> {
                val permissions = result as Map<String, Boolean>

                if (permissions.isNotEmpty()) {
                    // Example: {A=true, B=false} fails this test, so the first denied key, B,
                    // decides whether a rationale should be shown.
                    if (permissions.all { r -> r.value }) {
                        activity.skipFlashReset = false
                        activity.takePictureLauncher.launch("image/*")
                    } else {
                        val path = permissions.entries.firstOrNull { r -> !r.value }?.key

                        if (path != null) {
                            val isRationale = activity.shouldShowRequestPermissionRationale(path)

                            activity.skipFlashReset = false
                            CameraPermissionChecker.onRequestPermissionsResult(activity, isRationale)
                        }
                    }
                } else {
                    // An empty map is treated like a full grant and opens the picker.
                    activity.skipFlashReset = false
                    activity.takePictureLauncher.launch("image/*")
                }
            }
        }
    }
}
