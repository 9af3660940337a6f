package filepicker

import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.eztg.all.translator.R
import com.valvivia.translateapp.App
import com.valvivia.translateapp.domain.models.FILE_TYPE
import com.valvivia.translateapp.domain.models.LANGUAGE_TYPE
import com.valvivia.translateapp.domain.models.LanguageInfo
import com.valvivia.translateapp.ui.language.LanguageActivity
import com.valvivia.translateapp.ui.select_file.SelectFileActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.NetworkUtil
import support.PdfPageCounter
import app.support.LanguagePrefs
import languagepicker.LanguageSelectDialog
import app.util2.AppUtils.getStringOrEmpty
import network.NetworkUtil.isNetworkAvailable

/**
 * Dispatches one UI action chosen by actionType. Each branch casts its argument to the type it
 * expects, so a wrong argument type throws ClassCastException.
 */
class SelectFileUiAction(private val activity: SelectFileActivity, private val actionType: Int) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
        val activity = activity
        when (actionType) {
            0 -> {
                val initialValue = it as View

                // When online, the language is picked in a dialog. Offline, the full language
                // screen is opened with FilePickerCallback as its listener.
                if (NetworkUtil.isOnline(App.instance)) {
                    // Hiển thị dialog để chọn ngôn ngữ.
                    LanguageSelectDialog().apply {
                        languageType = LANGUAGE_TYPE.TO_TYPE
                        showAutoLanguage = false
                    }.let {
                        // The dialog hands back a LanguageInfo, which is what action 1 expects.
                        it.onLanguageSelected = SelectFileUiAction(activity, 1);
                        it.show(activity.getSupportFragmentManager(), LanguageSelectDialog::class.java.getSimpleName())
                    }
                } else {
                    // Mở màn hình chọn ngôn ngữ.
                    App.instance.logEvent("FileTranslator_OutputLan_Click")
                    LanguageActivity.start(
                        activity,
                        false,
                        LanguagePrefs.getToCode(),
                        FilePickerCallback(activity)
                    )
                }
            }
            1 -> {
                // Action 1 only accepts a LanguageInfo.
                val status = it as LanguageInfo
                // Thiết lập mã ngôn ngữ .
                LanguagePrefs.setToCode(status.languageCode)
                // Hiển thị tên ngôn ngữ đích trong binding của activity.
                val binding = activity.binding
                // displayName() lấy tên ngôn ngữ dựa trên mã ngôn ngữ hiện tại.
                val languageName = LanguagePrefs.getDisplayName(LanguagePrefs.getToCode())
                binding.tvTo.setText(languageName)
            }
            2 -> {
                val it = it as View
                App.instance.logEvent("FileTranslator_XFile_Click")
                // Empty name and size with false clear the selected file from the screen.
                activity.updateHowtoUi("", "", false)
            }
            3 -> {
                val activity = activity
                val new = it as View

                App.instance.logEvent("FileTranslator_SelectFile_Click")

                // Tạo Intent mới với hành động Intent.ACTION_OPEN_DOCUMENT,
                // cho phép người dùng chọn file từ hệ thống.
                val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                    // Thêm category Intent.CATEGORY_OPENABLE để chỉ cho phép
                    // người dùng chọn các tài liệu có thể mở được.
                    addCategory(Intent.CATEGORY_OPENABLE)
                    // A single intent type cannot list several MIME types. The wildcard is set
                    // here and EXTRA_MIME_TYPES narrows it to the types below.
                    type = "*/*"  // chọn tất cả các loại file

                    // Thiết lập loại file người dùng có thể chọn.
                    // Trong trường hợp này, người dùng chỉ có thể chọn các file PDF, Word, Excel hoặc PowerPoint.
                    putExtra(
                        Intent.EXTRA_MIME_TYPES,
                        arrayOf(
                            "application/pdf",
                            "application/msword",
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                            "application/vnd.ms-excel",
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
                            "application/vnd.ms-powerpoint",
                            "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                        )
                    )
                }
                // Cleared before the picker opens, because coming back from the picker resumes
                // this activity.
                activity.firstResume = false
                activity.filePicker.launch(intent)
            }
            4 -> {
                val view = it as View
                App.instance.logEvent("FileTranslator_Translate_Click")
                val activity = activity
                if (isNetworkAvailable(activity)) {
                    if (activity.fileType == FILE_TYPE.PDF) {
                        // The limit is inclusive: 50 pages translates, 51 shows the error toast.
                        // Only PDFs are counted; other types skip this check.
                        if (PdfPageCounter.countPages(activity.selectedPath) <= 50) {
                            // Nếu tài liệu PDF (FILE_TYPE.PDF) có số trang dưới hoặc bằng 50
                            // tiến hành các bước dịch
                            activity.onTranslateClicked()
                        } else {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.error_page_translate_file),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        // Nếu tài liệu không phải là PDF,
                        // tiến hành để dịch bình thường
                        activity.onTranslateClicked()
                    }
                } else {
                    // Hiển thị thông báo lỗi yêu cầu kết nối mạng.
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.please_network),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            5 -> {
                val view = it as View
                // Shows the interstitial, then SelectFileDialogAction 1 finishes the activity.
                activity.interstitialLazy.value
                    .showAdThen(false, SelectFileDialogAction(activity, 1))
            }
            else -> {
                // Every unlisted type lands here, including the 6 passed to downloadFile in
                // translateAfterDelay. A null result means failure; a non-null one is handed to
                // selectFileCoroutine on the main thread.
                val it = it as String?
                if (it == null) {
                    // Dismiss only while the dialog is attached.
                    if (activity.dialog.isAdded) {
                        activity.dialog.dismiss()
                    }
                    Toast.makeText(
                        activity,
                        getStringOrEmpty(R.string.translation_error, activity),
                        Toast.LENGTH_SHORT
                    ).show()
                    // Returns the view model to its initial state after the failure.
                    activity.viewModel.resetState()
                } else {
                    // Nếu it khác null, một scope coroutine được tạo với lifecycleScope và sử dụng Dispatchers.Main.
                    // Trong scope này, selectFileCoroutine() được gọi.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        selectFileCoroutine(activity, it)
                    }
                }
            }
        }
    }
}
