package com.taltelin.mobile.mypurchases.common.utility

import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails
import com.taltelin.mobile.returns.model.ReturnableItem
import com.taltelin.mobile.returns.model.ReturnableOrder
import org.threeten.bp.LocalDate

/**
 * The order as the returns flow takes it: its refundable items, with nothing chosen to return yet.
 * Items without a line item reference cannot be named in a return request and are left out.
 */
internal fun PurchaseDetails.toReturnableOrder() = ReturnableOrder(
    items = items
        .filter { it.quantityRefundable > 0 && it.lineItemReference != null }
        .map { item ->
            ReturnableItem(
                upc = item.upc,
                description = item.title.orEmpty(),
                lineItemReference = item.lineItemReference,
                refundableQuantity = item.quantityRefundable,
                refundedQuantity = item.quantityRefunded,
                imageURL = item.primaryThumbnailUrl.orEmpty(),
                unitPrice = item.unitPrice,
                sellerName = item.marketplace?.sellerName,
                sellerId = item.marketplace?.sellerId
            )
        },
    subOrderID = orderNo,
    kcpOrderID = orderSummary.kcpOrderId ?: orderNo,
    version = orderSummary.version.orEmpty(),
    orderDate = LocalDate.parse(orderSummary.creationDate)
)
