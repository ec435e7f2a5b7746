package com.taltelin.design.util

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes

/**
 * Resource lookups that never throw.
 */
object ResourceUtils {

    /**
     * The string [resId] names, or an empty string when [resId] is 0 or names no string.
     */
    @JvmStatic
    fun resolveStringResourceSafely(context: Context, @StringRes resId: Int): String {
        if (resId == 0) return ""
        return try {
            context.getString(resId)
        } catch (exception: Resources.NotFoundException) {
            ""
        }
    }
}
