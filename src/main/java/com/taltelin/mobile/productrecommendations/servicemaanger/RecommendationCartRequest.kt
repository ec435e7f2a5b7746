package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.SerializedName

/**
 * One cart of a recommendations request: its basket, the modality it is fulfilled with and the
 * UPCs of the items in it.
 */
data class RecommendationCartRequest(
    @SerializedName("basketId") val basketId: String,
    @SerializedName("modality") val modality: RecommendationModality,
    @SerializedName("items") val items: List<String>
)
