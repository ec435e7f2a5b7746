/*
 * Builds the Retrofit stack that pharmacy web calls use, and also supplies the pharmacy user repo
 * from the app context. The base URL comes from the current application environment. The OkHttp
 * client runs a chain of inspection, header and logging interceptors. Gson maps only fields marked
 * with @Expose. The @Pharmacy qualifier on each network binding lets provideRetrofit request
 * exactly these instances.
 */
package com.taltelin.mobile.pharmacy.dagger

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.http.AkamaiHeaderInterceptor
import com.taltelin.mobile.http.ErrorHandlingCallAdapter
import com.taltelin.mobile.http.TokenHeaderInterceptor
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.service.ws.PharmacyHeaderInterceptor
import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent

import dagger.Module
import dagger.Provides

import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Dagger module for dependencies required for access to the network.
 */
@Module
class PharmacyNetworkModule {

    /**
     * Provides the PharmacyUserRepo for the pharmacy module
     * @param taltelinContext an instance of the TaltelinContext
     * @return an instance of the PharmacyUserRepo
     */
    @Provides
    fun providePharmacyUserRepo(taltelinContext: TaltelinContext?): PharmacyUserRepo {
        // The context may be null and is passed through unchanged to PharmacyUserUtil.
        return PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)
    }

    @Pharmacy
    @Provides
    fun provideLoggingInterceptor(): HttpLoggingInterceptor {
        // With level NONE the logging interceptor writes nothing, though it stays in the client
        // chain.
        val level = HttpLoggingInterceptor.Level.NONE
        return HttpLoggingInterceptor().setLevel(level)
    }

    @Pharmacy
    @Provides
    fun provideBaseUrl(applicationEnvironmentComponent: ApplicationEnvironmentComponent): HttpUrl {
        val env = applicationEnvironmentComponent.getCurrentApplicationEnvironment()

        // Only scheme, host and port are set, so the URL's path is "/". That meets Retrofit's rule
        // that a base URL end in "/", and endpoint paths resolve from the root.
        return HttpUrl.Builder()
                .scheme(env.protocol)
                .host(env.host)
                .port(env.port)
                .build()
    }

    @Pharmacy
    @Provides
    fun provideOkHttpClient(
        tokenHeaderInterceptor: TokenHeaderInterceptor,
        pharmacyHeaderInterceptor: PharmacyHeaderInterceptor,
        @Pharmacy httpLoggingInterceptor: HttpLoggingInterceptor,
        akamaiHeaderInterceptor: AkamaiHeaderInterceptor,
        chuckerInterceptor: ChuckerInterceptor
    ): OkHttpClient {
        // Application interceptors run in the order added. On the way out, each one sees the
        // request as changed by those before it, so Chucker sees none of the added headers and the
        // logger sees all of them.
        return OkHttpClient.Builder()
            .addInterceptor(chuckerInterceptor)
            .addInterceptor(akamaiHeaderInterceptor)
            .addInterceptor(tokenHeaderInterceptor)
            .addInterceptor(pharmacyHeaderInterceptor)
            .addInterceptor(httpLoggingInterceptor)
            .build()
    }

    @Pharmacy
    @Provides
    fun provideGson(): Gson {
        // Fields without @Expose are skipped in both directions, so a new model field needs
        // @Expose to be read or written.
        return GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create()
    }

    @Pharmacy
    @Provides
    fun provideRetrofit(
        @Pharmacy okHttpClient: OkHttpClient,
        @Pharmacy baseUrl: HttpUrl,
        @Pharmacy gson: Gson,
        errorHandlingCallAdapter: ErrorHandlingCallAdapter.Factory
    ): Retrofit {
        // Services built from this Retrofit convert bodies with the @Expose-only Gson and adapt
        // call types through ErrorHandlingCallAdapter.Factory.
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(errorHandlingCallAdapter)
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }
}
