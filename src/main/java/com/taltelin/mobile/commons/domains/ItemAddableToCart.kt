package com.taltelin.mobile.commons.domains

/**
 * An item, e.g. of a list or a past order, that can be put in the cart: the product it holds, how
 * many, and the customer's instructions.
 */
interface ItemAddableToCart {

    /**
     * The product of the item, or null when it is not a catalog product (e.g. free text).
     */
    val containedProduct: EnrichedProduct?

    var quantity: Int

    var specialInstructions: String?
}
