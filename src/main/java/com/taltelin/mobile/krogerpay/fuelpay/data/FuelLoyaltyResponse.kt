package com.taltelin.mobile.krogerpay.fuelpay.data

import com.google.gson.annotations.Expose

/**
 * Loyalty response from Authorization response
 */
data class FuelLoyaltyResponse(
    /**
     * Number of rewards earned when redeeming without loyalty
     */
    @Expose
    val streetDiscount: Int?,

    /**
     * Loyalty response when the customer has loyalty and a KPF
     */
    @Expose
    val kpfDiscount: LoyaltyRange?,

    /**
     * Loyalty response when the customer has loyalty without a KPF
     */
    @Expose
    val regularDiscount: LoyaltyRange?,

    /**
     * Available dollar amounts for the customer to choose from
     */
    @Expose
    val fuelAmounts: List<Int>
)
