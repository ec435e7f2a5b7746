/*
 * Adds an x-laf-object header to each outgoing OkHttp request, taking its value from the modality
 * preferences parser. When that value is null or empty, the request is forwarded unchanged.
 */
package com.taltelin.mobile.modality.interceptors

import com.taltelin.mobile.modality.utils.ModalityPrefsParser

import java.io.IOException

import javax.inject.Inject

import okhttp3.Interceptor
import okhttp3.Response

class LAFObjectsInterceptor @Inject constructor(
    private val modalityPrefsParser: ModalityPrefsParser,
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val fullURL = chain.request().newBuilder()

        val lafHeaders = modalityPrefsParser.getLafHeader()
        // An empty value is treated like a missing one, so the header is never sent blank.
        return if (lafHeaders == null || lafHeaders.isEmpty()) {
            chain.proceed(fullURL.build())
        } else {
            chain.proceed(fullURL.addHeader("x-laf-object", lafHeaders).build())
        }
    }
}
