/*
 * Holds a price as a display string plus optional whole and fractional parts, built by the
 * setPrice factories. The companion Double version truncates to cents before formatting, with
 * grouping in the display string and whole part; the String versions keep only the display text.
 */
package com.taltelin.design.components

import java.math.RoundingMode

public data class KdsPriceModel(
    val displayPrice: String?,
    val priceInt: String? = null,
    val priceDecimal: String? = null,
) {
    public fun setPrice(price: Double): KdsPriceModel {
        val displayPrice = String.format("$%.2f", price)
        val priceInt = price.toInt().toString()
        // The fractional part is the last two characters of the formatted string, which are always
        // the two cent digits from the "%.2f" pattern.
        val priceDecimal = displayPrice.substring(displayPrice.length - 2)
      return copy(displayPrice = displayPrice, priceInt = priceInt, priceDecimal = priceDecimal)
    }

    public fun setPrice(price: String): KdsPriceModel {
      return copy(displayPrice = price)
    }

    public companion object {
        private const val DECIMAL_FORMAT = "%,d"
        private const val PRICE_FORMAT = "$%,.2f"

        public fun setPrice(price: Double): KdsPriceModel {
            // Rounding DOWN truncates rather than rounds, so 1234.567 becomes 1234.56, giving
            // "$1,234.56", priceInt "1,234" and priceDecimal "56" where the locale groups with
            // commas.
            val roundPrice = price.toBigDecimal().setScale(2, RoundingMode.DOWN).toDouble()
            val displayPrice = String.format(PRICE_FORMAT, roundPrice)
            val priceDecimal = displayPrice.substring(displayPrice.length - 2)
            val priceInt = String.format(DECIMAL_FORMAT, roundPrice.toInt())
            return KdsPriceModel(displayPrice= displayPrice, priceInt = priceInt, priceDecimal = priceDecimal) }

        public fun setPrice(price: String): KdsPriceModel = KdsPriceModel(displayPrice= price)
    }
}
