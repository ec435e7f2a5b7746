package com.taltelin.mobile.tiprate

import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Sets the text to the string resource [resId] formatted with [formatArgs].
 */
fun TextView.setFormattedText(@StringRes resId: Int, vararg formatArgs: Any) {
    text = context.getString(resId, *formatArgs)
}
