package api

import com.valvivia.translateapp.data.model.TranslateFileResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's translate service. A text translation answers {"value": {"content": translated}}.
 */
interface TranslatorApi {
    @FormUrlEncoded
    @POST("translate/text")
    fun translateText(
        @Field("text") text: String,
        @Field("from") from: String,
        @Field("to") to: String
    ): Call<TranslateFileResponse>
}
