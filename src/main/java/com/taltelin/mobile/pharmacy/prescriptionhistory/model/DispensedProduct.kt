package com.taltelin.mobile.pharmacy.prescriptionhistory.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Provide name of the product being dispensed.
 *
 * @param productName The product being dispensed
 */
data class DispensedProduct(
    @SerializedName("productName")
    @Expose
    val productName: String
)
