/*
 * Makes three writes to a single path, /mobileprofile/api/v1/profile/addresses, distinguished only
 * by HTTP method: POST adds, PUT updates, DELETE removes. Each call sends an AddressRequest and
 * expects no response body.
 */
package com.taltelin.mobile.addressbook.service

import com.taltelin.mobile.addressbook.domain.AddressRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * The address book of the signed-in customer. Every call names the banner in the [BANNER_HEADER]
 * header.
 */
interface AddressApi {

    @Headers(PROFILE_TOKEN)
    @POST("/mobileprofile/api/v1/profile/addresses")
    fun addAddress(
        @Header(BANNER_HEADER) bannerKey: String,
        @Body addressRequest: AddressRequest
    ): Call<Void?>

    @Headers(PROFILE_TOKEN)
    @PUT("/mobileprofile/api/v1/profile/addresses")
    fun updateAddress(
        @Header(BANNER_HEADER) bannerKey: String,
        @Body addressRequest: AddressRequest
    ): Call<Void?>

    @Headers(PROFILE_TOKEN)
    @HTTP(method = "DELETE", path = "/mobileprofile/api/v1/profile/addresses", hasBody = true)
    fun deleteAddress(
        @Header(BANNER_HEADER) bannerKey: String,
        @Body addressRequest: AddressRequest
    ): Call<Void?>

    companion object {
        // These are the same values as in AccountsApi but are declared separately.
        const val BANNER_HEADER = "TaltelinCo-ApplicableBanner"
        private const val PROFILE_TOKEN = "X-ApplicationAuthorizationToken: MobileProfile"
    }
}
