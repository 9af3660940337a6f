/*
 * Retrofit GET that places the word in the {word} segment of api/v2/entries/en and parses the
 * reply as a list of WordResponse.
 */
package api

import com.valvivia.translateapp.data.model.WordResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The word-entries service (base URL: app.support.DictionarySettings.entriesUrl): the word's
 * phonetics and meanings; an unknown word answers 404.
 */
interface DictionaryApi {
    @GET("api/v2/entries/en/{word}")
    fun getDefinition(@Path("word") word: String): Call<List<WordResponse>>
}
