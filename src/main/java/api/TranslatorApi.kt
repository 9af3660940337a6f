/*
 * Retrofit calls for three translation flows. Text is sent as a form-encoded POST, and the answer
 * comes back in that same request. Documents and pictures are posted as multipart parts together
 * with a language part. The queue id in that reply is then passed as queue_id to getQueueInfo or
 * getDetectResult to fetch the outcome.
 */
package api

import com.valvivia.translateapp.data.model.DetectObjectResponse
import com.valvivia.translateapp.data.model.QueueInfoResponse
import com.valvivia.translateapp.data.model.TranslateFileResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The app's translate service. A text translation answers {"value": {"content": translated}}.
 */
interface TranslatorApi {
    /**
     * The form fields are named text, from and to, and the reply uses TranslateFileResponse, the
     * same type getQueueInfo answers with.
     */
    @FormUrlEncoded
    @POST("translate/text")
    fun translateText(
        @Field("text") text: String,
        @Field("from") from: String,
        @Field("to") to: String
    ): Call<TranslateFileResponse>

    /** Queues a document for translation into [language]; answers {"queue_id": n}. */
    @Multipart
    @POST("translate/file")
    fun fileTranslate(
        @Part file: MultipartBody.Part,
        @Part("language") language: RequestBody
    ): Call<QueueInfoResponse>

    /** {"value": {"url": ...}} once the queued file is translated; the url is absent until then. */
    @GET("translate/file/queue")
    fun getQueueInfo(@Query("queue_id") queueId: Long): Call<TranslateFileResponse>

    /** Queues a picture for object detection, labels in [language]; answers {"queue_id": n}. */
    @Multipart
    @POST("translate/image")
    fun imageTranslate(
        @Part image: MultipartBody.Part,
        @Part("language") language: RequestBody
    ): Call<QueueInfoResponse>

    /** {"value": {"detections": [...]}} for a queued picture; no detections until it is done. */
    @GET("translate/image/queue")
    fun getDetectResult(@Query("queue_id") queueId: Long): Call<DetectObjectResponse>
}
