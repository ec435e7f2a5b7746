package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Street address of the pharmacy that filled a prescription.
 */
data class PharmacyAddress(
    @Expose
    @SerializedName("address1")
    val address1: String,
    @Expose
    @SerializedName("city")
    val city: String,
    @Expose
    @SerializedName("state")
    val state: String,
    @Expose
    @SerializedName("zipCode")
    val zipCode: String
)
