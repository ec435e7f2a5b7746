package com.taltelin.mobile.productcatalog.productdetails.pdpcarousals.model

/**
 * The kinds of product recommendations the product page shows: items that go with the product,
 * and items like it. The name is what the recommendations service takes as the type.
 */
enum class RecommendationsType {
    COMPLEMENTS,
    SIMILAR_ITEMS
}
