package com.taltelin.mobile.promotion.domain

import com.google.gson.annotations.SerializedName

/**
 * One hero promotion of the home screen, as the promotions service returns it.
 *
 * @property imageUrl the promotion's image.
 * @property clickUrl the (deep) link opened when the promotion is tapped; empty for none.
 * @property altText the image's accessibility text.
 * @property promotionId the promotion's id, reported to analytics.
 */
data class PromotionImage(
    @SerializedName("imageUrl")
    val imageUrl: String,
    @SerializedName("clickUrl")
    val clickUrl: String,
    @SerializedName("altText")
    val altText: String,
    @SerializedName("id")
    val promotionId: String
)
