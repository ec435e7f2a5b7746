package com.taltelin.mobile.checkout.controller

/**
 * The steps of the checkout flow, and the places the flow can leave to.
 */
enum class CheckoutStep {
    SCHEDULING,
    CART_REVIEW,
    ITEM_FALLOUT,
    PRICE_CHANGE,
    PLACE_ORDER,
    ORDER_COMPLETE,
    CART,
    HOME,
    FIND_NEW_ITEM
}
