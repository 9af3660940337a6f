/*
 * Bundles many small no-argument actions into one function object: the index fixed at construction
 * selects a single branch of invoke. That branch either builds and returns a new object, logs an
 * event through App.instance, or does nothing and returns Unit. Building branches create a fresh
 * instance on every call, so callers cast the result by the index they hold and keep it if they
 * need to reuse it.
 */
package ads.interstitial2

import api.DictionaryApi
import api.SuggestApi
import app.ads.resume.ResumeAdState
import app.conversion.ConversionAdapter as ConversionItemAdapter
import app.support.AutoWordApi
import app.support.DictionarySettings
import app.detectobject.result.ResultAdapter
import app.dictionary.DictionaryAdapter
import com.valvivia.translateapp.App
import conversation.AltConversionAdapter
import conversation.ConversionAdapter
import network.ApiClient
import network.HttpClientProvider
import ocr.BitmapOcrHelper
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// Several small no-argument lambdas of the app, selected by index.
public class DispatchFunction(public val index: Int) : () -> Any? {
    /**
     * Any index outside 0..27, including negatives, falls to else and builds a DictionaryAdapter.
     * Index 28 built a `preview.PreviewAdapter` that nothing in the tree holds; it waits, left
     * out, in DispatchFunctionLibraryCases.kt.
     */
    override fun invoke(): Any? {
        // Every branch returns, so exactly one branch runs per call; index 12, for example, logs
        // its event and returns Unit, while index 13 returns a new ResultAdapter.
        when (index) {
            0 -> return Unit
            1 -> return ResumeAdState()
            2 -> return Unit
            // Each call builds a new Retrofit service, so callers should keep the result rather
            // than invoke again. The base URLs are settings (network.ApiSettings,
            // app.support.DictionarySettings).
            3 -> return ApiClient.createTranslatorApi()
            // Targets DictionarySettings.entriesUrl() with a Gson converter; like case 3, each
            // call builds a new Retrofit instance and service.
            4 -> {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                val loggingClient = OkHttpClient.Builder().addInterceptor(loggingInterceptor).build()
                return Retrofit.Builder()
                    .baseUrl(DictionarySettings.entriesUrl())
                    .client(loggingClient)
                    .client(HttpClientProvider.okHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(DictionaryApi::class.java)
            }
            // No client is set here, so Retrofit falls back to its own default HTTP client.
            5 -> return Retrofit.Builder()
                .baseUrl(DictionarySettings.suggestUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AutoWordApi::class.java)
            // Same shape as case 5, but for SuggestApi at the search-suggest URL.
            6 -> return Retrofit.Builder()
                .baseUrl(DictionarySettings.searchSuggestUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(SuggestApi::class.java)
            7 -> return Unit
            8 -> return ConversionAdapter()
            9 -> return AltConversionAdapter()
            // Indices 10, 12 and 26 only log a fixed event name and return Unit.
            10 -> {
                App.instance.logEvent("FL_Dialog_Minute_Cancel_Click")
                return Unit
            }
            11 -> return ConversionItemAdapter()
            12 -> {
                App.instance.logEvent("LanguageLens_PermImages_Deny")
                return Unit
            }
            13 -> return ResultAdapter()
            // Indices 14 through 25, like 0, 2 and 7, have no effect beyond returning Unit.
            14 -> return Unit
            15 -> return Unit
            16 -> return Unit
            17 -> return Unit
            18 -> return Unit
            19 -> return Unit
            20 -> return Unit
            21 -> return Unit
            22 -> return Unit
            23 -> return Unit
            24 -> return Unit
            25 -> return Unit
            26 -> {
                App.instance.logEvent("LiveCamera_PermImages_Deny")
                return Unit
            }
            27 -> return BitmapOcrHelper()
            else -> return DictionaryAdapter()
        }
    }
}
