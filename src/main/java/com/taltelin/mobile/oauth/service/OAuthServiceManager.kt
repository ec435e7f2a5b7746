/*
 * Manages the OAuth tokens for the signed-in user. It gets them through a password grant, an
 * authorization code or a Google token exchange, refreshes them, and stores them as credentials on
 * the user held by the user manager component. Every network call runs blocking through OAuthApi's
 * execute(); the suspend entry points move that work onto Dispatchers.IO. One of the handle
 * methods turns each raw response into a sealed result type, and successful tokens are persisted
 * through storeOauthTokens. The refresh token is also passed to the biometric manager on API 23
 * and up, which has a separate pharmacy slot.
 */
package com.taltelin.mobile.oauth.service

import android.content.Context
import android.os.Build

import com.taltelin.mobile.ApplicationUser
import com.taltelin.mobile.biometric.TaltelinBiometricManager
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.http.R
import com.taltelin.mobile.http.Response
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.oauth.domain.OAuthErrorResponse
import com.taltelin.mobile.oauth.domain.OAuthTokenResponse
import com.taltelin.mobile.oauth.exceptions.OAuthRefreshTokenException
import com.taltelin.mobile.user.TaltelinUser
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.mobile.user.pid.UserPidComponent
import com.taltelin.mobile.util.app.GoogleAccountLinkException
import com.taltelin.mobile.util.ws.ExceptionHandlerUtil

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * All collaborators are injected, and the two error strings below are resolved from the context
 * once, at construction time.
 */
