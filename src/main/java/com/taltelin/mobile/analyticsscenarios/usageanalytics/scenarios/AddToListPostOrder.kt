package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

/**
 * Whether a product was added to a shopping list after an order was placed, from that order.
 */
sealed class AddToListPostOrder {

    data class IsFromPostOrder(val orderId: String) : AddToListPostOrder()

    object IsNotFromPostOrder : AddToListPostOrder()
}
