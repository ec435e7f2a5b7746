/*
 * Maps a PurchaseDetails onto the FulfillmentSummary model by copying order identifiers, status,
 * totals and item count, and by parsing the order summary's text dates and times.
 */
@file:JvmName("FulfillmentSummaryKt")

package com.taltelin.mobile.mypurchases.details.model

import com.taltelin.mobile.components.extensions.parseLocalDateOrNull
import com.taltelin.mobile.components.extensions.parseLocalTimeOrNull
import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import org.threeten.bp.LocalDate

/**
 * The getter builds a new FulfillmentSummary on every read, and LocalDate.parse expects ISO
 * yyyy-MM-dd creation-date text, throwing DateTimeParseException for anything else.
 */
val PurchaseDetails.fulfillmentSummary: FulfillmentSummary
  get() = FulfillmentSummary(
    orderNumber = orderNo,
    terminalNumber = terminalNumber,
    status = orderSummary.status,
    date = LocalDate.parse(orderSummary.creationDate),
    purchaseType = purchaseType,
    windowDate = orderSummary.pickupDate.parseLocalDateOrNull(),
    windowStartTime = orderSummary.pickupBeginTime.parseLocalTimeOrNull(),
    windowEndTime = orderSummary.pickupEndTime.parseLocalTimeOrNull(),
    address = getAddress(),
    total = orderSummary.grandTotal,
    savings = orderSummary.discount,
    itemCount = orderSummary.itemsCount,
    deliverySubStatus = deliverySubStatus
  )
