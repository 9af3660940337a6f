package filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.valvivia.translateapp.domain.models.FILE_TYPE
import com.valvivia.translateapp.domain.models.TransLanguage
import com.valvivia.translateapp.ui.select_file.SelectFileActivity
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.file.Files
import app.support.LanguagePrefs
import language.LanguageSelectListener
import app.util2.AppUtils.formatFileSize

/**
 * Copies the picked document into the cache directory and fills the screen with its name, size and
 * type. It also saves the language chosen on the full language screen.
 */
class FilePickerCallback(private val activity: SelectFileActivity) : LanguageSelectListener, ActivityResultCallback<ActivityResult> {

    // InputStream: được sử dụng để đọc dữ liệu
    // OutputStream: sử dụng để ghi dữ liệu
    override fun onActivityResult(result: ActivityResult) {
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        var stream : String? = null
        var str: String? = null

        val selectFileActivity = activity

        // RESULT_OK chỉ ra rằng người dùng đã chọn file thành công.
        if (result.resultCode == Activity.RESULT_OK) {
            // truy xuất dữ liệu từ result
            val intent: Intent? = result.data
            if (intent != null) {
                // xác định nội dung của file
                val uri: Uri? = intent.data
                try {
                    // lấy MIME type để xác định loại mime của file đã chọn
                    val mimeType = selectFileActivity.contentResolver!!.getType(uri!!)

                    // sử dụng MimeTypeMap để lấy đuôi tệp ( vd: pdf, doc, docx) từ Mime type
                    val mime = MimeTypeMap.getSingleton()
                    // nếu kh lấy đc đuôi tệp, sẽ sử dụng mặc định là "tmp"
                    val extension: String = mime.getExtensionFromMimeType(mimeType) ?: "tmp"

                    // tạo file.
                    val file = File(selectFileActivity.cacheDir, "temp.${extension}")

                    // sử dụng InputStream để đọc dữ liệu từ file đã chọn
                    inputStream = selectFileActivity.contentResolver?.openInputStream(uri)

                    // nếu inputStream được khởi tạo thành công, tiến hành sao file từ inputStream sang file temp.
                    if (inputStream != null) {
                        outputStream = Files.newOutputStream(file.toPath())
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // read returns -1 at end of stream, which ends the loop.
                        while (inputStream.read(buffer).apply { bytesRead = this } > 0) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                    // đóng inputStream và outputStream sau khi sao chép xong
                    inputStream?.close()
                    outputStream?.close()
                    // gán đường dẫn của file temp cho str
                    str = if (inputStream != null) file.absolutePath else null
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (str == null) return

                // lưu đường dẫn của file
                activity.selectedPath = str
                // khởi tạo 1 đối tượng file với đường dẫn đến file đã chọn
                val file = File(str)


                // The type comes from the cache file's extension, which was derived from the MIME
                // type. For example, application/pdf gives temp.pdf and so PDF.
                val type: FILE_TYPE? =
                    when (str!!.substringAfterLast('.', "").lowercase()) {
                        "pdf" -> FILE_TYPE.PDF
                        "doc" -> FILE_TYPE.DOC
                        "docx" -> FILE_TYPE.DOC
                        "xls" -> FILE_TYPE.EXCEL
                        "xlsx" -> FILE_TYPE.EXCEL
                        "ppt" -> FILE_TYPE.PPT
                        "pptx" -> FILE_TYPE.PPT
                        else -> null
                    }
                activity.fileType = type

                if(uri != null){
                    // truy vấn này lấy cột _display_name
                    // cột này thường chứa tên của file. (eg: myDocument.pdf)
                   selectFileActivity.getContentResolver()?.query(uri, null, null, null, null)?.use { cursor ->
                        val nameIndex =
                            cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                        // Only the first row is read. The name is null when the query returns no
                        // rows.
                        stream = if (cursor.moveToFirst()) {
                            cursor.getString(nameIndex)
                        } else null
                    }
                    // The name falls back to empty. The size is that of the cached copy, not of
                    // the source document.
                    activity.updateHowtoUi(stream ?: "", formatFileSize(file.length()), true)
                }
            }
        }
    }

    /**
     * Same steps as SelectFileUiAction action 1: the code is saved first, then read back for the
     * label.
     */
    override fun onLanguageChosen(language: TransLanguage) {
        val activity = activity
        LanguagePrefs.setToCode(language.languageCode)

        val code = LanguagePrefs.getToCode()
        val displayName = LanguagePrefs.getDisplayName(code)
        activity.binding.tvTo.setText(displayName)
    }
}