class OAuthServiceManager @Inject constructor(
    private val context: Context,
    private val taltelinBanner: TaltelinBanner,
    private val userPidComponent: UserPidComponent,
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val taltelinBiometricManager: TaltelinBiometricManager,
    private val oAuthApi: OAuthApi,
) {

    companion object {
        /**
         * Public key that callers can use to read or write the profile user id preference.
         */
        const val PROFILE_USER_ID_PREF_KEY = "PROFILE_USER_ID"
        private const val GRANT_TYPE_SOCIAL = "urn:ietf:params:oauth:grant-type:token-exchange"
        private const val GRANT_TYPE_PASSWORD = "password"
        private const val GRANT_TYPE_AUTHORIZATION_CODE = "authorization_code"
        /**
         * Form-style refresh body, where %s is replaced by the refresh token in
         * requestBodyForRefreshToken.
         */
        private const val REFRESH_BODY_CONTENT = "grant_type=refresh_token&refresh_token=%s"
        private const val PLAIN_TEXT_TYPE = "text/plain"
        private const val SOCIAL_CHANNEL = "mobile-android-v2"
        private const val OAUTH_CHANNEL = "mobile"
        private const val AUTH_CODE_REDIRECT_URI = "krogerapp://login"
        private const val REQUESTED_TOKEN_TYPE =
                "urn:ietf:params:oauth:token-type:access_token"
        private const val GOOGLE_SUBJECT_TOKEN_TYPE =
                "urn:taltelin:params:oauth:token-type:google"

        // number of failed sign-in attempts after which a lockout warning is returned
        private const val ATTEMPTS_BEFORE_LOCKOUT_WARNING = 3
        /**
         * Matched against the error field of the error body, before any other failure check in
         * handleOAuthTokenResponse.
         */
        private const val INVALID_CLIENT_ERROR = "invalid_client"
    }

    /**
     * Consecutive failures in the deprecated password flow only. It is reset to 0 on success and
     * on each recognized error kind, and incremented on unrecognized failures or an empty success
     * body.
     */
    private var numberOfFails = 0
    private val oAuthInvalidCredentialsError =
        context.getString(R.string.oauth_invalid_credentials_error)
    private val oAuthGenericError =
        context.getString(R.string.oauth_generic_error)

    /**
     * Reads the credentials live from the user manager component, so every validity check sees the
     * latest stored tokens.
     */
    fun getCredentials(): OAuthCredentials? {
        return taltelinUserManagerComponent.credentials
    }

    /**
     * The timestamp is in milliseconds and ttl is multiplied by 1000, so ttl is taken as seconds.
     * For example, timestamp 1,000,000 with ttl 3600 stays valid until 4,600,000 ms. Missing
     * credentials count as invalid.
     */
    fun isTokenValid(): Boolean =
        getCredentials()?.let { it.timestamp + (it.ttl * 1000) >= System.currentTimeMillis() } ?: false

    @Deprecated("getAccessTokenWithAuthCode should now be used")
    suspend fun getAccessTokenWithCredentials(
        username: String,
        password: String,
        fromPharmacy: Boolean = false
    ): OAuthTokenResult = withContext(Dispatchers.IO) {
        // Any Throwable becomes a generic Error, including the exception from a null bannerKey on
        // the !! below.
        try {
                val response = oAuthApi.accessTokenRequestResourceOwnerFlow(
                    userPidComponent.pid,
                    GRANT_TYPE_PASSWORD,
                    username,
                    password,
                    taltelinBanner.bannerKey!!.uppercase(Locale.US),
                    OAUTH_CHANNEL)
                    .execute()
                // This path uses the resource-owner handler, which counts failures, and not the
                // shared handleOAuthTokenResponse.
                handleOAuthTokenResponseForResourceOwnerFlow(response, fromPharmacy)
            } catch (e: Throwable) {
                OAuthTokenResult.Error(oAuthGenericError)
            }
    }

    suspend fun getAccessTokenWithAuthCode(
        code: String,
        fromPharmacy: Boolean = false,
    ): OAuthTokenResult = withContext(Dispatchers.IO) {
        // As in the password flow, network, parsing or null-banner failures all collapse into the
        // generic error message.
        try {
                val response = oAuthApi.accessTokenRequestAuthCodeFlow(
                    clientId = userPidComponent.pid,
                    grantType = GRANT_TYPE_AUTHORIZATION_CODE,
                    authCode = code,
                    redirectUri = AUTH_CODE_REDIRECT_URI,
                    banner = taltelinBanner.bannerKey!!.uppercase(Locale.US),
                    channel = OAUTH_CHANNEL
                ).execute()
                // On success, tokens are stored as user credentials unless fromPharmacy is true;
                // in that case only the pharmacy refresh token is kept.
                handleOAuthTokenResponse(response, fromPharmacy)
            } catch (e: Throwable) {
                OAuthTokenResult.Error(oAuthGenericError)
            }
    }

    /**
     * Returns null when no pharmacy refresh token is stored, when the call throws, or when the
     * response handler yields anything other than Success.
     */
    suspend fun pharmacyBiometricsRefresh(): OAuthTokenResponse? =
        withContext(Dispatchers.IO) {
            taltelinBiometricManager.getPharmacyRefreshToken()?.let {
                try {
                    val response = oAuthApi
                        .refreshOAuthTokens(
                            requestBodyForRefreshToken(taltelinBiometricManager.getPharmacyRefreshToken())
                        )
                        .execute()
                    (handleOAuthTokenResponse(response, true) as? OAuthTokenResult.Success)
                        ?.oAuthTokenResponse
                } catch (e: Throwable) {
                    null
                }
            }
        }

    /**
     * Suspend wrapper that runs the synchronized blocking refresh on the IO dispatcher, so
     * coroutine callers share the same lock as validateOrRefreshTokens.
     */
    suspend fun refreshAsync(refreshToken: String?, fromPharmacy: Boolean = false): Boolean =
        withContext(Dispatchers.IO) {
            refreshTokens(refreshToken, fromPharmacy)
        }

    /**
     * Short-circuits, so a refresh is attempted only when the stored token has expired or is
     * missing. A null refresh token means the stored one is used.
     */
    @Synchronized
    @Throws(OAuthRefreshTokenException::class)
    fun validateOrRefreshTokens() = isTokenValid() || refreshTokens(null)

    /**
     * Synchronized on this instance, so concurrent refreshes run one at a time instead of sending
     * parallel refresh requests. Returns true only when the response handler yields Success.
     */
    @Synchronized
    @Throws(OAuthRefreshTokenException::class)
    fun refreshTokens(refreshToken: String?, fromPharmacy: Boolean = false): Boolean =
        verifyRefreshTokens(refreshToken, fromPharmacy)

    /**
     * Public entry point for storing a token response obtained elsewhere, such as from a social
     * link.
     */
    fun putToken(response: OAuthTokenResponse) {
        storeOauthTokens(response)
    }

    /**
     * Removes credentials from the current user, or from a fresh preferences-backed user if none
     * is held. updateUser then writes the change back to the user manager component.
     */
    fun clearTokens() {
        val taltelinUser = getTaltelinUser()
        taltelinUser.removeCredentials()
        taltelinUserManagerComponent.updateUser(taltelinUser)
    }

    suspend fun signInWithGoogleSocialLink(
        socialToken: String,
        emailAddress: String,
        firstName: String,
        lastName: String,
    ): GoogleSocialLinkResult = withContext(Dispatchers.IO) {
        // Exceptions thrown anywhere in this block are caught below and returned as
        // GoogleLinkError, including the one thrown for a null response.
        try {
            val accessToken = getStoredAccessToken()
            // the token type is only sent along when an access token is already stored
            val requestedTokenType = when {
                accessToken.isNullOrEmpty() -> null
                else -> REQUESTED_TOKEN_TYPE
            }
            val response = oAuthApi.linkSocialToken(
                clientId = taltelinBanner.bannerKey,
                channel = SOCIAL_CHANNEL,
                subjectTokenType = GOOGLE_SUBJECT_TOKEN_TYPE,
                subjectToken = socialToken,
                grantType = GRANT_TYPE_SOCIAL,
                requestedTokenType = REQUESTED_TOKEN_TYPE,
                accessToken = accessToken,
                credentialTokenType = requestedTokenType,
                assertion = userPidComponent.pid,
                userProperty = null
            ).execute()
            // Branch order matters: a null response throws, a success with a body stores the
            // tokens, and everything else is classified from the status code and the error
            // description.
            when {
                response == null -> {
                    throw GoogleAccountLinkException(
                        context.getString(R.string.http_response_error)
                    )
                }
                response.isSuccessful -> {
                    response.body()?.let {
                        // Persists the new tokens as the user's credentials, as a normal sign-in
                        // would.
                        putToken(it)
                        GoogleSocialLinkResult.Success
                    } ?: GoogleSocialLinkResult.GoogleLinkError(response.message())
                }
                else -> {
                    val errorResponse = response.error()
                    // An error response without a body gives an empty message, which matches none
                    // of the description checks below and falls through to a GoogleLinkError with
                    // that empty text.
                    val message = errorResponse?.description ?: ""
                    when {
                        // A 401 status is checked before any description, so it always gives the
                        // generic social linking message whatever the body says.
                        response.code() == 401 -> {
                            GoogleSocialLinkResult.GoogleLinkError(
                                context.getString(R.string.social_linking_error)
                            )
                        }
                        message.contains(
                            "SA-4002-UNAUTHORIZED: FailedAuthentication"
                        ) || message.contains(
                            "SA-4002-UNPROCESSABLE ENTITY: Unprocessable Entity"
                        ) -> {
                            // authentication error
                            GoogleSocialLinkResult
                                .GoogleLinkError(
                                    context.getString(R.string.social_linking_error)
                                )
                        }
                        message.contains("SA-4002-UNAUTHORIZED: UserNotFound") -> {
                            GoogleSocialLinkResult.GoogleLinkError(
                                context.getString(R.string.social_linking_error)
                            )
                        }
                        message.contains("SA-4002-UNAUTHORIZED: Social Login UserLockout") -> {
                            // locked account
                            GoogleSocialLinkResult.GoogleLinkError(
                                context.getString(R.string.social_linking_error)
                            )
                        }
                        // The server found no account for this Google token, so the caller
                        // receives the email and name given here, for example to offer account
                        // creation.
                        message.contains("SA-4002-USER_NOT_FOUND: TokenMatch") -> {
                            GoogleSocialLinkResult.AccountNotFound(
                                emailAddress,
                                firstName,
                                lastName
                            )
                        }
                        // An account exists for this email but is not linked to Google, so only
                        // the email is passed on.
                        message.contains("SA-4002-USER_NOT_LINKED: LinkSocial") -> {
                            GoogleSocialLinkResult
                                .AccountFoundNotLinked(emailAddress)
                        }
                        else -> GoogleSocialLinkResult.GoogleLinkError(message)
                    }
                }
            }
        } catch (exception: Exception) {
            // A null exception message becomes an empty string, so errorMessage is never null on
            // this path.
            GoogleSocialLinkResult.GoogleLinkError(exception.message ?: "")
        }
    }

    @Throws(OAuthRefreshTokenException::class)
    private fun verifyRefreshTokens(refreshToken: String?, fromPharmacy: Boolean = false): Boolean {
            // Any failure inside the try returns false and is not propagated, including the
            // OAuthRefreshTokenException that requestBodyForRefreshToken throws when no refresh
            // token exists.
            return try {
                val response = oAuthApi.refreshOAuthTokens(
                    requestBodyForRefreshToken(refreshToken)
                ).execute()
                handleOAuthTokenResponse(response, fromPharmacy) is OAuthTokenResult.Success
            } catch (e: Throwable) {
                false
            }
    }

    @Throws(OAuthRefreshTokenException::class)
    private fun requestBodyForRefreshToken(refreshToken: String?): RequestBody {
        // Uses the explicit token first, then the stored credentials' refresh token, and throws
        // only when both are null.
        val refreshTokenLocal = refreshToken ?: taltelinUserManagerComponent
            .credentials?.refreshToken ?: run {
            throw OAuthRefreshTokenException()
        }

        // Sent as a text/plain body holding the formatted refresh string.
        return RequestBody.create(
            PLAIN_TEXT_TYPE.toMediaTypeOrNull(),
            REFRESH_BODY_CONTENT.format(refreshTokenLocal)
        )
    }

    @Deprecated("Removed when getAccessTokenWithCredentials is deleted")
    private fun handleOAuthTokenResponseForResourceOwnerFlow(
        response: Response<OAuthTokenResponse, OAuthErrorResponse>,
        fromPharmacy: Boolean
    ): OAuthTokenResult = when {
        // A successful status with an empty body is treated as a failure and counted toward the
        // lockout warning.
        response.isSuccessful -> response.body()?.let {

            // Pharmacy sign-ins get the token response back without replacing the user's stored
            // credentials.
            if (!fromPharmacy) storeOauthTokens(it)

            numberOfFails = 0

            OAuthTokenResult.Success(it)
        } ?: run {
            numberOfFails++

            processFailure()
        }

        else -> response.error().let { error ->
            when {
                // An unconfirmed account is reported with the invalid-credentials message and does
                // not count as a failure.
                ExceptionHandlerUtil.responseIsUnconfirmedAccount(
                    response
                )
                -> {
                    numberOfFails = 0

                    OAuthTokenResult.InvalidCredentials(
                        oAuthInvalidCredentialsError,
                        response.code(),
                        getSanitizedResponsePath(response, taltelinBanner)
                    )
                }
                // The status code and parsed error body decide each recognized case, checked in
                // this order: unconfirmed, locked, password expired, invalid credentials.
                ExceptionHandlerUtil
                    .responseIsAccountLocked(response.code(), error) -> {
                    numberOfFails = 0

                    OAuthTokenResult.AccountLockout(
                        response.message(),
                        response.code(),
                        getSanitizedResponsePath(response, taltelinBanner)
                    )
                }
                ExceptionHandlerUtil
                    .responseIsPasswordExpired(response.code(), error) -> {
                    numberOfFails = 0

                    OAuthTokenResult.PasswordExpired(
                        response.message(),
                        response.code(),
                        getSanitizedResponsePath(response, taltelinBanner)
                    )
                }
                ExceptionHandlerUtil
                    .responseIsInvalidCredentials(response.code(), error) -> {
                    numberOfFails = 0

                    OAuthTokenResult.InvalidCredentials(
                        oAuthInvalidCredentialsError,
                        response.code(),
                        getSanitizedResponsePath(response, taltelinBanner)
                    )
                }
                else -> {
                    // Only unrecognized errors reach this point, so known problems such as a wrong
                    // password never trigger LockoutImminent.
                    numberOfFails++

                    processFailure()
                }
            }
        }
    }

    @Deprecated("Removed when handleOAuthTokenResponseForResourceOwnerFlow is deleted")
    private fun processFailure(): OAuthTokenResult = if (
        numberOfFails == ATTEMPTS_BEFORE_LOCKOUT_WARNING
    )
        OAuthTokenResult.LockoutImminent else {
        OAuthTokenResult.Error(
            oAuthGenericError
        )
    }

    private fun handleOAuthTokenResponse(
        response: Response<OAuthTokenResponse, OAuthErrorResponse>,
        fromPharmacy: Boolean = false
    ): OAuthTokenResult = when {
        // API level is read once; refresh tokens reach the biometric manager only on API 23 (M)
        // and up, while credentials are stored on every level.
        response.isSuccessful -> {
            val sdkVersion = Build.VERSION.SDK_INT
            response.body()?.let {
                when {
                    // The pharmacy path keeps its refresh token apart from the main sign-in and
                    // writes no user credentials.
                    fromPharmacy -> {
                        if (sdkVersion >= Build.VERSION_CODES.M) {
                            taltelinBiometricManager.setPharmacyRefreshToken(it.refreshToken)
                        }
                    }
                    else -> {
                        // Credentials are written before the biometric refresh token, so
                        // getCredentials reflects the new tokens as soon as this returns.
                        storeOauthTokens(it)
                        if (sdkVersion >= Build.VERSION_CODES.M) {
                            taltelinBiometricManager.setRefreshToken(it.refreshToken)
                        }
                    }
                }
                OAuthTokenResult.Success(it)
            } ?: OAuthTokenResult.Error(
                oAuthGenericError,
                response.code(),
                getSanitizedResponsePath(response, taltelinBanner)
            )
        }
        else -> {
            response.error().let { error ->
                when {
                    // A null error body skips this check and continues to the lockout check.
                    error?.error == INVALID_CLIENT_ERROR -> {
                        OAuthTokenResult.InvalidClient
                    }
                    ExceptionHandlerUtil
                        .responseIsAccountLocked(response.code(), error) -> {

                        OAuthTokenResult.AccountLockout(
                            response.message(),
                            response.code(),
                            getSanitizedResponsePath(response, taltelinBanner)
                        )
                    }
                    else -> OAuthTokenResult.Error(
                        oAuthGenericError
                    )
                }
            }
        }
    }

    /**
     * Stores the time of receipt as the timestamp that isTokenValid adds ttl to, so the expiry is
     * measured from when the response was handled.
     */
    private fun storeOauthTokens(response: OAuthTokenResponse) {
        getTaltelinUser()?.putCredentials(
            OAuthCredentials(
                accessToken = response.accessToken,
                refreshToken = response.refreshToken,
                timestamp = System.currentTimeMillis(),
                ttl = response.expiresIn
            )
        )

        // Looks the user up again and passes it to updateUser, so the change is written back to
        // the user manager component.
        taltelinUserManagerComponent.updateUser(getTaltelinUser())
    }

    private fun getStoredAccessToken(): String? =
        taltelinUserManagerComponent.credentials?.accessToken

    /**
     * Falls back to a new preferences-backed ApplicationUser when the manager holds no user.
     */
    private fun getTaltelinUser(): TaltelinUser =
        taltelinUserManagerComponent.user ?: ApplicationUser(taltelinPreferencesManager)

    /**
     * Base properties are ordered message, endpoint, httpStatus, while the subclasses take
     * message, httpStatus, endpoint and map them by position, so keep that mapping when adding a
     * case.
     */
    sealed class OAuthTokenResult(
        val message: String? = null,
        val endpoint: String? = null,
        val httpStatus: Int? = null
    ) {
        data class Success(val oAuthTokenResponse: OAuthTokenResponse) :
            OAuthTokenResult()

        // Returned only by processFailure, when the failure count equals the warning threshold.
        object LockoutImminent : OAuthTokenResult()

        // Produced only by handleOAuthTokenResponse when the error field equals invalid_client.
        object InvalidClient : OAuthTokenResult()

        class InvalidCredentials(
            message: String,
            httpStatus: Int? = null,
            endpoint: String? = null
        ) : OAuthTokenResult(message, endpoint, httpStatus)

        class AccountLockout(
            message: String,
            httpStatus: Int? = null,
            endpoint: String? = null
        ) : OAuthTokenResult(message, endpoint, httpStatus)

        class PasswordExpired(
            message: String,
            httpStatus: Int? = null,
            endpoint: String? = null
        ) : OAuthTokenResult(message, endpoint, httpStatus)

        class Error(
            message: String,
            httpStatus: Int? = null,
            endpoint: String? = null
        ) : OAuthTokenResult(message, endpoint, httpStatus)
    }

    /**
     * Outcome of signInWithGoogleSocialLink. Only Success means tokens were stored; the account
     * cases carry the profile data the caller passed in.
     */
    sealed class GoogleSocialLinkResult {
        object Success : GoogleSocialLinkResult()
        data class AccountNotFound(
            val emailAddress: String?,
            val firstName: String?,
            val lastName: String?
        ) : GoogleSocialLinkResult()
        data class AccountFoundNotLinked(val emailAddress: String?) : GoogleSocialLinkResult()
        data class GoogleLinkError(val errorMessage: String?) : GoogleSocialLinkResult()
        data class Error(val errorMessage: String?) : GoogleSocialLinkResult()
    }
}
