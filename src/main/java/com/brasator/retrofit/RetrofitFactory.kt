/*
 * Builds one Retrofit client for the app's API and keeps it for reuse. Its OkHttp client logs full
 * bodies and keeps an HTTP cache in the app cache directory. It also stamps each request with the
 * current access token and language code. The base URL comes from shared preferences, with a
 * built-in default, and is read only on the first build.
 */
package com.brasator.retrofit

import com.brasator.ParkingTelecomApp
import com.brasator.util.ApiToken
import com.brasator.util.SharedPrefs
import com.brasator.util.Translator
import java.io.IOException
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import okhttp3.logging.HttpLoggingInterceptor.Level
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object RetrofitFactory {

    private const val HEADER_LOCALE = "Language"
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes of disk cache.
     */
    private const val CACHE_SIZE = (10 * 1024 * 1024).toLong()

    var instance: Retrofit? = null
        private set

    /**
     * Synchronized, so concurrent first callers produce a single client. Later calls return the
     * stored instance unchanged.
     */
    @Synchronized
    fun build(): Retrofit? {
        if (instance == null) {

            val loggingInterceptor = HttpLoggingInterceptor()
            // Application interceptors run in the order they are added. This logger therefore sees
            // each request before the interceptor below adds the Authorization and Language
            // headers.
            loggingInterceptor.level = Level.BODY

            val clientBuilder = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)

            val context = ParkingTelecomApp.getInstance()
            val cacheDir = context.getCacheDir()
            val cachedClientBuilder = clientBuilder.cache(Cache(cacheDir, CACHE_SIZE))
                .addInterceptor(object : Interceptor {

                    @Throws(IOException::class)
                    override fun intercept(chain: Interceptor.Chain): Response {

                        // Both values are read on every request, so token or language changes
                        // apply without rebuilding the client.
                        val accessToken = ApiToken.accessToken
                        val locale = Translator.instance.languageCode

                        val request = chain.request()
                        val requestBuilder = request.newBuilder()

                        if (accessToken != null) {
                            requestBuilder.header("Authorization", accessToken)
                        }

                        // Update locale
                        requestBuilder.header(HEADER_LOCALE, locale)

                        val newRequest = requestBuilder.build()
                        return chain.proceed(newRequest)
                    }
                })

            instance = Retrofit.Builder()
                .baseUrl(SharedPrefs.getString("baseUrl") ?: "https://mobile.parkingtelecom.com/v3/api/")
                .addConverterFactory(MoshiConverterFactory.create())
                .client(cachedClientBuilder.build())
                .build()
        }
        return instance
    }
}
