package com.taltelin.mobile.home.search.model

import com.taltelin.mobile.cart.BasketType

/**
 * A request for the products suggested while a term is typed.
 *
 * @param basketType the basket the suggested products' quantities are taken from
 * @param enableFreeForm whether the typed term itself is offered first, as a free-text item
 */
data class PredictiveSearchRequest(
    val searchTerm: String,
    val enableFreeForm: Boolean = false,
    val basketType: BasketType = BasketType.FULFILLABLE
)
