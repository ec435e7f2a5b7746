package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The pickup and delivery fees for a postal code.
 */
data class FeesContract(
    @Expose @SerializedName("PICKUP") val pickup: FeeContract?,
    @Expose @SerializedName("DELIVERY") val delivery: FeeContract?
)
