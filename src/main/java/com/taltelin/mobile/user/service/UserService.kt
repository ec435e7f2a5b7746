/*
 * Wraps the user-account endpoints of userApi as suspend functions: account creation, account
 * recovery lookup, forgot-password email, sending and validating SMS and email codes, token-based
 * password reset, and Google social unlink and connection lookup. Each method runs a blocking
 * execute() call inside withContext(Dispatchers.IO) and turns the response into the small sealed
 * result type declared just before it. Callers get Success or Failure with a user-facing message
 * taken from string resources or the server's error body, and an IOException from the call becomes
 * a Failure. Most requests send taltelinBanner.bannerKey. The two methods that get auth tokens
 * back, createUser and resetPasswordWithTokenAndLogin, replace the tokens held by
 * oAuthServiceManager, and createUser also reports the new account to three analytics sinks.
 */
package com.taltelin.mobile.user.service

import android.content.Context
import com.google.gson.JsonSyntaxException
import com.taltelin.mobile.analytics.firebase.FirebaseAnalyticsInterceptor
import com.taltelin.mobile.analytics.firebase.scenario.NewAccountCreatedScenario
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AccountCreatedScenario
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.http.getSanitizedResponsePath
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.store.pilots.storekioskdeals.StoreKioskDealsManager
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.domain.LoyaltyType
import com.taltelin.mobile.user.impl.credentials.OAuthCredentials
import com.taltelin.mobile.user.pid.UserPidComponent
import com.taltelin.mobile.user.service.request.AccountRecoveryOptionsRequest
import com.taltelin.mobile.user.service.request.ForgotPasswordRequest
import com.taltelin.mobile.user.service.request.RegistrationRequest
import com.taltelin.mobile.user.service.request.ResetPasswordCodeRequest
import com.taltelin.mobile.user.service.request.ResetPasswordWithTokenRequest
import com.taltelin.mobile.user.service.request.SendEmailCodeRequest
import com.taltelin.mobile.user.service.request.SendSmsCodeRequest
import com.taltelin.mobile.user.service.request.ValidateEmailCodeRequest
import com.taltelin.mobile.user.service.request.ValidatePasswordResetTokenRequest
import com.taltelin.mobile.user.service.request.ValidateResetPasswordCodeRequest
import com.taltelin.mobile.user.service.request.ValidateSmsCodeRequest
import com.taltelin.mobile.user.service.response.AccountRecoveryOptionsResponse
import com.taltelin.mobile.user.service.response.SocialConnectionsResponse
import com.taltelin.mobile.userprovider.R
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Abstraction layer for user domain services.
 */
