/*
 * Routes the detect-object screen's clicks and results by a fixed kind number, so one class serves
 * as many separate handlers. Kinds pass work to each other: kind 0 takes a photo and hands the
 * result to kind 7, which falls into the else branch. Kind 4 opens the language sheet with kind 1
 * as its selection handler, and kinds 3 and 6 hand off to DetectObjectCallback2. The activity's
 * autoFocus flag guards capture: kind 0 clears it, and the else branch sets it again once a result
 * arrives.
 */
package app.detectobject

import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.permission.StoragePermissionDialog
import app.util2.AppUtils
import android.os.VibrationEffect
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.FLASH_TYPE
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity
import kotlinx.coroutines.launch
import languagepicker.LanguageSelectDialog
import permissions.CameraPermissionChecker
import app.support.LanguagePrefs

/** Click and result handlers of the detect-object screen, picked by [kind]. */
class DetectObjectCallback(
    private val activity: DetectObjectActivity,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                App.instance.logEvent("LanguageLens_Camera_Click")
                // Proceeds only when no capture is in flight; clearing the flag first blocks a
                // second tap until the result branch sets it back.
                if (activity.autoFocus) {
                    activity.autoFocus = false
                    // Short vibration, loading state, then capture a picture
                    activity.lifecycleScope.launch {
                        val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        // Android O and later take a VibrationEffect; older versions use the
                        // duration-only call, and both vibrate for 100 ms.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
                        } else {
                            vibrator.vibrate(100L)
                        }
                        // Loading is posted before the capture starts, so the screen shows
                        // progress while the picture is taken.
                        AppUtils.postLoading(activity.viewState._uiState)
                        val service = activity.cameraExecutor
                        if (service != null) {
                            // The picture result goes to kind 7, which is handled by the else
                            // branch; the trailing lambda runs DetectObjectCallback2 kind 4.
                            activity.cameraConfig.takePicture(
                                service,
                                DetectObjectCallback(activity, 7)
                            ) { DetectObjectCallback2(activity, 4).invoke() }
                        }
                    }
                }
            }
            1 -> {
                // A pick from the sheet is stored; the screen's own call passes null.
                (result as? LanguageInfo)?.let { LanguagePrefs.setToCode(it.languageCode) }
                activity.binding.tvLanguageTo.text =
                    LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
            }
            2 -> {
                // The cast throws if result is not a Boolean. Only false hides the focus
                // indicator, cancelling its running animation and resetting alpha to fully
                // transparent.
                val isDuplicate = result as Boolean
                if (!isDuplicate) {
                    activity.binding.viewFocus.animate().cancel()
                    val view = activity.binding.viewFocus
                    view.alpha = 0f
                    view.visibility = View.GONE
                }
            }
            3 -> {
                App.instance.logEvent("LanguageLens_Gallery_Click")
                // Without the permission, the dialog shows instead of the gallery; OK continues
                // through DetectObjectCallback2 kind 0, and deny only logs an event.
                if (!CameraPermissionChecker.checkHasCameraPermission(activity)) {
                    App.instance.logEvent("LanguageLens_PermImages_Show")
                    StoragePermissionDialog().apply {
                        onOk = { DetectObjectCallback2(this@DetectObjectCallback.activity, 0).invoke() }
                        onDeny = { App.instance.logEvent("LanguageLens_PermImages_Deny") }
                    }
                        .show(
                            activity.supportFragmentManager,
                            StoragePermissionDialog::class.java.simpleName
                        )
                } else {
                    activity.skipFlashReset = false
                    activity.takePictureLauncher.launch("image/*")
                }
            }
            4 -> {
                LanguageSelectDialog().apply {
                    // The sheet picks the target language and hides the auto option; the choice
                    // goes to kind 1, which stores it and refreshes the label.
                    setLanguageType(LANGUAGE_TYPE.TO_TYPE)
                    showAutoLanguage = false
                    onLanguageSelected = DetectObjectCallback(this@DetectObjectCallback.activity, 1)
                }
                    .show(
                        activity.supportFragmentManager,
                        LanguageSelectDialog::class.java.simpleName
                    )
            }
            5 -> {
                App.instance.logEvent("LanguageLens_FlipCamera_Click")
                activity.cameraConfig.switchCamera(
                    activity.binding.viewFinder.getSurfaceProvider()
                )
                // After the camera switch, flash is set to off in both state and icon, so the two
                // agree for the new camera.
                activity.flashType = FLASH_TYPE.NONE_TYPE
                activity.binding.ivFlash.setImageResource(R.drawable.ic_flash_off)
            }
            6 -> {
                // The interstitial is asked to show with false, and DetectObjectCallback2 kind 3
                // runs as its continuation.
                activity.interstitialAd.value.showAdThen(false) { DetectObjectCallback2(activity, 3).invoke() }
            }
            else -> {
                // Reached by kind 7 and any other unlisted kind. A null path posts a failure
                // instead of processing, and in either case autoFocus is restored so the camera
                // button works again.
                val path = result as String?
                activity.viewState.imagePath = path
                if (path != null) {
                    activity.viewState.processImage(path, fromGallery = false)
                } else {
                    AppUtils.postFailure(activity.viewState._uiState, Throwable())
                }
                activity.autoFocus = true
            }
        }
    }
}
