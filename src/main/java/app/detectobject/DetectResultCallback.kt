/*
 * Maps the states of the detection result flow to UI on a DetectObjectActivity that arrives as an
 * untyped target. onComplete shows a loading sheet and parks it on the activity; onFailure and
 * onSuccess take that same sheet down if it is still added. onSuccess then reads the Result passed
 * as extra. When its value holds a non-empty label collection, it shows the interstitial and
 * queues TranslatorAction kind 4 with the result to run afterwards; otherwise it shows a toast.
 */
package app.detectobject

import android.widget.Toast
import app.permission.DetectLoadingDialog
import app.ui.actions.TranslatorAction
import com.eztg.all.translator.R
import com.valvivia.translateapp.data.model.ValueObjectDetect
import com.valvivia.translateapp.ui.detect_object.DetectObjectActivity
import result.Callback
import result.Result

/**
 * The detection screen's answer to each state of its result flow (moved from MultiTaskHandler's
 * kind 12): a loading sheet while detecting; on success the result screen, after the
 * interstitial, when labels were found, else a toast.
 */
class DetectResultCallback(private val target: Any?, private val extra: Any?) : Callback {
    override fun onComplete() {
        val activity = this.target as DetectObjectActivity
        val resultSheet = DetectLoadingDialog()
        // Stored on the activity so onSuccess and onFailure can dismiss this exact sheet.
        activity.resultSheet = resultSheet
        // The dialog's class name serves as the fragment tag.
        resultSheet.safeShow(
            activity.supportFragmentManager,
            DetectLoadingDialog::class.java.simpleName
        )
    }

    override fun onFailure() {
        val activity = this.target as DetectObjectActivity
        // runCatching swallows any exception raised while dismissing.
        runCatching {
            // The isAdded check skips a sheet that was never shown or is already gone, and a null
            // sheet skips the whole step.
            if (activity.resultSheet?.isAdded == true) {
                activity.resultSheet?.dismiss()
            }
        }
    }

    override fun onSuccess() {
        val activity = this.target as DetectObjectActivity
        val result = this.extra as Result
        // Any exception in this block, including a failed cast of result.value or labelImage, is
        // swallowed, so neither the ad nor the toast appears in that case.
        runCatching {
            if (activity.resultSheet?.isAdded == true) {
                activity.resultSheet?.dismiss()
            }
            val detected = result.value as ValueObjectDetect?
            val labels = detected?.labelImage as Collection<*>?
            if (labels != null && !labels.isEmpty()) {
                activity.interstitialAd.value.showAdThen(
                    false,
                    TranslatorAction(4, activity, result)
                )
            } else {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.unable_to_detect_object),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        return
    }
}
