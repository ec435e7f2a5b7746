package com.taltelin.mobile.modality.domain.contract

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Destination

/**
 * A modality as the modality service sends it.
 */
data class ModalityContract(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("createdDate") val createdDate: Long,
    @Expose @SerializedName("modalityType") val modalityType: ModalityType,
    @Expose @SerializedName("destination") val destination: Destination,
    @Expose @SerializedName("fallbackFulfillment") val fallbackFulfillment: String,
    @Expose @SerializedName("fallbackDestination") val fallbackDestination: String?,
    @Expose @SerializedName("distance") val distance: Double,
    @Expose @SerializedName("isTrustedSource") val isTrustedSource: Boolean,
    @Expose @SerializedName("source") val source: String?,
    @Expose @SerializedName("isCrossBanner") val isCrossBanner: Boolean
)
