package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * One group of recommended products as the recommendations service returns it: the kind of
 * recommendation and its products, best first.
 */
data class RecommendationsItem(
    @Expose
    @SerializedName("type")
    val type: RecommendationsType? = null,
    @Expose
    @SerializedName("items")
    val items: List<EnrichedProduct> = emptyList()
)
