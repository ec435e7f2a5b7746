/*
 * Retrofit interface for the profile service, in which each method returns a Call typed by a
 * response class and then an error-response class. Every method sends the PROFILE_TOKEN header
 * line through @Headers and sends its banner argument under BANNER_HEADER; isEmailAvailable alone
 * also sends NO_AUTHORIZATION. The reads and getMappedGUID return typed bodies, while the updates
 * other than the password change return the raw ResponseBody. Errors use
 * MobileProfileErrorResponse except in isEmailAvailable and updatePBAPChoice.
 */
package com.taltelin.mobile.customerprofile.service

import com.taltelin.mobile.customer.profile.contract.CustomerProfileContract
import com.taltelin.mobile.customer.profile.contract.PersonalInformationContract
import com.taltelin.mobile.customerprofile.domain.request.AdvertisingPreferenceRequest
import com.taltelin.mobile.customerprofile.domain.request.NewEmailRequest
import com.taltelin.mobile.customerprofile.domain.response.EmailAvailableErrorResponse
import com.taltelin.mobile.customerprofile.domain.response.EmailAvailableResponse
import com.taltelin.mobile.customerprofile.domain.response.EmailSubscriptionsResponse
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.oauth.domain.OAuthTokenResponse
import com.taltelin.mobile.user.domain.MappedGUID
import com.taltelin.mobile.user.service.request.EmailSubscriptionUpdate
import com.taltelin.mobile.user.service.request.UpdatePasswordRequest
import com.taltelin.mobile.user.service.response.MobileProfileErrorResponse
import com.taltelin.mobile.util.app.ErrorResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * The customer profile service. Every call names the banner the customer uses in the
 * [BANNER_HEADER] header.
 */
interface CustomerProfileApi {

    /**
     * @return the profile of the signed-in customer.
     */
    @Headers(PROFILE_TOKEN)
    @GET("/mobileprofile/api/v1/profile")
    fun getCustomerProfile(
        @Header(BANNER_HEADER) clientId: String
    ): Call<CustomerProfileContract, MobileProfileErrorResponse>

    /**
     * Updates the name and phone numbers of the signed-in customer.
     */
    @Headers(PROFILE_TOKEN)
    @PUT("/mobileprofile/api/v1/profile/personalInformation")
    fun updatePersonalInformation(
        @Header(BANNER_HEADER) clientId: String,
        @Body personalInformationContract: PersonalInformationContract
    ): Call<ResponseBody, MobileProfileErrorResponse>

    /**
     * Sends the new address in the body of a PUT and leaves the success body unparsed.
     */
    @Headers(PROFILE_TOKEN)
    @PUT("/mobileprofile/api/v1/profile/emailAddress")
    fun updateEmailAddress(
        @Header(BANNER_HEADER) clientId: String,
        @Body newEmailRequest: NewEmailRequest
    ): Call<ResponseBody, MobileProfileErrorResponse>

    /**
     * Changes the password; the answer carries new tokens for the changed credentials.
     */
    @Headers(PROFILE_TOKEN)
    @PUT("/mobileprofile/api/v1/profile/password")
    fun updatePasswordWithAuthentication(
        @Header(BANNER_HEADER) clientId: String,
        @Body updatePasswordRequest: UpdatePasswordRequest
    ): Call<OAuthTokenResponse, MobileProfileErrorResponse>

    /**
     * Checks whether an address is available, passing it as the emailAddress query parameter;
     * error bodies parse as EmailAvailableErrorResponse, whose getUserFacingMessage prefers a
     * non-blank errorMessage over message.
     */
    @Headers(PROFILE_TOKEN, NO_AUTHORIZATION)
    @GET("/mobileprofile/api/v1/emailAvailable")
    fun isEmailAvailable(
        @Header(BANNER_HEADER) clientId: String,
        @Query("emailAddress") emailAddress: String
    ): Call<EmailAvailableResponse, EmailAvailableErrorResponse>

    /**
     * @return the email subscriptions of the signed-in customer in [division].
     */
    @Headers(PROFILE_TOKEN)
    @GET("/mobileprofile/api/v1/profile/emailPreferences")
    fun getSubscriptions(
        @Header(BANNER_HEADER) clientId: String,
        @Query("division") division: String
    ): Call<EmailSubscriptionsResponse, MobileProfileErrorResponse>

    /**
     * PUTs to the path that getSubscriptions reads but, unlike that call, sends no division query
     * parameter.
     */
    @Headers(PROFILE_TOKEN)
    @PUT("/mobileprofile/api/v1/profile/emailPreferences")
    fun updateSubscriptions(
        @Header(BANNER_HEADER) clientId: String,
        @Body emailSubscriptionUpdate: EmailSubscriptionUpdate
    ): Call<ResponseBody, MobileProfileErrorResponse>

    /**
     * Records the customer's choice about relevant ads.
     */
    @Headers(PROFILE_TOKEN)
    @POST("/mobileprofile/api/v1/profile/advertisingPreferences")
    fun updatePBAPChoice(
        @Header(BANNER_HEADER) clientId: String,
        @Body advertisingPreferenceRequest: AdvertisingPreferenceRequest
    ): Call<ResponseBody, ErrorResponse>

    /**
     * @return the ids the signed-in customer is known by in the other services.
     */
    @Headers(PROFILE_TOKEN)
    @GET("/mobileprofile/api/v1/profile/mappedGuid")
    fun getMappedGUID(
        @Header(BANNER_HEADER) clientId: String
    ): Call<MappedGUID, MobileProfileErrorResponse>

    /**
     * Annotation arguments must be compile-time constants, so the header strings live here as
     * const vals.
     */
    companion object {
        // Header name only: each method's clientId parameter supplies the value, and this constant
        // is public while the other two are private.
        const val BANNER_HEADER = "TaltelinCo-ApplicableBanner"
        // A complete "Name: value" line, the form @Headers expects; every method in this interface
        // includes it.
        private const val PROFILE_TOKEN = "X-ApplicationAuthorizationToken: MobileProfile"
        // Added only to isEmailAvailable, next to PROFILE_TOKEN.
        private const val NO_AUTHORIZATION = "Authorization: No-Authorization"
    }
}
