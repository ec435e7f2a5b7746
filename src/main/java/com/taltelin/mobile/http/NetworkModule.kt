package com.taltelin.mobile.http

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.taltelin.mobile.core.application.BuildInfoComponent
import com.taltelin.mobile.typeadapters.EmptyStringToNullAdapter
import com.taltelin.mobile.typeadapters.V3DateTimeAdapter
import com.taltelin.mobile.typeadapters.ZonedDateTimeAdapter
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import java.net.URL
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A module containing Retrofit and OkHttp providers.
 */
@Module(
    includes = [
        OAuthNetworkModule::class,
        InterceptorModule::class
    ]
)
// Since lint doesn't understand Dagger we have to keep these methods even though they aren't being called.
@Suppress("unused")
class NetworkModule {

    /**
     * The base [OkHttpClient] to be shared amongst all other [OkHttpClient] modules.
     * Its [okhttp3.ConnectionPool] will be shared with its copies.
     * Note that any configuration below may also need to get applied to the copies.
     */
    @Provides
    @Named("BaseOkHttp3")
    @Singleton
    @JvmName("provideOkHttpClient\$http_adapter_release")
    internal fun provideOkHttpClient(
        chuckerInterceptor: ChuckerInterceptor,
        @NetworkInterceptor networkInterceptor: Set<@JvmSuppressWildcards Interceptor>,
        interceptor: Set<@JvmSuppressWildcards Interceptor>
    ): OkHttpClient {
        // Chucker is the first network interceptor, so it sees each request before any later
        // network interceptor changes it, and it sees each response after they have handled it.
        // Each timeout is 30 seconds.
        val okHttpClient = OkHttpClient.Builder().addNetworkInterceptor(chuckerInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)

        // Network interceptors run per network request, after all application interceptors. They
        // run in the set's iteration order, so none should rely on its position.
        networkInterceptor.forEach { item: Interceptor ->
            okHttpClient.addNetworkInterceptor(item)
        }

        // Application interceptors run once per call, even when OkHttp follows redirects or
        // retries.
        interceptor.forEach { item ->
            okHttpClient.addInterceptor(item)
        }
        return okHttpClient.build()
    }

    /**
     * The [OkHttpClient] to be shared amongst all common modules.
     * This will add an authorization interceptor.
     * Its [okhttp3.ConnectionPool] will be shared with its copies.
     * Note that any configuration below may also need to get applied to the copies.
     */
    @Provides
    @Singleton
    @JvmName("provideCommonOkHttpClient\$http_adapter_release")
    internal fun provideCommonOkHttpClient(
        @Named("BaseOkHttp3") baseClient: OkHttpClient,
        authorizationInterceptor: AuthorizationInterceptor
    ): OkHttpClient {
        // newBuilder keeps the base client's interceptors, pool and timeouts. The authorization
        // interceptor is appended, so it runs after every base application interceptor.
        return baseClient.newBuilder()
            .addInterceptor(authorizationInterceptor)
            .build()
    }

    /**
     * A customized instance of [Moshi] with the date-time and empty-string adapters.
     */
    @Provides
    internal fun provideMoshi(): Moshi {
        // Adapters added earlier take precedence. This is not scoped, so each injection builds a
        // new Moshi.
        return Moshi.Builder()
            .add(ZonedDateTimeAdapter())
            .add(V3DateTimeAdapter())
            .add(EmptyStringToNullAdapter())
            .build()
    }

