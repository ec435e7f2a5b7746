package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * Formatting shared by the scenarios for the strings they report.
 */
object StringUtil {

    /**
     * Longest id the analytics service accepts.
     */
    private const val ID_LENGTH = 20

    /**
     * Separator of the values of a list reported as one string.
     */
    private const val LIST_SEPARATOR = "|"

    /**
     * Encodes a basket, bag or order id to the form analytics accepts: dashes removed, then cut
     * to 20 characters, so a UUID keeps its first 20 hex digits.
     */
    @JvmStatic
    fun encodeIdString(id: String): String = id.replace("-", "").take(ID_LENGTH)

    /**
     * Joins [values] with "|" in list order; null when there is nothing to join.
     */
    @JvmStatic
    fun joinListOfStrings(values: List<String>?): String? =
        values?.takeIf { it.isNotEmpty() }?.joinToString(LIST_SEPARATOR)
}
