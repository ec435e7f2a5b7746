package com.taltelin.mobile.checkout.extensions

import java.util.Locale

/**
 * The amount as dollars with two decimals, e.g. 18.0 gives "$18.00".
 */
fun Double.twoDigitDollarFormat(): String = String.format(Locale.US, "$%.2f", this)

/**
 * [amount] as dollars with two decimals, e.g. 18.0 gives "$18.00".
 */
@JvmName("formatTwoDigitDollars")
fun twoDigitDollarFormat(amount: Double): String = amount.twoDigitDollarFormat()

/**
 * A cost as the checkout service sends it ("12.50") as a number; null when there is no cost or
 * it is not a number.
 */
fun String?.toCostValue(): Double? = this?.trim()?.toDoubleOrNull()
