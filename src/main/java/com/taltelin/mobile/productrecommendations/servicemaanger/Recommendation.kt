package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.SerializedName

/**
 * One recommended product: its UPC, the place the service ranks it at and, for a sponsored
 * product, the id of its placement (reported to monetization analytics).
 */
data class Recommendation(
    @SerializedName("upc") val upc: String,
    @SerializedName("position") val position: Int?,
    @SerializedName("productPlacementId") val productPlacementId: String?
)
