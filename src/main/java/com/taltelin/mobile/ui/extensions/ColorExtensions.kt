package com.taltelin.mobile.ui.extensions

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

/**
 * The color written in the string ("#RRGGBB" or "#AARRGGBB"), or the theme's color at
 * [fallbackAttr] when the string is no color.
 */
@ColorInt
fun Context.convertStringToColor(color: String?, @AttrRes fallbackAttr: Int): Int {
    if (!color.isNullOrBlank()) {
        try {
            return Color.parseColor(color)
        } catch (ex: IllegalArgumentException) {
            // Not a color: the fallback below.
        }
    }
    val value = TypedValue()
    return if (theme.resolveAttribute(fallbackAttr, value, true)) {
        if (value.resourceId != 0) getColor(value.resourceId) else value.data
    } else {
        Color.BLACK
    }
}
