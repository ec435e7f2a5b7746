/*
 * Maps a purchase's order summary onto a CostSummary, whose constructor then builds the ViewModel
 * the cost summary view reads.
 */
@file:JvmName("CostSummaryKt")

package com.taltelin.mobile.mypurchases.details.model

import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails

/**
 * Creates an instance of [CostSummary] from the receiver [PurchaseDetails].
 */
fun PurchaseDetails.getCostSummary(): CostSummary {
    return orderSummary.run {
        // The fee is the charge minus the discounted amount (10.0 - 3.0 gives 7.0), and the full
        // charge is kept as the old fee only when hasServiceChargeDiscount is true.
        CostSummary(
            subTotal = lineSubTotal,
            tax = taxTotal,
            serviceFee = serviceCharge - discountedServiceCharge,
            oldServiceFee = if (hasServiceChargeDiscount) serviceCharge else null,
            savings = discount,
            total = grandTotal,
            purchaseType = purchaseType,
            status = status
        )
    }
}
