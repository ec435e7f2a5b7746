@file:JvmName("SummaryFactories")

package com.taltelin.mobile.mypurchases.details.model

import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails

/**
 * The refund summary of the order; see [refundSummary].
 */
fun PurchaseDetails.getRefundSummary(): RefundSummary = refundSummary

/**
 * The fulfillment summary of [details]; see [fulfillmentSummary].
 */
fun getFulfillmentSummary(details: PurchaseDetails): FulfillmentSummary = details.fulfillmentSummary
