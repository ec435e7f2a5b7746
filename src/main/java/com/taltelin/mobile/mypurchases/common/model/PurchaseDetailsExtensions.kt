/*
 * Sums item quantities across a purchase's shipments by status and tells whether its items come
 * from a marketplace.
 */
package com.taltelin.mobile.mypurchases.common.model

val PurchaseDetails.itemsDelivered: Int
    get() =
        shipmentsList.filter { it.status == ShipmentStatus.DELIVERED }.map { it.contents }.flatten().map { it.quantity }.sum()

/**
 * Delivered quantities are added, so 2 shipped plus 3 delivered gives 5.
 */
val PurchaseDetails.itemsShipped: Int
    get() =
        shipmentsList.filter { it.status == ShipmentStatus.SHIPPED }.map { it.contents }.flatten().map { it.quantity }.sum() +
                itemsDelivered

val PurchaseDetails.hasMarketplaceItems: Boolean
    get() = items.any { it.marketplace != null }

val PurchaseDetails.hasTaltelinItems: Boolean
    get() = items.any { it.marketplace == null }
