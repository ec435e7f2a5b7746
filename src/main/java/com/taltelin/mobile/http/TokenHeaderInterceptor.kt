package com.taltelin.mobile.http

import com.taltelin.mobile.util.app.ApplicationEnvironmentComponent
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fills the application token header: a request declares
 * "[MarkerHeader.AUTHORIZATION_TOKEN]<option key>", and the header is sent with the value the
 * current environment keeps under that key. Without such an option the header is left off.
 */
class TokenHeaderInterceptor @Inject constructor(
    private val applicationEnvironmentComponent: ApplicationEnvironmentComponent
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val optionKey = request.header(MarkerHeader.HEADER_AUTHORIZATION_TOKEN)
            ?: return chain.proceed(request)
        val builder = request.newBuilder().removeHeader(MarkerHeader.HEADER_AUTHORIZATION_TOKEN)
        applicationEnvironmentComponent.getOption(optionKey)?.takeIf { it.isNotEmpty() }?.let { token ->
            builder.header(MarkerHeader.HEADER_AUTHORIZATION_TOKEN, token)
        }
        return chain.proceed(builder.build())
    }
}
