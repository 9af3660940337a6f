package filepicker

import com.valvivia.translateapp.ui.select_file.SelectFileActivity
import kotlinx.coroutines.delay
import result.Result

/**
 * Shows the progress dialog for 1 second, then downloads result.value under the file name shown on
 * screen. The outcome goes to SelectFileUiAction 6.
 */
suspend fun translateAfterDelay(activity: SelectFileActivity, result: Result) {


    activity.viewModel.resetState()
    activity.dialog.showDialog()
    delay(1000L)

    val activity = activity


    if (activity.dialog.isAdded) {
        activity.dialog.dismiss()
    }
        // Gửi request tới URL trong kết quả, phản hồi được xử lý bởi SelectFileUiAction(6)
        val str = result.value as String
        downloadFile(str, activity.binding.tvTitle.getText()
            .toString(),SelectFileUiAction(activity,6), activity)
}
