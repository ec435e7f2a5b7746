package com.taltelin.mobile.util

import java.util.Locale

/**
 * The amount as dollars with two decimals, e.g. 18.0 gives "$18.00".
 */
fun Double.twoDigitDollarFormat(): String = String.format(Locale.US, "$%.2f", this)
