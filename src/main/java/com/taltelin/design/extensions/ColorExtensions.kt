package com.taltelin.design.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * The color the theme of this context gives the attribute [attr]: the color resource it points
 * to, or the color value it holds.
 */
@ColorInt
fun Context.resolveColorAttribute(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}

/**
 * The color the theme of [context] gives the attribute [attr].
 */
@ColorInt
@JvmName("resolveColorAttributeOf")
fun resolveColorAttribute(context: Context, @AttrRes attr: Int): Int = context.resolveColorAttribute(attr)

/**
 * The color [resId] names, for the theme of this context.
 */
@ColorInt
fun Context.getColorCompat(@ColorRes resId: Int): Int = ContextCompat.getColor(this, resId)

/**
 * The color state list [resId] names, or null when there is no such resource.
 */
fun Context.getColorStateListSafely(@ColorRes resId: Int): ColorStateList? =
    try {
        ContextCompat.getColorStateList(this, resId)
    } catch (exception: Resources.NotFoundException) {
        null
    }
