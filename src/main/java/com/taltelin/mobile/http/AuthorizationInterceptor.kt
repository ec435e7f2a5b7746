package com.taltelin.mobile.http

import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs requests in for the signed-in user: a request without an Authorization header gets the
 * user's bearer token. A request marked [MarkerHeader.NEVER_AUTHORIZATION] or
 * [MarkerHeader.NO_AUTHORIZATION] goes without one, and a request with its own Authorization
 * header keeps it.
 */
class AuthorizationInterceptor @Inject constructor(
    private val userManagerComponent: TaltelinUserManagerComponent
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return when (request.header(MarkerHeader.HEADER_AUTHORIZATION)) {
            MarkerHeader.NEVER_AUTH, MarkerHeader.NO_AUTH ->
                chain.proceed(request.newBuilder().removeHeader(MarkerHeader.HEADER_AUTHORIZATION).build())
            null -> {
                val accessToken = userManagerComponent.credentials?.accessToken
                if (accessToken.isNullOrEmpty()) {
                    chain.proceed(request)
                } else {
                    chain.proceed(
                        request.newBuilder().header(MarkerHeader.HEADER_AUTHORIZATION, bearer(accessToken)).build()
                    )
                }
            }
            else -> chain.proceed(request)
        }
    }

    companion object {
        private const val BEARER_PREFIX = "Bearer "

        fun bearer(accessToken: String): String = BEARER_PREFIX + accessToken

        fun isBearer(authorization: String?): Boolean = authorization?.startsWith(BEARER_PREFIX) == true
    }
}
