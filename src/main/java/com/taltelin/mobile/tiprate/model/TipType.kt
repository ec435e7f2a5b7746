package com.taltelin.mobile.tiprate.model

/**
 * How a tip tag's amount is read: a dollar amount, a fraction of the order total, or an amount the
 * customer types on the "Other" screen.
 */
enum class TipType {
    Dollar,
    Percent,
    Other
}
