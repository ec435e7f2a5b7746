/*
 * Reaches /atlas/v1/address endpoints without the profile token or banner headers the profile APIs
 * send.
 */
package com.taltelin.mobile.addressbook.service

import com.taltelin.mobile.addressbook.domain.AddressEligibilityRequest
import com.taltelin.mobile.addressbook.domain.AddressEligibilityResponse
import com.taltelin.mobile.addressbook.domain.AddressNested
import com.taltelin.mobile.addressbook.domain.AddressValidationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The address validation service: corrects an address, and tells whether a modality serves it.
 */
interface AddressValidationApi {

    /**
     * The answer's data may be null; when present, it holds the corrected address and its
     * coordinates.
     */
    @POST("/atlas/v1/address/validation")
    fun isAddressValid(@Body addressNested: AddressNested): Call<AddressValidationResponse>

    /**
     * The answer is read from data.addressValidForModality, and both levels may be null.
     */
    @POST("/atlas/v1/address/eligibility")
    fun isAddressValidForModality(
        @Body addressEligibilityRequest: AddressEligibilityRequest
    ): Call<AddressEligibilityResponse>
}
