/*
 * Holds a prescriber's name parsed from JSON, with an optional title.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Kotlin callers need only fullName, because title defaults to null.
 */
data class PrescriberDetails(
    @SerializedName("title")
    @Expose
    val title: String? = null,
    @SerializedName("fullName")
    @Expose
    val fullName: String
)
