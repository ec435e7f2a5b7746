package com.taltelin.mobile.loyalty.domain.response

import com.google.gson.annotations.SerializedName

/**
 * Error answer of the loyalty service.
 */
data class LoyaltyErrorResponse(
    @SerializedName("details") val details: Details? = null
) {
    /**
     * @property userFacingMessage text fit to show to the customer.
     */
    data class Details(
        @SerializedName("userFacingMessage") val userFacingMessage: String? = null
    )
}