    /**
     * A provider used to create a [Retrofit] module using the Moshi json adapter.
     * [okHttpClient] is passed in as a copy of the base okhttp3 client.
     * [errorHandlingCallAdapter] and [liveDataCallAdapterFactory] are added as call adapter factories.
     */
    @Provides
    @Named("MOSHI_RETROFIT")
    internal fun provideMoshiRetrofit(
        moshi: Moshi,
        baseUrl: HttpUrl,
        okHttpClient: OkHttpClient,
        errorHandlingCallAdapter: ErrorHandlingCallAdapter.Factory,
        liveDataCallAdapterFactory: LiveDataCallAdapterFactory
    ): Retrofit {
        // The unqualified client is the common one with authorization. Call adapter factories are
        // asked in order, so the LiveData factory only gets return types the error-handling
        // factory declines.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient.newBuilder().build())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(errorHandlingCallAdapter)
            .addCallAdapterFactory(liveDataCallAdapterFactory)
            .build()
    }

    /**
     * A provider used to create a [Retrofit] module.
     * [okHttpClient] is passed in as a copy of the base okhttp3 client.
     * [errorHandlingCallAdapter] and [liveDataCallAdapterFactory] are added as call adapter factories.
     */
    @Provides
    @JvmName("provideRetrofit\$http_adapter_release")
    internal fun provideRetrofit(
        converterFactory: Converter.Factory,
        baseUrl: HttpUrl,
        okHttpClient: OkHttpClient,
        errorHandlingCallAdapter: ErrorHandlingCallAdapter.Factory,
        liveDataCallAdapterFactory: LiveDataCallAdapterFactory
    ): Retrofit {
        // The converter here is Gson without custom adapters, so the Moshi date-time and
        // empty-string handling does not apply.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient.newBuilder().build())
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(errorHandlingCallAdapter)
            .addCallAdapterFactory(liveDataCallAdapterFactory)
            .build()
    }

    /**
     * A provider that supplies the base URL. Url is obtained from
     * [environmentComponent].
     */
    @Provides
    @JvmName("provideBaseUrl\$http_adapter_release")
    internal fun provideBaseUrl(
        environmentComponent: ApplicationEnvironmentComponent
    ): HttpUrl {
        // This is read on every injection. A Retrofit built earlier keeps the URL it was given.
        val environment = environmentComponent.currentApplicationEnvironment
        // HttpUrl.Builder throws IllegalArgumentException unless the scheme is http or https and
        // the port is within 1..65535. The empty path becomes "/", which Retrofit requires of a
        // base URL.
        return HttpUrl.Builder()
            .scheme(environment.protocol)
            .host(environment.host)
            .port(environment.port)
            .build()
    }

    /**
     * Provides the base URL of the application. To share across modules.
     */
    @Provides
    @Named("baseUrl")
    @JvmName("provideBaseJavaUrl\$http_adapter_release")
    internal fun provideBaseJavaUrl(
        environmentComponent: ApplicationEnvironmentComponent
    ): URL {
        val environment = environmentComponent.currentApplicationEnvironment
        val protocol = environment.protocol
        return URL("$protocol://${environment.host}:${environment.port}")
    }

    /**
     * Provider for the user agent of API requests.
     */
    @Provides
    @Named("userAgent")
    @JvmName("provideUserAgent\$http_adapter_release")
    internal fun provideUserAgent(buildInfoComponent: BuildInfoComponent): String {
        // For example, version 1.2.3 gives "krogerco/1.2.3/Android".
        return "krogerco/${buildInfoComponent.version}/Android"
    }

    // region Start gson

    @Provides
    @JvmName("provideJsonConverterFactory\$http_adapter_release")
    internal fun provideJsonConverterFactory(@Named("retrofit_gson") gson: Gson): Converter.Factory {
        return GsonConverterFactory.create(gson)
    }

    /**
     * A default Gson with no type adapters registered.
     */
    @Provides
    @Named("retrofit_gson")
    @JvmName("provideGson\$http_adapter_release")
    internal fun provideGson(): Gson {
        return GsonBuilder().create()
    }

    // endregion Start gson

    @Provides
    @JvmName("provideChuckerInterceptor\$http_adapter_release")
    internal fun provideChuckerInterceptor(context: Context): ChuckerInterceptor {
        return ChuckerInterceptor(context)
    }
}
