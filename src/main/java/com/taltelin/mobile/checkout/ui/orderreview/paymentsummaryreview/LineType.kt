package com.taltelin.mobile.checkout.ui.orderreview.paymentsummaryreview

/**
 * Kinds of payment summary row; the summary is sorted by [position], so rows appear as
 * subtotals, a gap, fees, savings, tax, a gap and the total.
 */
enum class LineType(val position: Int) {
    SUBTOTAL(0),
    SUBTOTAL_GAP(1),
    FEE(2),
    PROMO(3),
    TAX(4),
    TOTAL_GAP(5),
    TOTAL(6)
}
