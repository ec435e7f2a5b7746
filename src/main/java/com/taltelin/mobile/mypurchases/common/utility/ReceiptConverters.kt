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
    transactionId = transactionId,
    total = total,
    storeNumber = storeNumber,
    timestamp = transactionDate,
    status = OrderStatus.COMPLETE,
    purchaseType = purchaseType.toPurchaseType(),
    fulfillmentTime = null,
    fulfillmentType = null,
    customerName = null,
    deliveryAddress = null,
    curbsidePickupVehicle = null,
    info = ReceiptSummaryInfo(
        divisionNumber = divisionNumber,
        terminalNumber = terminalNumber,
        storeNumber = storeNumber
    ),
    showRateDeliveryButton = false,
    pickupStoreAddress = null
)

/**
 * Converts a [ReceiptDTO] to a [PurchaseDetails].
 */
internal fun ReceiptDTO.toPurchaseDetails() = PurchaseDetails(
    orderDetailedSummary = OrderDetailedSummary(
        orderId = "",
        total = total,
        storeNumber = storeNumber,
        timestamp = transactionDate,
        status = OrderStatus.COMPLETE,
        purchaseType = purchaseType.toPurchaseType(),
        fulfillmentTime = null,
        fulfillmentType = null,
        customerName = null,
        deliveryAddress = null,
        curbsidePickupVehicle = null,
        numberItems = itemsCount,
        subTotalTotal = subTotal,
        serviceFeeTotal = serviceFee,
        subscriptionDeliveryCharge = discountedServiceCharge,
        emailAddress = "",
        savingsTotal = totalSavings,
        driverName = "",
        storePhoneNumber = "",
        estimatedTaxTotal = totalTax,
        showRateDeliveryButton = purchaseType == ReceiptsPurchaseType.INSTACART,
        canSelfDispatch = false,
        showOOSSubstitutionsButton = false,
        storeDetails = storeDetails.toAddress(),
        deliveryAddressInfo = deliveryDetails?.toAddress(),
        pickupStoreInfo = null
    ),
    showNeedHelpButton = false,
    showDelComTipButton = false,
    products = buildList {
        // A receipt without out of stock data gives an empty list here. Its out of stock products
        // join enrichedProducts only for keys missing from products, so receipt products win on
        // duplicate keys.
        val outOfStockItems = outOfStock?.outOfStockItems ?: listOf()
        // Out of stock entries are added first and flagged isOutOfStock, so they lead the product
        // list ahead of the regular items.
        addAll(
            outOfStockItems.map {
                OrderItem(
                    orderItem = it,
                    isOutOfStock = true
                )
            }
        )
        // Regular items follow. Each item is then looked up by id in products and keeps its plain
        // form when no product matches.
        addAll(
            items.map { OrderItem(it) }
        )
    }.toMutableList().map { orderItem ->
        // Enrich each item with its product when the receipt has one
        products[orderItem.id]?.let { product -> OrderItem(orderItem, product) } ?: orderItem
    }.toMutableList(),
    divisionNumber = divisionNumber,
    storeNumber = storeNumber,
    upcForProductInfoView = "",
    badgeInfo = false,
    enrichedProducts = products + (outOfStock?.outOfStockProducts
        ?.filterNot { (key) -> products.containsKey(key) } ?: mapOf()),
    subscriptionDetails = null,
    thirdPartiesDetails = emptyList(),
    hostWaitTimeTotal = 0.0,
    gapDeliveryCharge = 0.0,
    associatedOrders = mutableListOf(),
    terminalNumber = terminalNumber,
)

/**
 * Converts a [ReceiptAddress] to an [Address].
 */
internal fun ReceiptAddress.toAddress() = Address.Builder().also {
    // Only the two street lines are set on the builder from the receipt address.
    it.setStreetAddress(address1)
    it.setAddressLine2(address2)
}.build()
