package com.taltelin.mobile.http

import com.taltelin.mobile.user.impl.credentials.NewOAuthSecretCredentials
import com.taltelin.mobile.user.impl.credentials.OAuthSecretCredentials
import javax.inject.Inject
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Signs the OAuth token requests in as this app (HTTP basic authentication with the client's
 * secret). Password grant requests, marked [MarkerHeader.OAUTH_TOKEN_REQUEST_PASSWORD_GRANT],
 * use the legacy client secret; every other token request uses the new client's id and secret.
 * A request marked [MarkerHeader.BASIC_AUTH_PROVIDED] brings its own and keeps it.
 */
class OAuthSecretInterceptor @Inject constructor(
    private val newOAuthSecretCredentials: NewOAuthSecretCredentials,
    private val oAuthSecretCredentials: OAuthSecretCredentials
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (request.header(MarkerHeader.BASIC_AUTH_PROVIDED) != null) {
            return chain.proceed(request.newBuilder().removeHeader(MarkerHeader.BASIC_AUTH_PROVIDED).build())
        }
        val authorization = when (request.header(MarkerHeader.HEADER_AUTHORIZATION)) {
            MarkerHeader.PASSWORD_GRANT_OAUTH_TOKEN_REQUEST_KEY ->
                oAuthSecretCredentials.oAuthSecretCredentials?.let { BASIC_PREFIX + it }
            MarkerHeader.AUTH_CODE_GRANT_OAUTH_TOKEN_REQUEST_KEY, null -> newClientAuthorization()
            else -> return chain.proceed(request)
        }
        val builder = request.newBuilder().removeHeader(MarkerHeader.HEADER_AUTHORIZATION)
        authorization?.let { builder.header(MarkerHeader.HEADER_AUTHORIZATION, it) }
        return chain.proceed(builder.build())
    }

    private fun newClientAuthorization(): String? {
        val client = newOAuthSecretCredentials.client ?: return null
        val secret = newOAuthSecretCredentials.secret ?: return null
        return Credentials.basic(client, secret)
    }

    private companion object {
        const val BASIC_PREFIX = "Basic "
    }
}
