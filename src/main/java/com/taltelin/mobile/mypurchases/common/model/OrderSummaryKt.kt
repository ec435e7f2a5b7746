/*
 * Converts an OrderDetailedSummary into an OrderSummary, exposed to Java as the OrderSummaryKt
 * class.
 */
@file:JvmName("OrderSummaryKt")

package com.taltelin.mobile.mypurchases.common.model

/**
 * Null pickup and window fields become empty strings, creationDate stays nullable, and
 * receiptSummaryInfo and storeFeatures end up null.
 */
fun OrderDetailedSummary.toOrderSummary() = OrderSummary(
    orderNo = orderNo,
    status = status,
    creationDate = creationDate,
    purchaseType = purchaseType,
    pickupDate = pickupDate ?: "",
    pickupBeginTime = pickupBeginTime ?: "",
    pickupEndTime = pickupEndTime ?: "",
    zuluBeginDateTime = zuluBeginDateTime ?: "",
    zuluEndDateTime = zuluEndDateTime ?: "",
    grandTotal = grandTotal,
    storeId = storeId,
    receiptSummaryInfo = null,
    isCheckoutV2 = isCheckoutV2
)
