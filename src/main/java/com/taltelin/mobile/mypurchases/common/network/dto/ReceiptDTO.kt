package com.taltelin.mobile.mypurchases.common.network.dto

import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.mypurchases.common.model.ReceiptAddress
import com.taltelin.mobile.mypurchases.common.model.ReceiptItem
import com.taltelin.mobile.mypurchases.common.model.ReceiptsPurchaseType

/**
 * The details of one receipt, as the receipt details call returns it.
 *
 * @property items The purchased lines
 * @property products The products of the lines, keyed by UPC
 * @property outOfStock The lines that were out of stock, if any
 */
data class ReceiptDTO(
    val transactionId: String,
    val transactionDate: String,
    val divisionNumber: String,
    val storeNumber: String,
    val terminalNumber: String,
    val purchaseType: ReceiptsPurchaseType,
    val total: Double,
    val subTotal: Double,
    val serviceFee: Double,
    val discountedServiceCharge: Double,
    val totalSavings: Double,
    val totalTax: Double?,
    val itemsCount: Int,
    val storeDetails: ReceiptAddress,
    val deliveryDetails: ReceiptAddress?,
    val items: List<ReceiptItem>,
    val products: Map<String, EnrichedProduct>,
    val outOfStock: OutOfStockDTO?
) {

    data class OutOfStockDTO(
        val outOfStockItems: List<ReceiptItem>?,
        val outOfStockProducts: Map<String, EnrichedProduct>?
    )
}
