package com.taltelin.design.util

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils

/**
 * Input filter that keeps only the typed or pasted characters that every one of [filterTypes]
 * allows; spans of the kept text are preserved.
 */
class KdsFormFilter(private val filterTypes: List<KdsInputFilterType>) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val kept = SpannableStringBuilder()
        var changed = false
        for (index in start until end) {
            val character = source[index]
            if (filterTypes.all { it.allows(character) }) {
                kept.append(source, index, index + 1)
                if (source is Spanned) {
                    TextUtils.copySpansFrom(source, index, index + 1, null, kept, kept.length - 1)
                }
            } else {
                changed = true
            }
        }
        // Null keeps the input as it is.
        return if (changed) kept else null
    }
}
