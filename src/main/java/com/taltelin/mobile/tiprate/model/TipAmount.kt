package com.taltelin.mobile.tiprate.model

import kotlin.math.roundToLong

/**
 * One tip choice. For [TipType.Percent] the amount is a fraction of the order (0.15 is 15%); for
 * [TipType.Dollar] and [TipType.Other] it is dollars.
 */
data class TipAmount(
    val type: TipType,
    val amount: Double
) {
    /**
     * The tip in dollars for an order of [totalBeforeTip], rounded to cents.
     */
    fun dollarsFor(totalBeforeTip: Double): Double {
        val dollars = when (type) {
            TipType.Percent -> totalBeforeTip * amount
            TipType.Dollar, TipType.Other -> amount
        }
        return (dollars * 100).roundToLong() / 100.0
    }
}
