/*
 * Runs a file translation with up to two blocking calls and returns the file info together with
 * the queue id used. Without a queueId in the request, the file's extension picks a MIME type, the
 * file is uploaded as multipart with the target language, and the returned queue id is kept. The
 * queue is then queried once through getQueueInfo. Passing a known queueId skips the upload, so an
 * existing job can be queried again.
 */
package translate

import android.util.Log
import com.valvivia.translateapp.data.model.QueueInfoResponse
import com.valvivia.translateapp.data.model.TranslateFileResponse
import com.valvivia.translateapp.data.model.ValueInfoFile
import app.flow.FlowBuilder
import app.flow.TaskRequest
import java.io.File
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class FileTranslateTask : FlowBuilder() {
    override fun produce(request: TaskRequest): Pair<ValueInfoFile, Long>? {


        val request = request as FileTranslateRequest

        var queueId = request.queueId

        // When a queueId is given, path and languageOutput are ignored.
        if( queueId == null){

            val path = request.path
            val languageCode = request.languageOutput

            // The extension match ignores case, so "Report.PDF" maps to application/pdf; any other
            // extension, or none, throws before any network call.
            val file = File(path)

            // Determines the MIME type based on the file extension
            val mimeType = when (file.extension.lowercase()) {
                "pdf" -> "application/pdf"
                "doc" -> "application/msword"
                "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                "ppt" -> "application/vnd.ms-powerpoint"
                "pptx" -> "application/vnd.openxmlformats-officedocument.presentationml.presentation"
                "xls" -> "application/vnd.ms-excel"
                "xlsx" -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                else -> null
            } ?: throw IllegalArgumentException("Unsupported file type: ${file.extension}")

            // Creates a RequestBody with the correct MIME type
            val requestFile = file.asRequestBody(mimeType.toMediaTypeOrNull())

            // Prepares the file part
            val filePart = MultipartBody.Part.createFormData("file", file.name, requestFile)

            // Synchronous call
            val response: Response<QueueInfoResponse> =
                ApiClient.translateService().fileTranslate(filePart, languageCode.toRequestBody("text/plain".toMediaTypeOrNull())).execute()

            // Handle the response
            if (response.isSuccessful) {
                val responseBody = response.body()
                Log.d("TAG", "Response: ${responseBody?.queueId}")
                // A successful response without a body or queueId falls back to 0, which is then
                // queried like any other id.
                queueId = responseBody?.queueId ?: 0L
            } else {
                // Only the status code goes into the message; the error body is not read.
                throw Exception("Unsuccessful response: ${response.code()}")
            }
        }

        // Synchronous call
        val response: Response<TranslateFileResponse> = ApiClient.translateService().getQueueInfo(queueId!!).execute()

        // Handle Response
        if (response.isSuccessful) {
            val result = response.body()
            result?.let {
                // A null valueInfoFile becomes a default ValueInfoFile, and the queue id is
                // returned so the caller can query the same job later.
                return (it.valueInfoFile ?: ValueInfoFile()) to queueId
            }
        }
        // Reached on a failed status or a null body.
        throw Exception()

    }
}
