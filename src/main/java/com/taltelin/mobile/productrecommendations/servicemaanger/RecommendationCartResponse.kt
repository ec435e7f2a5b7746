package com.taltelin.mobile.productrecommendations.servicemaanger

import com.google.gson.annotations.SerializedName

/**
 * The products recommended for one cart of the request.
 */
data class RecommendationCartResponse(
    @SerializedName("basketId") val basketId: String?,
    @SerializedName("recommendations") val recommendations: List<Recommendation>?
)
