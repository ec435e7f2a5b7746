/*
 * Declares the account endpoints for Retrofit, which builds the implementation in
 * UserServiceModule. Each method returns a Call typed with both its success body and its error
 * body, so callers get the error parsed into the matching response class. Every call except
 * unlinkSocial sends the fixed PROFILE_TOKEN header and takes the banner as a per-call header. The
 * registration and recovery calls also set Authorization to the fixed NO_AUTHORIZATION value.
 * Calls whose success type is ResponseBody give back no parsed body, so callers act on success or
 * on the error alone.
 */
package com.taltelin.mobile.user.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.oauth.domain.OAuthTokenResponse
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
import com.taltelin.mobile.user.service.response.MobileProfileErrorResponse
import com.taltelin.mobile.user.service.response.ResetPasswordTokenResponse
import com.taltelin.mobile.user.service.response.SocialConnectionsResponse
import com.taltelin.mobile.user.service.response.UserErrorResponse
import com.taltelin.mobile.util.app.ErrorResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The account services: registration, account recovery, verification codes, password resets and
 * social connections. [BANNER_HEADER] names the banner each call is for.
 */
interface UserApi {

    /**
     * Creates the account and signs it in: the answer carries its tokens.
     */
    @Headers(PROFILE_TOKEN, NO_AUTHORIZATION)
    @POST("/mobileprofile/api/v1/profile/registration")
    fun createNewUserWithAuthentication(
        @Header(BANNER_HEADER) banner: String,
        @Body registrationRequest: RegistrationRequest
    ): Call<OAuthTokenResponse, UserErrorResponse>

    /**
     * Asks which ways the account described by the request can be recovered. The options it
     * returns choose between the text and email routes below.
     */
    @Headers(PROFILE_TOKEN, NO_AUTHORIZATION)
    @POST("/mobileprofile/api/v1/recovery/options")
    fun getAccountRecoveryOptions(
        @Header(BANNER_HEADER) banner: String,
        @Body request: AccountRecoveryOptionsRequest
    ): Call<AccountRecoveryOptionsResponse, ErrorResponse>

    /**
     * Sends the forgot-password email. Its errors parse as the generic ErrorResponse, while the
     * validate and reset calls further down use MobileProfileErrorResponse.
     */
    @Headers(PROFILE_TOKEN, NO_AUTHORIZATION)
    @POST("/mobileprofile/api/v1/recovery/email")
    fun sendForgotPasswordEmail(
        @Header(BANNER_HEADER) banner: String,
        @Body request: ForgotPasswordRequest
    ): Call<ResponseBody, ErrorResponse>

    /**
     * Sends a password reset code by text. It takes the same ResetPasswordCodeRequest as the email
     * variant below; only the path differs.
     */
    @Headers(PROFILE_TOKEN, NO_AUTHORIZATION)
    @POST("/mobileprofile/api/v1/recovery/sms/code")
    fun sendResetPasswordSmsCode(
        @Header(BANNER_HEADER) banner: String,
        @Body request: ResetPasswordCodeRequest
    ): Call<ResponseBody, ErrorResponse>

    /**
     * Sends a password reset code by email. Its code is exchanged for a reset token by
     * validateResetPasswordEmailCode.
     */
    @Headers(PROFILE_TOKEN, NO_AUTHORIZATION)
    @POST("/mobileprofile/api/v1/recovery/email/code")
    fun sendResetPasswordEmailCode(
        @Header(BANNER_HEADER) banner: String,
        @Body request: ResetPasswordCodeRequest
    ): Call<ResponseBody, ErrorResponse>

    /**
     * Sends a verification code by text. Unlike the recovery calls, it carries only the
     * PROFILE_TOKEN header and does not set NO_AUTHORIZATION.
     */
    @Headers(PROFILE_TOKEN)
    @POST("/mobileprofile/api/v1/verification/sms/code")
    fun sendSmsCode(
        @Header(BANNER_HEADER) banner: String,
        @Body request: SendSmsCodeRequest
    ): Call<ResponseBody, ErrorResponse>

    /**
     * Sends a verification code by email. Like sendSmsCode, it carries no NO_AUTHORIZATION header.
     */
    @Headers(PROFILE_TOKEN)
    @POST("/mobileprofile/api/v1/verification/email/code")
    fun sendEmailCode(
        @Header(BANNER_HEADER) banner: String,
        @Body request: SendEmailCodeRequest
    ): Call<ResponseBody, ErrorResponse>

