package filepicker

import com.valvivia.translateapp.ui.select_file.SelectFileActivity
import app.databinding.SelectFileActivityBinding
import kotlinx.coroutines.delay
import result.Result

/**
 * Shows the progress dialog for 1 second, then downloads result.value under the file name shown on
 * screen. The outcome goes to SelectFileUiAction 6.
 */
suspend fun translateAfterDelay(activity: SelectFileActivity, result: Result) {


    activity.getViewModel().resetState()
    activity.getDialog().showDialog()
    delay(1000L)

    val activity = activity


    if (activity.getDialog().isAdded) {
        activity.getDialog().dismiss()
    }
        // Gửi request tới URL trong kết quả, phản hồi được xử lý bởi SelectFileUiAction(6)
        val str = result.value as String
        downloadFile(str, (activity.getBinding() as SelectFileActivityBinding).tvFileName.getText()
            .toString(),SelectFileUiAction(activity,6), activity)
}
