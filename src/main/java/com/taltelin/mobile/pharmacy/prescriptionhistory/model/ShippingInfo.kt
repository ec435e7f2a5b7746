package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Shipping block of a prescription history entry: the carrier's tracking link and where the order
 * goes. Retail fills carry neither.
 */
data class ShippingInfo(
    @Expose
    @SerializedName("trackingUrl")
    val trackingUrl: String? = null,
    @Expose
    @SerializedName("shippingAddress")
    val shippingAddress: ShippingAddress? = null
)