    /**
     * Checks a verification code sent by text. Success has no body to read.
     */
    @Headers(PROFILE_TOKEN)
    @POST("/mobileprofile/api/v1/verification/sms/validate")
    fun validateSmsCode(
        @Header(BANNER_HEADER) banner: String,
        @Body request: ValidateSmsCodeRequest
    ): Call<ResponseBody, ErrorResponse>

    /**
     * Checks a verification code sent by email. Success has no body to read.
     */
    @Headers(PROFILE_TOKEN)
    @POST("/mobileprofile/api/v1/verification/email/validate")
    fun validateEmailCode(
        @Header(BANNER_HEADER) banner: String,
        @Body request: ValidateEmailCodeRequest
    ): Call<ResponseBody, ErrorResponse>

    /**
     * Exchanges a password reset code sent by text for a reset token.
     */
    @Headers(PROFILE_TOKEN, NO_AUTHORIZATION)
    @POST("/mobileprofile/api/v1/recovery/sms/validate")
    fun validateResetPasswordSmsCode(
        @Header(BANNER_HEADER) banner: String,
        @Body request: ValidateResetPasswordCodeRequest
    ): Call<ResetPasswordTokenResponse, MobileProfileErrorResponse>

    /**
     * Exchanges a password reset code sent by email for a reset token.
     */
    @Headers(PROFILE_TOKEN, NO_AUTHORIZATION)
    @POST("/mobileprofile/api/v1/recovery/email/validate")
    fun validateResetPasswordEmailCode(
        @Header(BANNER_HEADER) banner: String,
        @Body request: ValidateResetPasswordCodeRequest
    ): Call<ResetPasswordTokenResponse, MobileProfileErrorResponse>

    /**
     * Checks a password reset token without changing the password. Errors parse as
     * MobileProfileErrorResponse, as they do for the code exchanges above.
     */
    @Headers(PROFILE_TOKEN, NO_AUTHORIZATION)
    @POST("/mobileprofile/api/v1/recovery/token/validate")
    fun validatePasswordResetToken(
        @Header(BANNER_HEADER) banner: String,
        @Body request: ValidatePasswordResetTokenRequest
    ): Call<ResponseBody, MobileProfileErrorResponse>

    /**
     * Sets the new password with a reset token and returns no tokens. The authenticating variant
     * below takes the same request but answers with tokens and reports errors as UserErrorResponse
     * instead.
     */
    @Headers(PROFILE_TOKEN, NO_AUTHORIZATION)
    @POST("/mobileprofile/api/v1/recovery/password")
    fun resetPasswordWithToken(
        @Header(BANNER_HEADER) banner: String,
        @Body request: ResetPasswordWithTokenRequest
    ): Call<ResponseBody, MobileProfileErrorResponse>

    /**
     * Resets the password and signs the user in: the answer carries the tokens.
     */
    @Headers(PROFILE_TOKEN, NO_AUTHORIZATION)
    @POST("/mobileprofile/api/v1/recovery/password/authenticate")
    fun resetPasswordWithTokenWithAuthentication(
        @Header(BANNER_HEADER) banner: String,
        @Body request: ResetPasswordWithTokenRequest
    ): Call<OAuthTokenResponse, UserErrorResponse>

    /**
     * Unlinks the social account of [socialType] from the account [accessToken] belongs to.
     */
    @FormUrlEncoded
    @POST("/v1/connect/oauth2/unlink/{socialType}")
    fun unlinkSocial(
        @Path("socialType") socialType: String,
        @Field("token") accessToken: String,
        @Field("token_type_hint") tokenType: String
    ): Call<ResponseBody, ErrorResponse>

    /**
     * Lists the social accounts linked to userId, which is placed in the path. As a GET it has no
     * body, and unlike unlinkSocial it carries the banner and PROFILE_TOKEN headers.
     */
    @Headers(PROFILE_TOKEN)
    @GET("/mobileprofile/api/v1/profile/{userId}/socialConnections")
    fun getSocialConnections(
        @Header(BANNER_HEADER) banner: String,
        @Path("userId") userId: String
    ): Call<SocialConnectionsResponse, ErrorResponse>

    /**
     * These are const vals, so they can be used as annotation arguments in the methods above.
     */
    companion object {
        // Public, unlike the other two, so code outside this interface can name the banner header.
        const val BANNER_HEADER = "TaltelinCo-ApplicableBanner"
        // Retrofit splits a @Headers entry at the colon into header name and value.
        private const val PROFILE_TOKEN = "X-ApplicationAuthorizationToken: MobileProfile"
        // Sets the Authorization header to this fixed text on the calls that list it.
        private const val NO_AUTHORIZATION = "Authorization: No-Authorization"
    }
}
