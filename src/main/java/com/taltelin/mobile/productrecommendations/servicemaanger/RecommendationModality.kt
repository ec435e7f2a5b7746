package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.modality.domain.Destination

/**
 * The modality of a recommendations request: its type as the location service names it (e.g.
 * "PICKUP") and where it is fulfilled.
 */
data class RecommendationModality(
    @SerializedName("type") val type: String,
    @SerializedName("destination") val destination: Destination
)
