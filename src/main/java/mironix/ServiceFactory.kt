package mironix

import api.XmlConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services on one OkHttp client, which adds the token and the headers of
 * NetConfig to every request. Bodies of @Root classes are read as XML (the eSCL scanner
 * documents), all others as JSON.
 */
object ServiceFactory {

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                NetConfig.HeadersProviderImpl?.invoke()?.let { headers ->
                    for (i in 0 until headers.size) builder.header(headers.name(i), headers.value(i))
                }
                NetConfig.TokenProviderImpl?.invoke()?.let { builder.header("token", it) }
                chain.proceed(builder.build())
            }
            .build()
    }

    fun httpClient(): OkHttpClient = client

    fun <T> create(cls: Class<T>, baseUrl: String): T =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(XmlConverterFactory())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(cls)
}
