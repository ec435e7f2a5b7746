package com.taltelin.mobile.returns.network

import android.content.Context
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.mockdata.ProvideMockResponseInterceptor
import com.taltelin.mobile.mockdata.shouldUseMockCalls
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Answers the returns calls from the returns mock data while mock service calls are on.
 */
class ReturnsMockResponseInterceptor(
    config: ConfigurationComponent,
    context: Context
) : ProvideMockResponseInterceptor(
    config = config,
    context = context,
    dataRepathFilePath = "mock-data/data-repath/returns.json",
    httpErrorFilePath = "mock-data/alternate-response-codes/returns.json"
) {

    companion object {
        /**
         * The returns API on [retrofit] (the app's Moshi Retrofit, which reads the JSON with
         * [moshi]); with mock service calls on, on a copy of it whose client answers from the mock
         * data.
         */
        fun getEndpoint(
            retrofit: Retrofit,
            context: Context,
            config: ConfigurationComponent,
            moshi: Moshi
        ): ReturnsApi {
            if (!config.shouldUseMockCalls) {
                return retrofit.create(ReturnsApi::class.java)
            }
            val client = OkHttpClient.Builder()
                .addInterceptor(ReturnsMockResponseInterceptor(config, context))
                .build()
            return retrofit.newBuilder()
                .client(client)
                .build()
                .create(ReturnsApi::class.java)
        }
    }
}
