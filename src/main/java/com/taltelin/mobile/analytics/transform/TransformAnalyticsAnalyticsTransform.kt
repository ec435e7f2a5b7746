@file:JvmName("TransformAnalyticsAnalyticsTransform")

package com.taltelin.mobile.analytics.transform

import java.util.Locale

/**
 * Return a String in lower case using the locale ROOT
 */
fun String.getAnalyticsLowerCase(): String = this.lowercase(Locale.ROOT)

/**
 * Return a String with the "-" removed and up to the first 20 characters.
 */
fun String.getAnalyticsBasketID(): String = this.replace("-", "").take(20)

/**
 * Return a String with the "-" removed and up to the first 20 characters.
 */
fun String.getAnalyticsBagID(): String = this.getAnalyticsBasketID()

/**
 * Return a String with the "-" removed and up to the first 20 characters.
 */
fun String.getAnalyticsOrderID(): String = this.replace("-", "").take(20)
