package com.taltelin.mobile.cart.domain

import com.taltelin.mobile.commons.domains.EnrichedProduct

/**
 * A product that could not be put in the cart, with the quantity and instructions it was to be
 * added with.
 */
class UnresolvedCartItem(
    product: EnrichedProduct,
    val quantity: Int,
    val specialInstruction: String?
) : EnrichedProduct(product)
