package com.taltelin.mobile.mypurchases.common.network.dto

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.mypurchases.common.model.DeliverySubStatus
import com.taltelin.mobile.mypurchases.common.model.OrderDetailedSummary
import com.taltelin.mobile.mypurchases.common.model.OrderItem
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.mypurchases.common.model.Shipment
import com.taltelin.mobile.mypurchases.common.model.ShippingInfo
import com.taltelin.mobile.mypurchases.common.model.StoreFeatures

/**
 * The order details call's response for one order.
 */
data class OrderDetailsDTO(
    val orderSummary: OrderDetailedSummary,
    val modifiable: Boolean = false,
    val cancelable: Boolean = false,
    val items: List<OrderItem>? = null,
    val divisionNumber: String = "",
    val storeNumber: String = "",
    val banner: String = "",
    val substitutionAllowedForAllItems: Boolean = false,
    val products: Map<String, EnrichedProduct>? = null,
    val shippingInfo: ShippingInfo? = null,
    val shipmentsList: List<Shipment>? = null,
    val refundSubtotalAmount: Double = 0.0,
    val refundTaxAmount: Double = 0.0,
    val canceledItems: List<OrderItem>? = null,
    val hasEbtPaymentMethod: Boolean = false,
    val deliverySubStatus: DeliverySubStatus? = null,
    val storeFeatures: StoreFeatures? = null
) {

    /**
     * Builds the [PurchaseDetails] of the response; missing lists and maps become empty.
     */
    fun toPurchaseDetails() = PurchaseDetails(
        orderSummary = orderSummary,
        modifiable = modifiable,
        cancelable = cancelable,
        items = items ?: listOf(),
        divisionNumber = divisionNumber,
        storeNumber = storeNumber,
        banner = banner,
        substitutionAllowedForAllItems = substitutionAllowedForAllItems,
        products = products ?: mapOf(),
        shippingInfo = shippingInfo,
        shipmentsList = shipmentsList ?: listOf(),
        refundSubtotalAmount = refundSubtotalAmount,
        refundTaxAmount = refundTaxAmount,
        canceledItems = canceledItems ?: listOf(),
        hasEbtPaymentMethod = hasEbtPaymentMethod,
        deliverySubStatus = deliverySubStatus,
        storeFeatures = storeFeatures
    )
}
