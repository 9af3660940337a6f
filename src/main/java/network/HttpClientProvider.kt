/*
 * Builds one OkHttpClient on the first okHttpClient() call and returns that same instance every
 * time. Retrofit services and raw downloads therefore share its interceptor and connection pool.
 */
package network

import okhttp3.OkHttpClient
import support.JwtGenerator

/**
 * The one OkHttp client of the translate service. Each request carries the latest token made by
 * JwtGenerator as a Bearer authorization, or none while no token has been made.
 */
object HttpClientProvider {
    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor { chain ->
                val token = JwtGenerator.lastToken
                // The token is read per request, so a newly made token applies to the next call
                // without rebuilding the client.
                val request = if (token.isEmpty()) chain.request()
                else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
                chain.proceed(request)
            }
            .build()
    }

    @JvmStatic
    fun okHttpClient(): OkHttpClient = client
}
