/*
 * Completion callback for Play review tasks, chosen by mode. Mode 0 shows a thank-you toast
 * whatever the outcome. Any other mode caches the ReviewInfo from a successful request on the
 * activity, where the rating handler later reads it.
 */
package app.detectobject.result

import android.widget.Toast
import com.eztg.all.translator.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.valvivia.translateapp.ui.detect_object.result.DetectObjectResultActivity
import com.google.android.play.core.review.ReviewInfo

class ReviewCompleteListener<T>(val activity: DetectObjectResultActivity, val mode: Int) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        when (mode) {
            0 -> {
               Toast.makeText(
                    activity,
                    activity.getString(R.string.thanks_for_your_rating),
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> { if (task.isSuccessful) {
                // A failed request leaves the cached value as it was, so if that value is null the
                // rating handler falls back to the store page.
                activity.reviewManager = task.result as ReviewInfo?
            } }
        }
    }
}
