package com.taltelin.mobile.mypurchases.common.utility

import com.taltelin.mobile.mypurchases.common.model.OrderDetailedSummary
import com.taltelin.mobile.mypurchases.common.model.OrderItem
import com.taltelin.mobile.mypurchases.common.model.OrderStatus
import com.taltelin.mobile.mypurchases.common.model.OrderSummary
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.model.ReceiptAddress
import com.taltelin.mobile.mypurchases.common.model.ReceiptSummaryInfo
import com.taltelin.mobile.mypurchases.common.model.ReceiptsPurchaseType
import com.taltelin.mobile.mypurchases.common.network.dto.ReceiptDTO
import com.taltelin.mobile.mypurchases.common.network.dto.ReceiptsSummaryDTO
import com.taltelin.mobile.store.model.Address

/**
 * Converts a [ReceiptsSummaryDTO] to a [OrderSummary].
 */
internal fun ReceiptsSummaryDTO.toOrderSummary() = OrderSummary(
    orderNo = transactionId,
    status = OrderStatus.COMPLETE,
    creationDate = transactionDate,
    purchaseType = purchaseType.toPurchaseType(),
    pickupDate = null,
    pickupBeginTime = null,
    pickupEndTime = null,
    zuluBeginDateTime = null,
    zuluEndDateTime = null,
    grandTotal = total,
    storeId = receiptStoreId(divisionNumber, storeNumber),
    receiptSummaryInfo = ReceiptSummaryInfo(
        divisionNumber = divisionNumber,
        terminalNumber = terminalNumber,
        storeNumber = storeNumber
    ),
    isCheckoutV2 = false
)

/**
 * Converts a [ReceiptDTO] to a [PurchaseDetails].
 */
internal fun ReceiptDTO.toPurchaseDetails() = PurchaseDetails(
    orderSummary = OrderDetailedSummary(
        orderNo = "",
        status = OrderStatus.COMPLETE,
        creationDate = transactionDate,
        purchaseType = purchaseType.toPurchaseType(),
        address = storeDetails.toAddress(),
        deliveryAddress = deliveryDetails?.toAddress(),
        lineSubTotal = subTotal,
        taxTotal = totalTax,
        serviceCharge = serviceFee,
        discountedServiceCharge = discountedServiceCharge,
        discount = totalSavings,
        grandTotal = total,
        itemsCount = itemsCount,
        storeId = receiptStoreId(divisionNumber, storeNumber)
    ),
    modifiable = false,
    cancelable = false,
    items = buildList {
        // A receipt without out of stock data gives an empty list here. Its out of stock products
        // join enrichedProducts only for keys missing from products, so receipt products win on
        // duplicate keys.
        val outOfStockItems = outOfStock?.outOfStockItems ?: listOf()
        // Out of stock entries are added first and flagged isOutOfStock, so they lead the product
        // list ahead of the regular items.
        addAll(
            outOfStockItems.map {
                OrderItem(it, true)
            }
        )
        // Regular items follow. Each item is then looked up by id in products, then in the out of
        // stock products, and keeps its plain form when no product matches.
        addAll(
            items.map { OrderItem(it) }
        )
    }.toMutableList().map { orderItem ->
        // Enrich each item with its product when the receipt or its out of stock data has one
        (products[orderItem.id] ?: outOfStock?.outOfStockProducts?.get(orderItem.id))
            ?.let { product -> OrderItem(orderItem, product) } ?: orderItem
    }.toMutableList(),
    divisionNumber = divisionNumber,
    storeNumber = storeNumber,
    banner = "",
    substitutionAllowedForAllItems = false,
    products = products + (outOfStock?.outOfStockProducts
        ?.filterNot { (key) -> products.containsKey(key) } ?: mapOf()),
    shippingInfo = null,
    shipmentsList = listOf(),
    refundSubtotalAmount = 0.0,
    refundTaxAmount = 0.0,
    canceledItems = listOf(),
    terminalNumber = terminalNumber
)

/**
 * The store ID of a receipt: the division in three digits, then the store number in five, as
 * [OrderSummary.divisionNumber] and [OrderSummary.storeNumber] read it back.
 */
private fun receiptStoreId(divisionNumber: String, storeNumber: String) =
    divisionNumber.padStart(3, '0') + storeNumber.padStart(5, '0')

/**
 * Converts a [ReceiptAddress] to an [Address].
 */
internal fun ReceiptAddress.toAddress() = Address.Builder().also {
    // Only the two street lines are set on the builder from the receipt address.
    it.setStreetAddress(address1)
    it.setAddressLine2(address2)
}.build()
