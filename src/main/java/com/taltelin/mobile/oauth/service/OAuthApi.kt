package com.taltelin.mobile.oauth.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.http.MarkerHeader
import com.taltelin.mobile.oauth.domain.OAuthErrorResponse
import com.taltelin.mobile.oauth.domain.OAuthTokenResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The OAuth token endpoint: every grant the app uses posts to it. The Authorization marker headers
 * tell OAuthSecretInterceptor which client credentials to send.
 */
interface OAuthApi {

    /**
     * Signs in with the user's name and password.
     */
    @FormUrlEncoded
    @Headers(MarkerHeader.OAUTH_TOKEN_REQUEST_PASSWORD_GRANT)
    @POST(TOKEN_PATH)
    fun accessTokenRequestResourceOwnerFlow(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Header(BANNER_HEADER) banner: String,
        @Header(CHANNEL_HEADER) channel: String
    ): Call<OAuthTokenResponse, OAuthErrorResponse>

    /**
     * Exchanges the code the sign-in page redirected with for tokens.
     */
    @FormUrlEncoded
    @Headers(MarkerHeader.OAUTH_TOKEN_REQUEST_CODE_GRANT)
    @POST(TOKEN_PATH)
    fun accessTokenRequestAuthCodeFlow(
        @Field("client_id") clientId: String,
        @Field("grant_type") grantType: String,
        @Field("code") authCode: String,
        @Field("redirect_uri") redirectUri: String,
        @Header(BANNER_HEADER) banner: String,
        @Header(CHANNEL_HEADER) channel: String
    ): Call<OAuthTokenResponse, OAuthErrorResponse>

    /**
     * Renews the tokens; [body] is the form "grant_type=refresh_token&refresh_token=...".
     */
    @POST(TOKEN_PATH)
    fun refreshOAuthTokens(
        @Body body: RequestBody
    ): Call<OAuthTokenResponse, OAuthErrorResponse>

    /**
     * Exchanges a social sign-in token for the app's tokens, linking the social account to the
     * signed-in account when [accessToken] is given.
     */
    @FormUrlEncoded
    @POST(TOKEN_PATH)
    fun linkSocialToken(
        @Field("client_id") clientId: String,
        @Field("channel") channel: String,
        @Field("subject_token_type") subjectTokenType: String,
        @Field("subject_token") subjectToken: String,
        @Field("grant_type") grantType: String,
        @Field("requested_token_type") requestedTokenType: String,
        @Field("actor_token") accessToken: String?,
        @Field("actor_token_type") credentialTokenType: String?,
        @Field("assertion") assertion: String,
        @Field("user_property") userProperty: String?
    ): Call<OAuthTokenResponse, OAuthErrorResponse>

    companion object {
        const val TOKEN_PATH = "/v1/connect/oauth2/token"
        const val BANNER_HEADER = "TaltelinCo-ApplicableBanner"
        const val CHANNEL_HEADER = "X-Taltelin-Channel"
    }
}
