/*
 * Declares the loyalty service endpoints that Retrofit turns into calls. There are three GET
 * checks, each answering with a RegistrationLoyaltyResponse, and three writes: one changes
 * alternate ids, one links a physical card and one creates a virtual card. Every endpoint takes
 * the banner as a query parameter. Every call types its error body as LoyaltyErrorResponse, whose
 * details may carry a message fit for the customer.
 */
package com.taltelin.mobile.loyalty.service

import com.taltelin.mobile.http.Call
import com.taltelin.mobile.loyalty.domain.request.UpdateAlternateIdsBody
import com.taltelin.mobile.loyalty.domain.request.UpdatePhysicalShopperCardRequest
import com.taltelin.mobile.loyalty.domain.request.UpdateVirtualCardRequest
import com.taltelin.mobile.loyalty.domain.response.LoyaltyCardResponse
import com.taltelin.mobile.loyalty.domain.response.LoyaltyErrorResponse
import com.taltelin.mobile.loyalty.domain.response.RegistrationLoyaltyResponse
import com.taltelin.mobile.loyalty.domain.response.UpdateAlternateIdsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit interface of the loyalty card service.
 */
interface LoyaltyApi {

    /**
     * Whether [altId] can be used for a new (virtual) card.
     */
    @GET("/mobileloyalty/api/v1/alternate-ids/validation/new")
    fun createAltIdValidation(
        @Query("banner") banner: String,
        @Query("lastName") lastName: String,
        @Query("division") division: String,
        @Query("alternateId") altId: String
    ): Call<RegistrationLoyaltyResponse, LoyaltyErrorResponse>

    /**
     * Whether the existing alternate id [altId] can be linked.
     */
    @GET("/mobileloyalty/api/v1/alternate-ids/validation/existing")
    fun getExistingAltIdValidation(
        @Query("banner") banner: String,
        @Query("lastName") lastName: String,
        @Query("division") division: String,
        @Query("alternateId") altId: String
    ): Call<RegistrationLoyaltyResponse, LoyaltyErrorResponse>

    /**
     * Whether the existing loyalty card [cardNumber] can be linked.
     */
    @GET("/mobileloyalty/api/v1/cards/validation/existing")
    fun getExistingLoyaltyCardValidation(
        @Query("banner") banner: String,
        @Query("lastName") lastName: String,
        @Query("division") division: String,
        @Query("cardNumber") cardNumber: String
    ): Call<RegistrationLoyaltyResponse, LoyaltyErrorResponse>

    /**
     * Sends the whole list of changes in one PUT body. Each entry adds, replaces or deletes one
     * alternate id, depending on which of its two fields is null. The answer lists the customer's
     * alternate ids after the change.
     */
    @PUT("/mobileloyalty/api/v1/alternate-ids")
    fun updateAltId(
        @Query("banner") banner: String,
        @Body body: UpdateAlternateIdsBody
    ): Call<UpdateAlternateIdsResponse, LoyaltyErrorResponse>

    /**
     * Links a physical card: the card number goes in the body with the holder's last name and the
     * division. The answer is a LoyaltyCardResponse, and failures come back as
     * LoyaltyErrorResponse.
     */
    @PUT("/mobileloyalty/api/v1/cards")
    fun updateShoppersCard(
        @Query("banner") banner: String,
        @Body request: UpdatePhysicalShopperCardRequest
    ): Call<LoyaltyCardResponse, LoyaltyErrorResponse>

    /**
     * The only POST: creates a virtual card from an alternate id, the holder's first and last name
     * and the division, plus a VirtualCardAddress that may be null.
     */
    @POST("/mobileloyalty/api/v1/cards/virtual")
    fun createVirtualCard(
        @Query("banner") banner: String,
        @Body request: UpdateVirtualCardRequest
    ): Call<LoyaltyCardResponse, LoyaltyErrorResponse>
}
