package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A pharmacy phone number as the prescription detail API sends it: the area code apart from the
 * seven-digit number.
 */
data class PhoneNumber(
    @Expose
    @SerializedName("areaCode")
    val areaCode: String,
    @Expose
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
