/*
 * Uploads an image file and a target language code as one multipart request with a blocking call,
 * and returns the queue id the service assigns. A missing file throws before any request is made.
 * A failed status logs the code and error body, then throws.
 */
package translate

import android.util.Log
import com.valvivia.translateapp.data.model.QueueInfoResponse
import app.flow.FlowBuilder
import app.flow.TaskRequest
import java.io.File
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

class ImageTranslateTask : FlowBuilder() {
    override fun produce(request: TaskRequest): Long {

        val imageRequest = request as ImageRequest

        val path = imageRequest.path
        val languageCode = imageRequest.languageCode

        val file = File(path)

        if (!file.exists()) {
            throw IllegalArgumentException("File does not exist")
        }

        // Create RequestBody
        val requestFile = file.asRequestBody("image/*".toMediaType())

        // Prepare file part
        val filePart = MultipartBody.Part.createFormData("image", file.name, requestFile)

        // Prepare other parameters as RequestBody
        val toRequestBody = languageCode.toRequestBody("text/plain".toMediaTypeOrNull())


        // Synchronous call
        val response: Response<QueueInfoResponse> =
            ApiClient.translateService().imageTranslate(filePart, toRequestBody).execute()

        // Handle Response
        if (response.isSuccessful) {
            val queueId = response.body()?.queueId
            Log.d("UPLOAD", "Queue ID: $queueId")
            // A successful response without a body or queueId returns 0 instead of failing.
            return queueId ?: 0L
        } else {
            // The error body is read only for the log, and the thrown message carries just the
            // status code.
            val errorMsg = "Error: ${response.code()} ${response.errorBody()?.string()}"
            Log.e("UPLOAD", errorMsg)
            throw Exception("Upload failed with code: ${response.code()}")
        }
    }
}
