package com.taltelin.mobile.home.curatedpromotions.data

import com.taltelin.mobile.commons.domains.CartProduct

/**
 * What the curated promotion card shows: a spinner while loading, then its header, sub-header,
 * button text and products, and the promotion code the button searches for.
 */
data class CuratedViewState(
    val isLoading: Boolean = false,
    val products: List<CartProduct> = emptyList(),
    val headerText: String = "",
    val subHeaderText: String = "",
    val buttonText: String = "",
    val promoCode: String = ""
) {
    val headerSubText: String
        get() = subHeaderText

    val actionText: String
        get() = buttonText

    /** Whether the products are being loaded. */
    val loading: Boolean
        get() = isLoading

    /** The curated list (promotion code) the card's button searches for. */
    val curatedListValue: String
        get() = promoCode
}
