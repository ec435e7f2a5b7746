package com.taltelin.mobile.http

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationComponent
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * While the "Generate Canned Response" feature toggle holds a value (test builds), asks the
 * services for that canned answer (e.g. an error status to test) through a request header.
 */
class CannedResponseHeaderInterceptor @Inject constructor(
    private val configurationComponent: ConfigurationComponent
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val cannedResponse = configurationComponent
            .getFeatureToggleValue(FeatureSet.FeatureToggle.FEATURE_TOGGLE_ORDER_CANNED_RESPONSE)
            ?.takeIf { it.isNotBlank() }
            ?: return chain.proceed(request)
        return chain.proceed(request.newBuilder().header(HEADER_CANNED_RESPONSE, cannedResponse).build())
    }

    private companion object {
        const val HEADER_CANNED_RESPONSE = "X-Canned-Response"
    }
}
