package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One fill of a prescription in its refill history (the detail API's refillEvents). A fill that
 * has not happened yet has no fill date.
 */
data class RefillHistory(
    @Expose
    @SerializedName("fillDate")
    val fillDate: String? = null,
    @Expose
    @SerializedName("amountPaid")
    val amountPaid: String? = null,
    @Expose
    @SerializedName("prescriptionName")
    val prescriptionName: String? = null,
    @Expose
    @SerializedName("quantity")
    val quantity: String? = null,
    @Expose
    @SerializedName("supplyDays")
    val supplyDays: String? = null,
    @Expose
    @SerializedName("requestMethod")
    val requestMethod: String? = null,
    @Expose
    @SerializedName("insurers")
    val insurers: List<HistoryInsurer>? = null,
    @Expose
    @SerializedName("shippingAddress")
    val shippingAddress: ShippingAddress? = null
) {
    /**
     * The shipping address as the detail rows show it, or null when the fill was not shipped.
     */
    val detailsAddress: PHShipAddressWrapper?
        get() = PHShipAddressWrapper.build(shippingAddress)
}
