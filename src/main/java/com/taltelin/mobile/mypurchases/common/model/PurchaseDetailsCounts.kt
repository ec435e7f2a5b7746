@file:JvmName("PurchaseDetailsCounts")

package com.taltelin.mobile.mypurchases.common.model

/**
 * The number of items of the order's delivered shipments; see [itemsDelivered].
 */
fun PurchaseDetails.getItemsDelivered(): Int = itemsDelivered

/**
 * The number of items of the order's shipped or delivered shipments; see [itemsShipped].
 */
fun PurchaseDetails.getItemsShipped(): Int = itemsShipped
