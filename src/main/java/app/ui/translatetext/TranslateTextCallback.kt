/*
 * Handles two results for the translate-text screen. A recognized speech string is translated with
 * the stored source and target codes while a loading dialog is shown. A camera permission result
 * either goes to the denial handling or continues through an interstitial to TranslateTextAction
 * with code 1.
 */
package app.ui.translatetext

import app.ui.actions.TranslationDialogCallback
import activityresult.PermissionResultListener
import ads.interstitial.InterstitialManager
import permissions.CameraPermissionChecker
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.translate_text.TranslateTextActivity
import app.permission.LoadingDialog
import callbacks.TranslateResultCallback
import app.support.LanguagePrefs
import app.support.SpeechResultListener

class TranslateTextCallback(
    private val activity: TranslateTextActivity
) : SpeechResultListener, PermissionResultListener {

    /**
     * The language pair is read when the result arrives, so a change made while listening is used.
     */
    override fun onSpeechResult(recognized: String) {
        val from = LanguagePrefs.getFromCode()
        val to = LanguagePrefs.getToCode()
        val loadingDialog = LoadingDialog(activity)
        val dispatchAdapter = TranslateResultCallback(activity, loadingDialog, recognized, 15)
        // The dialog is shown before the background request starts, and the same dialog is passed
        // to both callbacks so they can act on it.
        loadingDialog.apply {
            setMessage(this@TranslateTextCallback.activity.getString(R.string.translating_1))
            show()
        }
        // The result callback is wrapped in TranslationDialogCallback together with the dialog,
        // unlike the typed-text path, which passes TranslateResultCallback directly.
        LanguagePrefs.translateInBackground(
            activity,
            recognized,
            from,
            to,
            TranslationDialogCallback(loadingDialog, dispatchAdapter, 3)
        )
    }

    /**
     * The argument must be a non-null Boolean; the cast throws otherwise.
     */
    override fun onPermissionResult(granted: Any?) {
        if (!(granted as Boolean)) {
            // shouldShowRequestPermissionRationale is true when the user denied earlier without
            // choosing not to be asked again, and that flag is passed as askedBefore.
            CameraPermissionChecker.handleDenied(
                activity = activity,
                askedBefore = activity.shouldShowRequestPermissionRationale("android.permission.CAMERA")
            )
        } else {
            InterstitialManager.showInterstitial(
                activity.interstitialManager(),
                TranslateTextAction(activity, 1)
            )
        }
    }
}