class UserService @Inject constructor(
    private val context: Context,
    private val taltelinBanner: TaltelinBanner,
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    private val userApi: UserApi,
    private val oAuthServiceManager: OAuthServiceManager,
    private val userPidComponent: UserPidComponent,
    private val analyticsManager: AnalyticsManager,
    private val firebaseAnalytics: FirebaseAnalyticsInterceptor,
    private val storeKioskDealsManager: StoreKioskDealsManager
) {
    /**
     * SOCIAL_TYPE_GOOGLE and REQUESTED_TOKEN_TYPE are used only by googleSocialUnlink.
     * MOBILE_CHANNEL is the channel value in both ResetPasswordWithTokenRequest calls.
     */
    companion object {
        private const val SOCIAL_TYPE_GOOGLE = "google"
        private const val REQUESTED_TOKEN_TYPE = "urn:ietf:params:oauth:token-type:access_token"
        private const val MOBILE_CHANNEL = "mobile"
    }

    /**
     * Sealed class for handling the account creation success/failure result
     *
     * @param Success represents successful account creation
     * @param CreateUserError contains optional [errorMessage] for error handling
     */
    sealed class CreateUserResult {
        object Success : CreateUserResult()
        /**
         * errorMessage is null only when the caught IOException has no message. HTTP failures
         * always carry either the first server detail message or the generic http_response_error
         * string.
         */
        data class CreateUserError(val errorMessage: String?) : CreateUserResult()
    }

    /**
     * Creates a new account, stores the returned auth tokens and reports the account creation.
     */
    suspend fun createUser(
        registrationRequest: RegistrationRequest,
        loyaltyType: LoyaltyType?
    ): CreateUserResult = withContext(Dispatchers.IO) {
        // Only IOException is caught, so any other exception thrown by the call or by the
        // analytics steps propagates out of createUser.
        try {
            val response = userApi.createNewUserWithAuthentication(
                taltelinBanner.bannerKey,
                registrationRequest
            ).execute()

            // The safe call treats a null response like a failed one. That sends it to the error
            // branch, where response?.error() is also null and the generic message is used.
            if (response?.isSuccessful == true) {
                val tokenResponse = response.body()
                // Stored tokens are cleared before the new token response is stored. Swapping
                // these two calls would risk clearing the token that was just put.
                oAuthServiceManager.clearTokens()
                oAuthServiceManager.putToken(tokenResponse)
                // For example, LoyaltyType.SKIP is reported as DigitalCard, and a null loyaltyType
                // falls through to AltIdCard.
                val cardType = loyaltyType.getCardType()
                val accountSource = AnalyticsObject.AccountSource.Traditional

                // Analytics are sent only after a successful response and after the tokens are
                // stored. The Firebase event and the scenario get the same email and advertising
                // preference values from registrationRequest.
                analyticsManager.sendScenarioAnalytics(
                    AccountCreatedScenario(
                        AnalyticsPageName.CreateAccount.Step1,
                        registrationRequest.defaultEmailPreferenceOption(),
                        registrationRequest.defaultAdvertisingPreferenceOption(),
                        cardType,
                        accountSource
                    )
                )
                //Firebase Analytics
                firebaseAnalytics.logEvent(NewAccountCreatedScenario(
                    accountSource.value,
                    registrationRequest.defaultEmailPreferenceOption(),
                    registrationRequest.defaultAdvertisingPreferenceOption()), context)
                // Send a Registration event to KioskDeals
                storeKioskDealsManager.logNewAccountCreated(context)
                CreateUserResult.Success
            } else {
                // If the error body is not in the expected JSON shape, parsing can throw
                // JsonSyntaxException. That exception is mapped to null here so the generic
                // message below is used instead of the call failing.
                val detailsError = try {
                    response?.error()
                } catch (exception: JsonSyntaxException) {
                    null
                }
                // Only the first detail entry is used. With two details, the first one's message
                // is shown. With an empty list, firstOrNull gives null and the string resource is
                // used.
                val errorMessage = detailsError
                    ?.details
                    ?.firstOrNull()
                    ?.message ?: context.getString(R.string.http_response_error)
                CreateUserResult.CreateUserError(errorMessage)
            }
        } catch (ex: IOException) {
            CreateUserResult.CreateUserError(ex.message)
        }
    }

    /**
     * Maps the loyalty choice to the card type reported in AccountCreatedScenario. NEW_VIRTUAL and
     * the else branch, which covers null and any other value, both give AltIdCard.
     */
    private fun LoyaltyType?.getCardType(): AnalyticsObject.CreateAccountCardType {
        return when (this) {
            LoyaltyType.NEW_VIRTUAL -> AnalyticsObject.CreateAccountCardType.AltIdCard
            LoyaltyType.LINK_EXISTING -> AnalyticsObject.CreateAccountCardType.PlusCard
            LoyaltyType.SKIP -> AnalyticsObject.CreateAccountCardType.DigitalCard
            else -> AnalyticsObject.CreateAccountCardType.AltIdCard
        }
    }

    /**
     * Success always holds a non-null parsed response. Failure holds a fixed resource message, so
     * callers cannot tell an HTTP error from a network error.
     */
    sealed class AccountRecoveryOptionsResult {
        data class Success(val accountRecoveryOptions: AccountRecoveryOptionsResponse) : AccountRecoveryOptionsResult()
        data class Failure(val message: String) : AccountRecoveryOptionsResult()
    }

    /**
     * Gets account recovery information associated with the provided email
     */
    suspend fun getAccountRecoveryOptions(emailAddress: String): AccountRecoveryOptionsResult = withContext(Dispatchers.IO) {
        try {
            val response = userApi.getAccountRecoveryOptions(
                taltelinBanner.bannerKey,
                AccountRecoveryOptionsRequest(emailAddress)
            ).execute()
            val data = response.body()
            // Success needs both a 2xx status and a non-null body. A 2xx response with an empty
            // body therefore becomes Failure with the same message as an HTTP error.
            if (response.isSuccessful && data != null) {
                AccountRecoveryOptionsResult.Success(data)
            } else {
                AccountRecoveryOptionsResult.Failure(context.getString(R.string.forgot_password_error_account_options))
            }
        } catch (ex: IOException) {
            AccountRecoveryOptionsResult.Failure(context.getString(R.string.forgot_password_error_account_options))
        }
    }

    /**
     * endpoint and httpStatus are filled only when the server answered with an error status. They
     * stay null when the call failed with an IOException.
     */
    sealed class ForgotPasswordResult {
        object Success : ForgotPasswordResult()
        data class Failure(
            val message: String,
            val endpoint: String? = null,
            val httpStatus: String? = null
        ) : ForgotPasswordResult()
    }

    /**
     * Sends an email to the provided address for initiating the forgot password flow
     */
    suspend fun sendForgotPasswordEmail(emailAddress: String): ForgotPasswordResult = withContext(Dispatchers.IO) {
        try {
            val response = userApi.sendForgotPasswordEmail(
                taltelinBanner.bannerKey,
                ForgotPasswordRequest(emailAddress)
            ).execute()
            if (response.isSuccessful) {
                ForgotPasswordResult.Success
            } else {
                // The arguments are positional and follow the constructor order message, endpoint,
                // httpStatus. For example, a 404 gives the sanitized path as endpoint and "404" as
                // httpStatus.
                ForgotPasswordResult.Failure(
                    context.getString(R.string.forgot_password_error_send_email),
                    response.getSanitizedResponsePath(taltelinBanner),
                    response.code().toString()
                )
            }
        } catch (ex: IOException) {
            ForgotPasswordResult.Failure(context.getString(R.string.forgot_password_error_send_email))
        }
    }

    sealed class SendCodeResult {
        object Success : SendCodeResult()
        /**
         * The Failure parameters are ordered message, httpStatus, endpoint, unlike
         * ForgotPasswordResult.Failure. Calls that fill them positionally must follow this order.
         */
        data class Failure(val message: String, val httpStatus: String? = null, val endpoint: String? = null) : SendCodeResult()
    }

    /**
     * Sends a validation sms code to the provided mobile number/email
     */
    suspend fun sendResetPasswordSmsCode(emailAddress: String): SendCodeResult = withContext(Dispatchers.IO) {
        try {
            val response = userApi.sendResetPasswordSmsCode(
                taltelinBanner.bannerKey,
                ResetPasswordCodeRequest(emailAddress)
            ).execute()
            if (response.isSuccessful) {
                SendCodeResult.Success
            } else {
                SendCodeResult.Failure(
                    message = context.getString(R.string.forgot_password_error_send_sms),
                    httpStatus = response.code().toString(),
                    endpoint = response.getSanitizedResponsePath(taltelinBanner)
                )
            }
        } catch (ex: IOException) {
            SendCodeResult.Failure(context.getString(R.string.forgot_password_error_send_sms))
        }
    }

    /**
     * Failures from this method never set httpStatus or endpoint. Only the message varies, chosen
     * by status code below.
     */
    suspend fun sendSmsCode(mobilePhoneNumber: String): SendCodeResult = withContext(Dispatchers.IO) {
        try {
            val response = userApi.sendSmsCode(
                    taltelinBanner.bannerKey,
                    SendSmsCodeRequest(mobilePhoneNumber)
            ).execute()

            if (response.isSuccessful) {
                SendCodeResult.Success
            } else {
                // Only status 503 gets the limit-exceeded text. Any other non-2xx code, such as
                // 400 or 500, gets the generic send-SMS error.
                SendCodeResult.Failure(
                    when (response.code()) {
                        // 503 signals that the sms code limit has been exceeded
                        503 -> {
                            context.getString(R.string.sms_code_limit_exceed_error)
                        }
                        else -> {
                            context.getString(R.string.forgot_password_error_send_sms)
                        }
                    }
                )
            }
        } catch (ex: IOException) {
            SendCodeResult.Failure(
                    context.getString(R.string.forgot_password_error_send_sms)
            )
        }
    }

    /**
     * The reset-password email code reuses the SMS error string. Its Failure carries no status or
     * endpoint for either HTTP or network errors.
     */
    suspend fun sendResetPasswordEmailCode(emailAddress: String): SendCodeResult = withContext(Dispatchers.IO) {
        try {
            val response = userApi.sendResetPasswordEmailCode(
                taltelinBanner.bannerKey,
                ResetPasswordCodeRequest(emailAddress)
            ).execute()
            if (response.isSuccessful) {
                SendCodeResult.Success
            } else {
                SendCodeResult.Failure(context.getString(R.string.forgot_password_error_send_sms))
            }
        } catch (ex: IOException) {
            SendCodeResult.Failure(context.getString(R.string.forgot_password_error_send_sms))
        }
    }

    /**
     * firstName may be null and is passed unchanged into SendEmailCodeRequest. Failures reuse the
     * send-SMS error string.
     */
    suspend fun sendEmailCode(firstName: String?, emailAddress: String): SendCodeResult = withContext(Dispatchers.IO) {
        try {
            val response = userApi.sendEmailCode(
                taltelinBanner.bannerKey,
                SendEmailCodeRequest(firstName, emailAddress)
            ).execute()
            if (response.isSuccessful) {
                SendCodeResult.Success
            } else {
                SendCodeResult.Failure(context.getString(R.string.forgot_password_error_send_sms))
            }
        } catch (ex: IOException) {
            SendCodeResult.Failure(context.getString(R.string.forgot_password_error_send_sms))
        }
    }

    /**
     * SuccessWithToken is returned only by the two reset-password validation methods, which read a
     * token from the response body. The plain SMS and email validations return Success with no
     * payload.
     */
    sealed class CodeValidationResult {
        object Success : CodeValidationResult()
        data class SuccessWithToken(val token: String) : CodeValidationResult()
        data class Failure(val message: String) : CodeValidationResult()
    }

    /**
     * Submits the provided [smsCode] for validation
     */
    suspend fun validateSmsCode(mobilePhoneNumber: String, smsCode: String): CodeValidationResult = withContext(Dispatchers.IO) {
        try {
            val response = userApi.validateSmsCode(
                taltelinBanner.bannerKey,
                ValidateSmsCodeRequest(mobilePhoneNumber, smsCode)
            ).execute()
            // Any non-2xx status gives the same resource message. The server's error body is not
            // read in this method.
            if (response.isSuccessful) {
                CodeValidationResult.Success
            } else {
                CodeValidationResult.Failure(context.getString(R.string.forgot_password_error_send_sms))
            }
        } catch (ex: IOException) {
            CodeValidationResult.Failure(context.getString(R.string.forgot_password_error_send_sms))
        }
    }

    /**
     * Submits the provided [smsCode] for API password reset validation
     */
    suspend fun validateResetPasswordSmsCode(emailAddress: String, smsCode: String): CodeValidationResult = withContext(Dispatchers.IO) {
        try {
            val response = userApi.validateResetPasswordSmsCode(
                taltelinBanner.bannerKey,
                ValidateResetPasswordCodeRequest(emailAddress, smsCode)
            ).execute()
            // The body and the default message are read before branching because both the success
            // branch and the fallbacks use them.
            val data = response.body()
            val defaultErrorMessage = context.getString(R.string.forgot_password_error_validate_sms_generic)
            if (response.isSuccessful && data != null) {
                CodeValidationResult.SuccessWithToken(data.token)
            } else if (response.code() == 400) {
                CodeValidationResult.Failure(defaultErrorMessage)
            } else {
                // For example, a 409 whose error details carry a userFacingMessage returns that
                // text. If the error body or the message is missing, the generic validation
                // message is used.
                val backendErrorMessage = response.error()?.details?.userFacingMessage
                if (backendErrorMessage != null) {
                    CodeValidationResult.Failure(backendErrorMessage)
                } else {
                    CodeValidationResult.Failure(defaultErrorMessage)
                }
            }
        } catch (ex: IOException) {
            // A network failure uses the same generic validation string as defaultErrorMessage. It
            // is read again here because that local is declared inside the try.
            CodeValidationResult.Failure(context.getString(R.string.forgot_password_error_validate_sms_generic))
        }
    }

    /**
     * Submits the provided [smsCode] for validation
     */
    suspend fun validateEmailCode(emailAddress: String, smsCode: String): CodeValidationResult = withContext(Dispatchers.IO) {
        // The code passed as smsCode is sent in ValidateEmailCodeRequest. Any non-2xx status maps
        // to the send-SMS error string.
        try {
            val response = userApi.validateEmailCode(
                taltelinBanner.bannerKey,
                ValidateEmailCodeRequest(emailAddress, smsCode)
            ).execute()
            if (response.isSuccessful) {
                CodeValidationResult.Success
            } else {
                CodeValidationResult.Failure(context.getString(R.string.forgot_password_error_send_sms))
            }
        } catch (ex: IOException) {
            CodeValidationResult.Failure(context.getString(R.string.forgot_password_error_send_sms))
        }
    }

    /**
     * Follows the same branch order as validateResetPasswordSmsCode: success with a body gives a
     * token, 400 gives the default message, and other failures prefer the server's
     * userFacingMessage. Only the endpoint differs.
     */
    suspend fun validateResetPasswordEmailCode(emailAddress: String, smsCode: String): CodeValidationResult = withContext(Dispatchers.IO) {
        try {
            val response = userApi.validateResetPasswordEmailCode(
                taltelinBanner.bannerKey,
                ValidateResetPasswordCodeRequest(emailAddress, smsCode)
            ).execute()
            val data = response.body()
            val defaultErrorMessage = context.getString(R.string.forgot_password_error_validate_sms_generic)
            if (response.isSuccessful && data != null) {
                CodeValidationResult.SuccessWithToken(data.token)
            } else if (response.code() == 400) {
                CodeValidationResult.Failure(defaultErrorMessage)
            } else {
                val backendErrorMessage = response.error()?.details?.userFacingMessage
                if (backendErrorMessage != null) {
                    CodeValidationResult.Failure(backendErrorMessage)
                } else {
                    CodeValidationResult.Failure(defaultErrorMessage)
                }
            }
        } catch (ex: IOException) {
            CodeValidationResult.Failure(context.getString(R.string.forgot_password_error_validate_sms_generic))
        }
    }

    sealed class TokenValidationResult {
        object Success : TokenValidationResult()
        data class Failure(val message: String) : TokenValidationResult()
    }

    suspend fun validateResetPasswordToken(token: String): TokenValidationResult = withContext(Dispatchers.IO) {
        try {
            val response = userApi.validatePasswordResetToken(
                taltelinBanner.bannerKey,
                ValidatePasswordResetTokenRequest(token)
            ).execute()
            val defaultErrorMessage = context.getString(R.string.forgot_password_error_validate_token)
            // Success needs only a 2xx status. No body is read, unlike the code validations that
            // return a token.
            if (response.isSuccessful) {
                TokenValidationResult.Success
            } else if (response.code() == 400) {
                TokenValidationResult.Failure(defaultErrorMessage)
            } else {
                val backendErrorMessage = response.error()?.details?.userFacingMessage
                // Same rule as the code validations: for non-400 failures the server's
                // userFacingMessage wins when present, otherwise the validate-token resource
                // string is used.
                TokenValidationResult.Failure(backendErrorMessage ?: defaultErrorMessage)
            }
        } catch (ex: IOException) {
            TokenValidationResult.Failure(context.getString(R.string.forgot_password_error_validate_token))
        }
    }

    /**
     * httpStatus and endpoint are set only for HTTP error responses. A network failure leaves both
     * null.
     */
    sealed class ResetPasswordResult {
        object Success : ResetPasswordResult()
        data class Failure(val message: String, val httpStatus: String? = null, val endpoint: String? = null) : ResetPasswordResult()
    }

    /**
     * The reset methods share this message for network failures. resetPasswordWithToken also uses
     * it for HTTP failures, while resetPasswordWithTokenAndLogin prefers the server's first detail
     * message there.
     */
    private fun getUpdatePasswordErrorMessage(): String {
        return context.getString(R.string.forgot_password_error_update_password)
    }

    /**
     * Resets the user password associated with the provided [token]
     */
    suspend fun resetPasswordWithToken(token: String, newPassword: String): ResetPasswordResult = withContext(Dispatchers.IO) {
        try {
            // This variant sends null for the pid and stores no tokens, so the user is not logged
            // in afterwards.
            val response = userApi.resetPasswordWithToken(
                taltelinBanner.bannerKey,
                ResetPasswordWithTokenRequest(token, newPassword, null, MOBILE_CHANNEL)
            ).execute()
            if (response.isSuccessful) {
                ResetPasswordResult.Success
            } else {
                // The arguments are positional in constructor order: message, then httpStatus,
                // such as "500", then the sanitized endpoint path.
                ResetPasswordResult.Failure(
                    getUpdatePasswordErrorMessage(),
                    response.code().toString(),
                    response.getSanitizedResponsePath(taltelinBanner)
                )
            }
        } catch (ex: IOException) {
            ResetPasswordResult.Failure(getUpdatePasswordErrorMessage())
        }
    }

    /**
     * Resets the user password associated with the provided [token] and the user's pid, logging
     * them in automatically by receiving auth tokens back as part of the response.
     */
    suspend fun resetPasswordWithTokenAndLogin(token: String, newPassword: String): ResetPasswordResult = withContext(Dispatchers.IO) {
        try {
            // The pid from userPidComponent is included so the server can return auth tokens along
            // with the reset.
            val response = userApi.resetPasswordWithTokenWithAuthentication(
                taltelinBanner.bannerKey,
                ResetPasswordWithTokenRequest(token, newPassword, userPidComponent.pid, MOBILE_CHANNEL)
            ).execute()
            // A null response is handled first so the later branches can use response without safe
            // calls. It yields the update-password message with no status.
            if (response == null) {
                ResetPasswordResult.Failure(getUpdatePasswordErrorMessage(), null, null)
            } else if (response.isSuccessful) {
                val tokenResponse = response.body()
                // Tokens are replaced in the same clear-then-put order as in createUser. Unlike
                // createUser, no analytics are sent.
                oAuthServiceManager.clearTokens()
                oAuthServiceManager.putToken(tokenResponse)
                ResetPasswordResult.Success
            } else {
                // On an HTTP error, the first detail message from the error body is used, with the
                // generic http_response_error string as fallback. The status code and sanitized
                // path are attached.
                val detailsError = response.error()
                val errorMessage = detailsError?.details?.firstOrNull()?.message
                    ?: context.getString(R.string.http_response_error)
                ResetPasswordResult.Failure(
                    errorMessage,
                    response.code().toString(),
                    response.getSanitizedResponsePath(taltelinBanner)
                )
            }
        } catch (ex: IOException) {
            ResetPasswordResult.Failure(getUpdatePasswordErrorMessage(), null, null)
        }
    }

    /**
     * Neither case carries data, so callers learn only whether the unlink succeeded.
     */
    sealed class SocialUnlinkResult {
        object Success : SocialUnlinkResult()
        object Failure : SocialUnlinkResult()
    }

    /**
     * Unlinks the Google social account using the stored access token
     */
    suspend fun googleSocialUnlink(): SocialUnlinkResult = withContext(Dispatchers.IO) {
        try {
            // A null token means the credentials are not OAuthCredentials or could not be read. In
            // that case Failure is returned without any network call.
            val accessToken = getStoredAccessToken()
            if (accessToken != null) {
                // Unlike the other requests, this call sends no banner key. It passes the social
                // type, the stored access token and the requested token type.
                val response = userApi.unlinkSocial(
                    SOCIAL_TYPE_GOOGLE,
                    accessToken,
                    REQUESTED_TOKEN_TYPE
                ).execute()
                if (response.isSuccessful) {
                    SocialUnlinkResult.Success
                } else {
                    SocialUnlinkResult.Failure
                }
            } else {
                SocialUnlinkResult.Failure
            }
        } catch (ex: Exception) {
            // Any Exception becomes Failure here, not only IOException, so unexpected errors from
            // the call are also reported as a plain failure.
            SocialUnlinkResult.Failure
        }
    }

    sealed class SocialConnectionsResult {
        data class Success(val socialConnectionsResponse: SocialConnectionsResponse) : SocialConnectionsResult()
        object Failure : SocialConnectionsResult()
    }

    /**
     * Gets connections information for the provided [userId]
     */
    suspend fun getSocialConnections(userId: String): SocialConnectionsResult = withContext(Dispatchers.IO) {
        try {
            val response = userApi.getSocialConnections(
                    taltelinBanner.bannerKey,
                    userId
            ).execute()
            // Success needs a 2xx status and a non-null body. A 2xx response with an empty body
            // maps to Failure.
            val data = response.body()
            if (response.isSuccessful && data != null) {
                SocialConnectionsResult.Success(data)
            } else {
                SocialConnectionsResult.Failure
            }
        } catch (ex: Exception) {
            // As in googleSocialUnlink, every Exception is caught, so callers receive Failure with
            // no message or status to tell causes apart.
            SocialConnectionsResult.Failure
        }
    }

    /**
     * Returns the access token only when the current credentials are OAuthCredentials. Any other
     * credentials type, or an exception while reading them, gives null.
     */
    private fun getStoredAccessToken(): String? {
        return try {
            when (val credentials = taltelinUserManagerComponent.credentials) {
                is OAuthCredentials -> credentials.accessToken
                else -> null
            }
        } catch (ex: Exception) {
            null
        }
    }
}
