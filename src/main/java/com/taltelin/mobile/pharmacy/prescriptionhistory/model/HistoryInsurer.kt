package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Provides the name of the associated insurer.
 *
 * @param name The name of the insurer
 */
data class HistoryInsurer(
    @SerializedName("name")
    @Expose
    val name: String
)
