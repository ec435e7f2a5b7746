package com.taltelin.mobile.modality.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Asks the modality service for the preferences of the user at a place: a postal code, a point, or
 * both.
 */
data class ModalityPreferenceRequest(
    @Expose @SerializedName("postalCode") val postalCode: String?,
    @Expose @SerializedName("lat") val latitude: Double? = null,
    @Expose @SerializedName("lng") val longitude: Double? = null
)
