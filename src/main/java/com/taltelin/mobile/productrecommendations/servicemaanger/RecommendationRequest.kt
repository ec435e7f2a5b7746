package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.SerializedName

/**
 * A product recommendations request: the carts to recommend products for.
 */
data class RecommendationRequest(
    @SerializedName("carts") val carts: List<RecommendationCartRequest>
)
