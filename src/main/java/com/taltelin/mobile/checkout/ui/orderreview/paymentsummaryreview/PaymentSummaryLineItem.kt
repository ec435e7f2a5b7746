/*
 * Holds one payment summary row's label, value and line type, with read-only aliases description
 * and amount.
 */
package com.taltelin.mobile.checkout.ui.orderreview.paymentsummaryreview

data class PaymentSummaryLineItem(
    val label: String,
    val value: String,
    val lineType: LineType
) {
    val description: String get() = label
    val amount: String get() = value
}
