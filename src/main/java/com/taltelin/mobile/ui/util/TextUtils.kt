package com.taltelin.mobile.ui.util

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt
import androidx.core.text.HtmlCompat

/**
 * Helpers for styled text.
 */
object TextUtils {

    /**
     * The HTML string as styled text.
     */
    @JvmStatic
    fun fromHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /**
     * A copy of the text with [length] characters from [start] in the color. The range is kept
     * within the text.
     */
    @JvmStatic
    fun colorText(text: CharSequence, start: Int, length: Int, @ColorInt color: Int): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        val from = start.coerceIn(0, builder.length)
        val to = (start + length).coerceIn(from, builder.length)
        builder.setSpan(ForegroundColorSpan(color), from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }
}
