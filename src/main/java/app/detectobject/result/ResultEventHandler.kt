/*
 * Handles result list events by mode: 0 receives a star rating, 1 speaks a result object's text,
 * and any other mode copies that text to the clipboard. Each path reaches the activity through the
 * adapter's host, so nothing happens while host is null. The casts on value expect an Int for mode
 * 0 and a ResultObjectInfo otherwise.
 */
package app.detectobject.result

import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.ResultObjectInfo
import com.valvivia.translateapp.domain.models.VOLUMN_TYPE
import com.valvivia.translateapp.ui.detect_object.result.DetectObjectResultActivity
import ads.interstitial.AppDatabaseHolder
import app.ui.ClipboardHelper
import app.util2.AppUtils

class ResultEventHandler(val presenter: ResultAdapter, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val rate = value as Int
                presenter.host?.let { host ->
                    val rateValue = Bundle().apply { putString("rate_value", rate.toString()) }
                    App.instance.logEventWithParams(rateValue, "LL_Result_Rate_Send")
                    val activity = host.realActivity as DetectObjectResultActivity
                    // Ratings of 4 or more go to the in-app review when a ReviewInfo is cached,
                    // else to the store page. Lower ratings open the feedback form and leave the
                    // rating flag unset, so the rate row keeps appearing.
                    if (rate >= 4) {
                        activity.reviewManager?.let { reviewInfo ->
                            val reviewManagerInstance = activity.reviewManagerInstance
                            // The review flow's end, shown or not, brings the thank-you toast.
                            val launchTask: Task<Void> = reviewManagerInstance.launchReviewFlow(activity, reviewInfo)
                            launchTask.addOnCompleteListener(ReviewCompleteListener(activity, 0))
                        } ?: AppUtils.openPlayStore(activity)
                        // Once stored, ImagePreviewLoader stops adding the rate row on later
                        // loads.
                        AppDatabaseHolder.get(App.instance).prefs.edit().putBoolean("KEY_RATE_FINISH", true).apply()
                        activity.viewState.saveRate()
                    }
                    else AppUtils.openUrl(activity, "https://feedback.example/viewform")
                }
            }
            1 -> {
                value as ResultObjectInfo
                // Clicks while this item's speech is loading are ignored, so one item can't start
                // a second request.
                if (value.isAudio == VOLUMN_TYPE.LOADING) return
                presenter.host?.let { host ->
                    val activity = host.realActivity as DetectObjectResultActivity
                    // Whatever reviewDialog is doing is stopped before the language is set and new
                    // text spoken. Speak is skipped for null content, yet the item is still stored
                    // and toggled.
                    activity.reviewDialog.stop()
                    val languageTag = activity.viewState.languageCode ?: "en"
                    activity.reviewDialog.setLanguage(languageTag)
                    value.content?.let { activity.reviewDialog.speak(it) }
                    // The item is stored before its audio state is toggled; the diff turns the
                    // state change into a payload rebind of that row.
                    activity.viewState.resultInfo = value
                    activity.viewState.toggleVolume(value)
                }
            }
            else -> {
                value as ResultObjectInfo
                // An item without text copies nothing.
                val content = value.content ?: return
                presenter.host?.let { host ->
                    val activity = host.realActivity as DetectObjectResultActivity
                    ClipboardHelper.copyToClipboard(activity, content)
                }
            }
        }
    }
}
