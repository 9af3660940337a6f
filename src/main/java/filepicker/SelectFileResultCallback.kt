package filepicker

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.eztg.all.translator.R
import com.valvivia.translateapp.ui.select_file.SelectFileActivity
import app.util2.AppUtils
import kotlinx.coroutines.launch
import result.Callback
import result.Result

/**
 * The file screen's answer to each translation state (the SelectFile kind of the app's
 * MultiTaskHandler, which stays out of the build): loading shows the progress dialog, a failure
 * closes it with the error toast and resets the view model, success shows the result.
 */
class SelectFileResultCallback(private val activity: SelectFileActivity, private val result: Result) : Callback {
    override fun onComplete() {
        if (!activity.dialog.isAdded) {
            activity.dialog.show(activity.supportFragmentManager, HOWTO_TAG)
        }
    }

    override fun onFailure() {
        if (activity.dialog.isAdded) {
            activity.dialog.dismiss()
        }
        Toast.makeText(activity, AppUtils.getStringOrEmpty(R.string.translation_error, activity), Toast.LENGTH_SHORT).show()
        activity.viewModel.resetState()
    }

    override fun onSuccess() {
        activity.lifecycleScope.launch {
            activity.showTranslateResult(result)
        }
    }

    companion object {
        private const val HOWTO_TAG = "FileLoadingDialog"
    }
}
