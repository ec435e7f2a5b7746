/*
 * Declares the five accounts endpoints under /mobileprofile/api/v1/accounts for Retrofit.
 * AccountsServiceManager passes taltelinBanner.bannerKey as clientId and executes each call on the
 * IO dispatcher. The four writes return a raw body, which the manager checks only for success.
 * getAgeInformation's response is converted with toAgeInformation. Errors are typed as
 * MobileProfileErrorResponse, which supplies the message shown.
 */
package com.taltelin.mobile.accounts.service

import com.taltelin.mobile.accounts.domain.AgeInformationResponse
import com.taltelin.mobile.accounts.domain.DateOfBirthRequest
import com.taltelin.mobile.accounts.domain.EmailVerificationDateRequest
import com.taltelin.mobile.accounts.domain.TermsOfServiceAcceptanceRequest
import com.taltelin.mobile.accounts.domain.VerifiedPhoneNumbersRequest
import com.taltelin.mobile.http.Call
import com.taltelin.mobile.user.service.response.MobileProfileErrorResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The accounts service: the parts of the signed-in customer's account kept beside the profile
 * (terms accepted, date of birth, verified email and phone). Every call names the banner the
 * customer uses in the [BANNER_HEADER] header.
 */
interface AccountsApi {

    /**
     * POST adds an acceptance record rather than replacing one, and Retrofit adds the fixed token
     * header beside the per-call banner header.
     */
    @Headers(PROFILE_TOKEN)
    @POST("/mobileprofile/api/v1/accounts/termsOfService")
    fun addTermsOfServiceAcceptance(
        @Header(BANNER_HEADER) clientId: String,
        @Body request: TermsOfServiceAcceptanceRequest
    ): Call<ResponseBody, MobileProfileErrorResponse>

    /**
     * The date string is sent exactly as the caller passes it; nothing here or in the manager
     * formats it.
     */
    @Headers(PROFILE_TOKEN)
    @PUT("/mobileprofile/api/v1/accounts/dateOfBirth")
    fun updateDateOfBirth(
        @Header(BANNER_HEADER) clientId: String,
        @Body request: DateOfBirthRequest
    ): Call<ResponseBody, MobileProfileErrorResponse>

    /**
     * The manager fills the date with the current time in its DATE_FORMAT.
     */
    @Headers(PROFILE_TOKEN)
    @PUT("/mobileprofile/api/v1/accounts/emailVerificationDate")
    fun setEmailVerificationDate(
        @Header(BANNER_HEADER) clientId: String,
        @Body request: EmailVerificationDateRequest
    ): Call<ResponseBody, MobileProfileErrorResponse>

    /**
     * The manager counts a successful response without both day and month as a failure.
     */
    @Headers(PROFILE_TOKEN)
    @GET("/mobileprofile/api/v1/accounts/ageInformation")
    fun getAgeInformation(
        @Header(BANNER_HEADER) clientId: String
    ): Call<AgeInformationResponse, MobileProfileErrorResponse>

    /**
     * The manager puts one number in both phone fields and, on success, also writes it into the
     * stored profile.
     */
    @Headers(PROFILE_TOKEN)
    @PUT("/mobileprofile/api/v1/accounts/verifiedPhoneNumbers")
    fun updateVerifiedMobileAndHomePhone(
        @Header(BANNER_HEADER) clientId: String,
        @Body request: VerifiedPhoneNumbersRequest
    ): Call<ResponseBody, MobileProfileErrorResponse>

    /**
     * AddressApi declares the same two values separately, so a change here does not carry over.
     */
    companion object {
        const val BANNER_HEADER = "TaltelinCo-ApplicableBanner"
        // @Headers needs the whole "Name: value" line as one constant.
        private const val PROFILE_TOKEN = "X-ApplicationAuthorizationToken: MobileProfile"
    }
}
