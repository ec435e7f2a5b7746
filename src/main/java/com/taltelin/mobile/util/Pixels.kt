/*
 * Wraps a pixel count and converts it to and from dp by display density, rounding up.
 */
package com.taltelin.mobile.util

import android.content.Context
import androidx.annotation.Px
import kotlin.math.ceil

inline class Pixels private constructor(@Px val pixels: Int) {
    fun toDp(context: Context) = ceil(pixels / context.resources.displayMetrics.density).toInt()

    companion object {
        // This is the only way to build one. For example, 10 dp at density 2.625 gives 26.25,
        // rounded up to 27 px.
        fun fromDp(context: Context, dp: Int) =
            Pixels(ceil(dp * context.resources.displayMetrics.density).toInt())
    }
}
