package network

import api.TranslatorApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Entry to the translate service: one shared TranslatorApi on the base URL setting (ApiSettings),
 * with HttpClientProvider's client.
 */
object ApiClient {
    private val translateApi: TranslatorApi by lazy { createTranslatorApi() }

    @JvmStatic
    fun translateService(): TranslatorApi = translateApi

    /** Builds a new service on every call; DispatchFunction case 3 hands one out. */
    @JvmStatic
    fun createTranslatorApi(): TranslatorApi = Retrofit.Builder()
        .baseUrl(ApiSettings.baseUrl())
        .client(HttpClientProvider.okHttpClient())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(TranslatorApi::class.java)
}
