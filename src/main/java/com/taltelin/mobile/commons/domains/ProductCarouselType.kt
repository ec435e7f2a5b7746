package com.taltelin.mobile.commons.domains

/**
 * The product carousels of the product page: items like this one, and items that go with it.
 */
enum class ProductCarouselType {
    SIMILAR_ITEMS,
    COMPLEMENTS
}
