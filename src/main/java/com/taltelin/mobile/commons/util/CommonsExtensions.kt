package com.taltelin.mobile.commons.util

/**
 * Joins the parts with "_", e.g. a UPC and a division-store number into one key.
 */
fun appendWithUnderScore(vararg parts: String?): String = parts.joinToString("_") { it.orEmpty() }

/**
 * @return true when the receiver is null.
 */
fun Any?.isNull(): Boolean = this == null

/**
 * @return true when the value is null.
 */
@JvmName("isNullValue")
fun isNull(value: Any?): Boolean = value == null

/**
 * @return the text of the receiver, or "" for null.
 */
fun Any?.toStringOrEmpty(): String = this?.toString().orEmpty()
