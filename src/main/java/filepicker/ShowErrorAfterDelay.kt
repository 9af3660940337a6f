/*
 * Resets translation state and shows the activity's dialog for two seconds. It then dismisses the
 * dialog if it is still attached and shows a translation error toast.
 */
package filepicker

import android.widget.Toast
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.select_file.SelectFileActivity
import kotlinx.coroutines.delay
import app.util2.AppUtils.getStringOrEmpty

suspend fun showErrorAfterDelay(activity: SelectFileActivity) {
    activity.viewModel.resetState()
    activity.dialog.showDialog()
    delay(2000L)

    val activity = activity
    if (activity.dialog.isAdded) {
        // runCatching swallows any failure from dismissing.
        runCatching {
            activity.dialog.dismiss()
        }
    }
    Toast.makeText(
        activity,
        getStringOrEmpty(R.string.translation_error, activity),
        Toast.LENGTH_SHORT
    ).show()
}
