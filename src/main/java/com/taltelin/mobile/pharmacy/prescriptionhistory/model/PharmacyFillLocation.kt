/*
 * Models the pharmacy that filled a prescription, parsed from JSON with a nested address and phone
 * number.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kotlin names differ from JSON keys, so the SerializedName values, such as pharmacyLegalName,
 * govern mapping.
 */
data class PharmacyFillLocation(
    @SerializedName("address")
    @Expose
    val pharmacyAddress: PharmacyAddress,
    @SerializedName("facilityId")
    @Expose
    val facilityId: String,
    @SerializedName("pharmacyLegalName")
    @Expose
    val pharmacyName: String,
    @SerializedName("phoneNumber")
    @Expose
    val pharmacyPhoneNumber: PhoneNumber
)
