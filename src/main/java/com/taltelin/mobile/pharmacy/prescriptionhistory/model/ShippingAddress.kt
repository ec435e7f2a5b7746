package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Address a mail-order prescription is shipped to, as the history API sends it. Every part may be
 * missing.
 */
data class ShippingAddress(
    @Expose
    @SerializedName("address1")
    val address1: String? = null,
    @Expose
    @SerializedName("address2")
    val address2: String? = null,
    @Expose
    @SerializedName("city")
    val city: String? = null,
    @Expose
    @SerializedName("state")
    val state: String? = null,
    @Expose
    @SerializedName("zipCode")
    val zipCode: String? = null
)
