package app.detectobject.result

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.ResultObjectInfo
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE
import com.valvivia.translateapp.ui.detect_object.result.DetectObjectResultActivity
import ads.interstitial.AppDatabaseHolder
import app.ui.copyToClipboard
import app.util2.AppUtils.openPlayStore
import app.util2.AppUtils.openUrl
import review.ReviewResultReceiver

/**
 * Mode 0 handles a rating send, mode 1 a speaker tap and any other mode a copy tap. Each cast
 * below assumes the matching value type.
 */
class ResultEventHandler(val presenter: ResultAdapter, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val rate = value as Int
                presenter.host?.let { host ->
                    val rateValue = Bundle().apply { putString("rate_value", rate.toString()) }
                    App.instance.logEventWithParams(rateValue, "LL_Result_Rate_Send")
                    val activity = host.realActivity as DetectObjectResultActivity
                    // A rating of 4 or more starts the in-app review, or opens the Play Store when
                    // no ReviewInfo was fetched. Lower ratings open a web page instead.
                    if (rate >= 4) {
                        activity.reviewManager?.let { reviewInfo ->
                            val reviewManagerInstance = activity.reviewManagerInstance
                            // An already completed task lets the thank-you toast fire at once when
                            // no dialog is needed.
                            val launchTask: Task<Void> = if (reviewInfo.isLaunchNotNeeded) {
                                Tasks.forResult(null)
                            } else {
                                val flowIntent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                                flowIntent.putExtra("confirmation_intent", reviewInfo.confirmationIntent)
                                flowIntent.putExtra("window_flags", activity.window.decorView.windowSystemUiVisibility)
                                val taskCompletionSource = TaskCompletionSource<Void>()
                                // The receiver completes this task source when the dialog activity
                                // reports back, and that completion triggers the toast.
                                flowIntent.putExtra("result_receiver", ReviewResultReceiver(reviewManagerInstance.extra as Handler, taskCompletionSource))
                                activity.startActivity(flowIntent)
                                taskCompletionSource.task
                            }
                            launchTask.addOnCompleteListener(ReviewCompleteListener(activity, 0)) ?: run { activity.openPlayStore() }
                        } ?: activity.openPlayStore()
                        (AppDatabaseHolder.get(App.instance).prefs as SharedPreferences).edit().putBoolean("KEY_RATE_FINISH", true).apply()
                        activity.viewState.saveRate()
                    }
                    else activity.openUrl("https://feedback.example/viewform")
                }
            }
            1 -> {
                value as ResultObjectInfo
                // Taps are ignored while speech is loading, so a second request does not start.
                if (value.isAudio == VOLUMN_TYPE.LOADING) return
                presenter.host?.let { host ->
                    val activity = host.realActivity as DetectObjectResultActivity
                    // Playback stops before the new text is spoken. The language falls back to
                    // "en" when none is set.
                    activity.reviewDialog.stop()
                    val languageTag = activity.viewState.languageCode ?: "en"
                    activity.reviewDialog.setLanguage(languageTag)
                    value.content?.let { activity.reviewDialog.speak(it) }
                    activity.viewState.resultInfo = value
                    activity.viewState.toggleVolume(value)
                }
            }
            else -> {
                value as ResultObjectInfo
                // Items without text are not copied.
                val content = value.content ?: return
                presenter.host?.let { host ->
                    val activity = host.realActivity as DetectObjectResultActivity
                    activity.copyToClipboard(content)
                }
            }
        }
    }
}
