package com.taltelin.mobile.http

import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationComponent
import java.io.IOException
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * While the "Virtual Services" feature toggle is on (test builds), marks every request so the
 * gateway answers it from the virtualized (simulated) services instead of the real ones.
 */
class VirtualizedServiceInterceptor @Inject constructor(
    private val configurationComponent: ConfigurationComponent
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_VIRTUAL_SERVICES)) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header(HEADER_VIRTUALIZED, "true").build())
    }

    private companion object {
        const val HEADER_VIRTUALIZED = "X-Virtualized-Service"
    }
}
