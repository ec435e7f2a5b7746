package com.taltelin.mobile.http

import com.taltelin.mobile.abacus.AbacusHelper
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tells the services which experiments this user is in, so they can answer per variant: the
 * [MarkerHeader.ABACUS_EXPERIMENTS] header lists "experiment:variant" pairs, comma separated. No
 * header is sent while the user is in none.
 */
class AbacusHeaderInterceptor @Inject constructor(
    private val abacusHelper: AbacusHelper
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val experiments = abacusHelper.analyticsMetadataV2()
        if (experiments.isEmpty() || request.header(MarkerHeader.ABACUS_EXPERIMENTS) != null) {
            return chain.proceed(request)
        }
        val value = experiments.joinToString(",") { "${it.testId}:${it.testVersion}" }
        return chain.proceed(request.newBuilder().header(MarkerHeader.ABACUS_EXPERIMENTS, value).build())
    }
}
