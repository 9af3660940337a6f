/*
 * Builds Retrofit services that share HttpClientProvider's single client, and therefore its token
 * header, and decode JSON with Gson. The translate service is rebuilt on every call, so it follows
 * a changed base URL at once. The dictionary service is built on the first read of
 * dictionaryService.value and keeps the URL it saw then.
 */
package network

import api.DictionaryApi
import api.TranslatorApi
import app.support.DictionarySettings
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Entry to the translate service: a TranslatorApi on the base URL setting (ApiSettings), read at
 * each call, with HttpClientProvider's client.
 */
object ApiClient {
    @JvmStatic
    fun translateService(): TranslatorApi = createTranslatorApi()

    /** Builds a new service on every call; DispatchFunction case 3 hands one out too. */
    @JvmStatic
    fun createTranslatorApi(): TranslatorApi = Retrofit.Builder()
        .baseUrl(ApiSettings.baseUrl())
        .client(HttpClientProvider.okHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TranslatorApi::class.java)

    /** The word-entries service, built once on its base URL setting (DictionarySettings). */
    @JvmStatic
    val dictionaryService: Lazy<DictionaryApi> = lazy {
        // baseUrl throws IllegalArgumentException unless the URL ends in "/", so the entries URL
        // setting must keep its trailing slash.
        Retrofit.Builder()
            .baseUrl(DictionarySettings.entriesUrl())
            .client(HttpClientProvider.okHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(DictionaryApi::class.java)
    }
}
