package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether a product was added to the cart after an order was placed, from that order.
 */
sealed class AddToCartPostOrder {

    data class IsFromPostOrder(val orderId: String) : AddToCartPostOrder()

    object IsNotFromPostOrder : AddToCartPostOrder()
}
