package com.taltelin.mobile.util.ws

import com.taltelin.mobile.http.Response
import com.taltelin.mobile.oauth.domain.OAuthErrorResponse
import com.taltelin.mobile.util.app.BaseDetailErrorResponse
import com.taltelin.mobile.util.app.ErrorResponse
import java.net.HttpURLConnection

/**
 * Tells apart the failures of the account services that the app answers in their own way: an
 * account whose e-mail address is not confirmed yet, a locked account, an expired password and
 * wrong credentials.
 */
object ExceptionHandlerUtil {

    private const val UNCONFIRMED = "unconfirmed"
    private const val LOCKED = "locked"
    private const val EXPIRED = "expired"
    private const val INVALID_GRANT = "invalid_grant"
    private const val INVALID_CREDENTIALS = "invalid_credentials"

    /**
     * The service refused (403) because the account is not confirmed yet, as its error says.
     */
    @JvmStatic
    fun responseIsUnconfirmedAccount(response: Response<*, *>): Boolean =
        response.code() == HttpURLConnection.HTTP_FORBIDDEN &&
            errorTexts(response).any { it.contains(UNCONFIRMED, ignoreCase = true) }

    /**
     * The OAuth service refused the sign-in (400 or 401) because the account is locked.
     */
    @JvmStatic
    fun responseIsAccountLocked(code: Int, error: OAuthErrorResponse?): Boolean =
        isAuthFailure(code) && error.mentions(LOCKED)

    /**
     * The OAuth service refused the sign-in (400 or 401) because the password has expired.
     */
    @JvmStatic
    fun responseIsPasswordExpired(code: Int, error: OAuthErrorResponse?): Boolean =
        isAuthFailure(code) && error.mentions(EXPIRED)

    /**
     * The OAuth service refused the sign-in (400 or 401) because the user name or password is
     * wrong.
     */
    @JvmStatic
    fun responseIsInvalidCredentials(code: Int, error: OAuthErrorResponse?): Boolean =
        isAuthFailure(code) && error != null &&
            (error.error.equals(INVALID_GRANT, ignoreCase = true) ||
                error.error.equals(INVALID_CREDENTIALS, ignoreCase = true))

    private fun isAuthFailure(code: Int): Boolean =
        code == HttpURLConnection.HTTP_BAD_REQUEST || code == HttpURLConnection.HTTP_UNAUTHORIZED

    private fun OAuthErrorResponse?.mentions(word: String): Boolean =
        this != null && listOfNotNull(error, description).any { it.contains(word, ignoreCase = true) }

    /**
     * The texts a failed response carries: its error body's codes and messages where the body
     * is one of the app's error types, and the HTTP status message.
     */
    private fun errorTexts(response: Response<*, *>): List<String> {
        val fromBody = when (val error = response.error()) {
            is BaseDetailErrorResponse -> listOfNotNull(
                error.appErrorCode,
                error.detail?.errorMessage,
                error.detail?.userFacingMessage
            )
            is ErrorResponse -> listOfNotNull(error.appErrorCode, error.detailMessage, error.message)
            else -> emptyList()
        }
        return fromBody + listOfNotNull(response.message())
    }
}
