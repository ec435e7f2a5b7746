/*
 * Carries the details of one prescription from a JSON response, including the drug, dates and
 * refill count. It nests a PrescriberDetails and a PharmacyFillLocation object.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Dates stay raw strings with no parsing here, so callers must format or compare them.
 * refillHistory reads the refillEvents key, and it is the only list and the only property that may
 * be null.
 */
data class PrescriptionDetailResponse(
    @Expose
    @SerializedName("patientName")
    val patientName: String,
    @Expose
    @SerializedName("prescriber")
    val prescriber: PrescriberDetails,
    @Expose
    @SerializedName("drugName")
    val drugName: String,
    @Expose
    @SerializedName("rxNumber")
    val rxNumber: String,
    @Expose
    @SerializedName("drugDirections")
    val drugDirections: String,
    @Expose
    @SerializedName("prescribedDate")
    val prescribedDate: String,
    @Expose
    @SerializedName("expirationDate")
    val expirationDate: String,
    @Expose
    @SerializedName("refillsRemainingCount")
    val refillsRemainingCount: Int,
    @Expose
    @SerializedName("nextRefillDueDate")
    val nextRefillDueDate: String,
    @Expose
    @SerializedName("fillLocation")
    val pharmacyFillLocation: PharmacyFillLocation,
    @Expose
    @SerializedName("refillEvents")
    val refillHistory: List<RefillHistory>? = null,
    @Expose
    @SerializedName("isRetail")
    val isRetail: Boolean
)
