/*
 * Builds strings for screen readers from string resources. It covers time left until an expiry in
 * hours and minutes, requested, replaced and replacement quantity labels, and content descriptions
 * with hyphens removed.
 */
package com.taltelin.mobile.substitutions.extensions

import android.content.Context
import com.taltelin.mobile.substitutions.R
import org.threeten.bp.ZonedDateTime

object AccessibleUtil {
    fun formatAccessibleTime(expiryDate: ZonedDateTime, context: Context): String {
        // Integer division drops partial minutes. For example, an expiry 7,530 s ahead gives 125
        // min, which is 2 h and 5 min.
        val diffMinutes = (expiryDate.toEpochSecond() - ZonedDateTime.now().toEpochSecond()) / 60
        val hours = (diffMinutes / 60).toInt()
        val minutes = (diffMinutes % 60).toInt()

        // Anything under a minute, or an expiry already past (negative parts), falls through to
        // the no-time-remaining string.
        return when {
            hours > 0 && minutes > 0 ->
                String.format(context.getString(R.string.substitutions_hours_and_minutes), hours, minutes)
            hours > 0 -> String.format(context.getString(R.string.substitutions_hours), hours)
            minutes > 0 -> String.format(context.getString(R.string.substitutions_minutes), minutes)
            else -> context.getString(R.string.substitutions_no_time_remaining)
        }
    }

    fun formatAccessibleQuantity(qty: Int, context: Context): String {
        return context.getString(R.string.substitutions_requested, qty)
    }

    fun formatAccessibleQuantityReplacement(qty: Int, context: Context): String {
        return "$qty ${context.getString(R.string.substitutions_replaced)}"
    }

    fun formatAccessibleReplacedQuantity(qty: Int, context: Context): String {
        return "${context.getString(R.string.substitutions_quantity)} $qty"
    }

    fun formatContentDesc(desc: String): String {
        // Removes every hyphen first and then the case-sensitive "Oz", so "12-Oz" becomes
        // "12ounces".
        return desc.replace("-", "").replace("Oz", "ounces")
    }
}
