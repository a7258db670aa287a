package com.nordabex.engvid.di

import android.content.Context
import android.content.pm.ApplicationInfo
import com.nordabex.engvid.api.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * <h1>Network Module</h1>
 *The main network module class for dependency injection
 */
@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {


    /**
     * It gets the base url
     * @return String url
     */
    @Provides
    fun providesUrl(): String {
        // The base URL ends with a slash, which Retrofit requires; relative endpoint paths in
        // ApiService resolve against it. The engvid.api.url setting points it at another server,
        // such as the stand-in in stubs/.
        return System.getProperty("engvid.api.url") ?: "https://youtube.googleapis.com/youtube/v3/"
    }

    /**
     * It provides OkHttpClient
     * @return OkHttpClient
     */
    @Provides
    @Singleton
    fun provideHttpClient(logging: HttpLoggingInterceptor): OkHttpClient {
        // Writes may run two minutes and reads one minute, while a stalled connect fails after 20
        // seconds.
        return OkHttpClient.Builder().addInterceptor(logging)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
    }

    /**
     * It provides Gson Converter Factory
     * @return GsonConverterFactory
     */
    @Provides
    @Singleton
    fun provideConverterFactory(): GsonConverterFactory {
        return GsonConverterFactory.create()
    }

    /**
     * It initializes Retrofit
     * @param url is the base url
     * @param okHttpClient is the OkHttpClient
     * @param gsonConverterFactory is the Factory for creating json
     * @return Retrofit
     */
    @Provides
    @Singleton
    fun provideRetrofit(
        url: String, okHttpClient: OkHttpClient,
        gsonConverterFactory: GsonConverterFactory
    ): Retrofit {
        // The client and converter are the singletons provided here, so every call shares one
        // connection pool.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(okHttpClient)
            .addConverterFactory(gsonConverterFactory)
            .build()
    }


    /**
     * It creates the Retrofit Api service
     * @param retrofit contains the retrofit fields
     * @return ApiService
     */
    @Provides
    @Singleton
    fun provideMovieApi(retrofit: Retrofit): ApiService = retrofit.create(
        ApiService::class.java
    )

    /**
     * It provides the Coroutine Scope
     * @return CoroutineScope
     */
    @Provides
    @Singleton
    fun provideCoroutineScope(): CoroutineScope {
        // SupervisorJob keeps one failed child from cancelling the others, and the work runs on
        // the IO pool.
        return CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    /**
     * It provides HttpLoggingInterceptor
     * @param context is the application context
     * @return HttpLoggingInterceptor
     */
    @Provides
    @Singleton
    fun provideLoggingInterceptor(@ApplicationContext context: Context): HttpLoggingInterceptor {
        // BODY level logs the headers and full bodies of every request and response, so only a
        // debuggable build logs; a release build logs nothing.
        val debuggable = context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        return HttpLoggingInterceptor().setLevel(
            if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
    }
}
