/*
 * Exposes a purchase's refund subtotal and tax as a RefundSummary, rebuilt on each read.
 */
@file:JvmName("RefundSummaryKt")

package com.taltelin.mobile.mypurchases.details.model

import com.taltelin.mobile.mypurchases.common.model.PurchaseDetails

val PurchaseDetails.refundSummary: RefundSummary
  get() {
    return RefundSummary(
      subtotal = refundSubtotalAmount,
      tax = refundTaxAmount
    )
  }
