/*
 * Routes the take-photo screen's clicks and callbacks to one of several actions chosen by an
 * integer kind, and each branch casts its argument to the type it expects. Some branches create
 * further handlers of this class: the language dialog reports picks to kind 6, and
 * vibrateAndCapture reports its String result to kind 7, which lands in the fallback branch.
 * Capture relies on shared activity state: kind 1 stores a loading dialog in photoProcessor and
 * clears isBackEnabled, and the fallback branch dismisses that dialog.
 */
package takephoto

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.FLASH_TYPE
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.ui.take_photo.TakePhotoActivity
import app.permission.LoadingDialog
import app.permission.StoragePermissionDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import languagepicker.LanguageSelectDialog
import permissions.CameraPermissionChecker
import app.support.LanguagePrefs

/**
 * Click and callback handlers for TakePhotoActivity; [kind] selects the action.
 */
class TakePhotoActionHandler(private val activity: TakePhotoActivity, private val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            // Kind 6 receives the LanguageInfo chosen in the dialog that kind 5 opens.
            6 -> {
                val info = p1 as LanguageInfo
                // The pick is stored first, so the label and the next request read it back.
                LanguagePrefs.setToCode(info.languageCode)
                activity.binding.tvSelectLanguage.text = LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
                App.instance.logEventWithParams(bundleOf("out_language" to info.languageCode), "LiveCamera_OutputLan_Click")
            }
            5 -> {
                val view = p1 as View
                LanguageSelectDialog().apply {
                    languageType = LANGUAGE_TYPE.TO_TYPE
                    showAutoLanguage = false
                    // Selections come back through a new handler of kind 6 for the same activity.
                    onLanguageSelected = TakePhotoActionHandler(this@TakePhotoActionHandler.activity, 6)
                }.show(activity.supportFragmentManager, LanguageSelectDialog::class.java.simpleName)
            }
            4 -> {
                val view = p1 as View
                App.instance.logEvent("LiveCamera_X_Click")
                val fg = activity.intent.getBooleanExtra("KEY_NAVIGATE_HOME", false)
                val adManager = activity.interstitialAdManager
                // The KEY_NAVIGATE_HOME extra, false when absent, picks both the flag passed to
                // showAdThen and the callback kind that runs after it.
                if (fg) {
                    adManager.value.showAdThen(false, TakePhotoCallback(activity, 1))
                } else {
                    adManager.value.showAdThen(true, TakePhotoCallback(activity, 2))
                }
            }
            3 -> {
                val view = p1 as View
                App.instance.logEvent("LiveCamera_FlipCamera_Click")
                activity.cameraConfig.switchCamera(activity.binding.previewView.surfaceProvider)
                activity.flashType = FLASH_TYPE.NONE_TYPE
                activity.binding.flashButton.setImageResource(R.drawable.ic_flash_off)
            }
            2 -> {
                val v = p1 as Boolean
                if (!v) {
                    // Cancelling the running animation first keeps it from changing alpha again
                    // after alpha is set to 0.
                    activity.binding.focusRingView.animate().cancel()
                    activity.binding.focusRingView.alpha = 0f
                    activity.binding.focusRingView.visibility = View.GONE
                }
            }
            1 -> {
                val view = p1 as View
                App.instance.logEvent("LiveCamera_Camera_Click")
                // isBackEnabled works as a guard: it is cleared before the capture starts, so
                // further taps do nothing while it stays false.
                if (activity.isBackEnabled) {
                    val photoDialog = LoadingDialog(activity)
                    activity.photoProcessor = photoDialog
                    photoDialog.show()
                    activity.isBackEnabled = false
                    activity.lifecycleScope.launch {
                        vibrateAndCapture(activity)
                    }
                }
            }
            0 -> {
                val view = p1 as View
                // Without permission the gallery is not opened; the dialog's OK button runs
                // callback kind 0, and its deny button only logs an event.
                if (CameraPermissionChecker.hasPermission(activity)) {
                    App.instance.logEvent("Live Camera_Gallery_Click")
                    activity.skipAdOnStop = false
                    activity.albumLauncher.launch("image/*")
                } else {
                    App.instance.logEvent("LiveCamera_PermImages_Show")
                    val permDialog = StoragePermissionDialog()
                    permDialog.onOk = TakePhotoCallback(activity, 0)
                    permDialog.onDeny = { App.instance.logEvent("LiveCamera_PermImages_Deny") }
                    permDialog.show(activity.supportFragmentManager, StoragePermissionDialog::class.java.simpleName)
                }
            }
            else -> {
                // Reached by kind 7 from vibrateAndCapture and by any other unlisted kind; the
                // argument must be a String, or the cast throws.
                val s = p1 as String
                val photoDialog = activity.photoProcessor
                if (photoDialog != null && photoDialog.isShowing) {
                    activity.photoProcessor?.dismiss()
                }
                // The target language is read now, before the coroutine starts, so the photo is
                // handled with the language in effect at this moment.
                val language = LanguagePrefs.getToCode()
                activity.lifecycleScope.launch(Dispatchers.Main) {
                    handleCapturedPhoto(activity, s, language)
                }
            }
        }
    }
}
