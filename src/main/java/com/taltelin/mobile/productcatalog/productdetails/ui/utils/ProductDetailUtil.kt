package com.taltelin.mobile.productcatalog.productdetails.ui.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Helpers of the product details screen for its ratings and reviews.
 */
object ProductDetailUtil {

    private const val RATING_DECIMALS = 1
    private const val CHECK_DIGIT_MODULUS = 10
    private const val ODD_POSITION_WEIGHT = 3

    /**
     * The average rating as shown, to one decimal, halves rounded up (4.25 gives 4.3); 0 when
     * there is none.
     */
    @JvmStatic
    fun roundUpRating(rating: Float?): Double =
        rating?.let { BigDecimal(it.toString()).setScale(RATING_DECIMALS, RoundingMode.HALF_UP).toDouble() } ?: 0.0

    /**
     * The product code as the reviews service knows it: the UPC followed by its GS1 check digit.
     * Digits are weighted 3 and 1 alternately from the right; the check digit brings their sum
     * to a multiple of ten.
     *
     * @return the code with its check digit, or null when [upc] is not a number
     */
    @JvmStatic
    fun addCheckDigitToUpc(upc: String?): String? {
        if (upc.isNullOrEmpty() || !upc.all { it.isDigit() }) {
            return null
        }
        val sum = upc.reversed().mapIndexed { index, digit ->
            val value = digit - '0'
            if (index % 2 == 0) value * ODD_POSITION_WEIGHT else value
        }.sum()
        val checkDigit = (CHECK_DIGIT_MODULUS - sum % CHECK_DIGIT_MODULUS) % CHECK_DIGIT_MODULUS
        return upc + checkDigit
    }
}
