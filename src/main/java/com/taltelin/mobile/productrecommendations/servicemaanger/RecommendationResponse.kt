package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.SerializedName

/**
 * The answer of the "did you forget" recommendations service.
 */
data class RecommendationResponse(
    @SerializedName("data") val data: RecommendationResponseData?
)

/**
 * The recommendations of the answer, by kind.
 */
data class RecommendationResponseData(
    @SerializedName("didYouForget") val didYouForget: DidYouForgetRecommendations?
)

/**
 * The "did you forget" recommendations, per cart of the request.
 */
data class DidYouForgetRecommendations(
    @SerializedName("carts") val carts: List<RecommendationCartResponse>?
)
