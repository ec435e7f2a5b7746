package com.taltelin.design.util

import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import kotlin.math.roundToInt

/**
 * This many density-independent pixels, in pixels on the screen of [context].
 */
fun Int.toPx(context: Context): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)
        .roundToInt()

/**
 * Whether this context shows the dark (night) theme.
 */
fun Context.isNightMode(): Boolean =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Whether [context] shows the dark (night) theme.
 */
@JvmName("isNightModeOf")
fun isNightMode(context: Context): Boolean = context.isNightMode()
