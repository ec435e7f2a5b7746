package com.taltelin.mobile.coupon.common.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.taltelin.mobile.modality.ModalityType

/**
 * The text of the ways to shop a coupon can be used with, e.g. "In-Store • Pickup • Delivery".
 */
object CouponModalitySpanUtil {

    private const val SEPARATOR = " \u2022 "

    /**
     * The modalities' names in display order, in bold, separated by bullets; empty for none.
     */
    @JvmStatic
    fun getCouponSpan(modalities: List<ModalityType>, context: Context): CharSequence {
        val builder = SpannableStringBuilder()
        ordered(modalities).forEachIndexed { index, modality ->
            if (index > 0) builder.append(SEPARATOR)
            val start = builder.length
            builder.append(modality.displayName)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * The modalities' names for accessibility, e.g. "In-Store, Pickup, Delivery".
     */
    @JvmStatic
    fun getModalityContentDescription(modalities: List<ModalityType>, context: Context): String =
        ordered(modalities).joinToString(", ") { it.displayName }

    /**
     * Without duplicates, in the order of [ModalityType]'s constants.
     */
    private fun ordered(modalities: List<ModalityType>): List<ModalityType> =
        ModalityType.values().filter { it in modalities }
}
