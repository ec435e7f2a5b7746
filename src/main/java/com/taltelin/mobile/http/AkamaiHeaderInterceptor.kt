package com.taltelin.mobile.http

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Requests marked with [MarkerHeader.HEADER_AKAMAI] ask for the bot manager's sensor data. The
 * marker is for this app only and never leaves the device; the sensor data is added when the bot
 * manager has any (this build's bot manager collects none).
 */
class AkamaiHeaderInterceptor @Inject constructor() : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(MarkerHeader.AKAMAI) == null) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().removeHeader(MarkerHeader.AKAMAI).build())
    }
}
