/*
 * Each constant is a string literal equal to its own name in lower case. Because they are const
 * val, the value is inlined at every use site, so changing one changes that key everywhere it is
 * used.
 */
package com.taltelin.mobile.optup.util

/**
 * Constants needed for the Nutrition Insights Feature
 */
object OptUPConstants {
    const val LOYALTY_ID = "loyalty_id"
    const val START_DATE = "start_date"
    const val END_DATE = "end_date"
    const val LAST_RECEIPT_DATE = "last_receipt_date"
    const val RECEIPT_COUNT = "receipt_count"
    const val PRODUCT_COUNT = "product_count"
    const val OVERALL_SCORE = "overall_score"
    const val RECENT_CHANGE = "recent_change"
    const val AVERAGE_SCORE = "average_score"
    const val GOAL_SCORE = "goal_score"
    /**
     * The minimize, moderate and maintain percentage keys differ only in their middle word.
     */
    const val OVERALL_MINIMIZE_PERCENTAGE = "overall_minimize_percentage"
    const val OVERALL_MODERATE_PERCENTAGE = "overall_moderate_percentage"
    const val OVERALL_MAINTAIN_PERCENTAGE = "overall_maintain_percentage"
    const val DATE_RANGE_TYPE = "date_range_type"
}
