package com.taltelin.mobile.http

import com.taltelin.mobile.oauth.service.OAuthApi
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * A module containing Retrofit and OkHttp providers.
 */
@Module
interface OAuthNetworkModule {
    companion object {

        /**
         * Both providers below must use this same qualifier, or provideOauthApi gets a different
         * Retrofit.
         */
        private const val OAUTH_RETROFIT = "OAuthRetrofit"

        /**
         * A Provider used to create a [Retrofit] module.
         * [okHttpClient] is passed in as a copy of the base okhttp3 client
         * with [oAuthSecretInterceptor] added as a network interceptor.
         * [converterFactory] the json parser will convert data received from api.
         * [errorHandlingCallAdapter] and [liveDataCallAdapterFactory] are added as call adapter factories.
         */
        @Provides
        @Named(OAUTH_RETROFIT)
        @JvmName("provideOAuthRetrofit\$http_adapter_release")
        internal fun provideOAuthRetrofit(
            converterFactory: Converter.Factory,
            baseUrl: HttpUrl,
            @Named("BaseOkHttp3") okHttpClient: OkHttpClient,
            oAuthSecretInterceptor: OAuthSecretInterceptor,
            errorHandlingCallAdapter: ErrorHandlingCallAdapter.Factory,
            liveDataCallAdapterFactory: LiveDataCallAdapterFactory
        ): Retrofit {
            // This copies the base client, not the common one, so AuthorizationInterceptor is
            // absent. Chucker, added earlier, sees requests before this interceptor changes them.
            val testClient = okHttpClient.newBuilder()
                .addNetworkInterceptor(oAuthSecretInterceptor)
                .build()
            return Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(testClient)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(errorHandlingCallAdapter)
                .addCallAdapterFactory(liveDataCallAdapterFactory)
                .build()
        }

        /**
         * Provides an instance of [OAuthApi].
         */
        @Provides
        @JvmName("provideOauthApi\$http_adapter_release")
        internal fun provideOauthApi(@Named(OAUTH_RETROFIT) retrofit: Retrofit): OAuthApi {
            // Not scoped, so each injection creates a new Retrofit and a new service proxy.
            return retrofit.create(OAuthApi::class.java)
        }
    }
}
