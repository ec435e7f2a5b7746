package com.taltelin.design.extensions

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.taltelin.design.R

/**
 * The drawable [resId] names, for the theme of this context.
 */
fun Context.getDrawableCompat(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(this, resId)

/**
 * The drawable [resId] names, for the theme of [view]'s context.
 */
fun getDrawable(view: View, @DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(view.context, resId)

/**
 * The string at [index], or [defaultValue] when the attribute is not set.
 */
fun TypedArray.getString(index: Int, defaultValue: String): String = getString(index) ?: defaultValue

/**
 * Whether any accessibility service (such as a screen reader) is on.
 */
fun Context.isAccessibilityEnabled(): Boolean =
    (getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.isEnabled == true

/**
 * Whether any accessibility service (such as a screen reader) is on.
 */
val Context.isAccessibilityEnabled: Boolean
    @JvmName("accessibilityEnabled") get() = isAccessibilityEnabled()

/**
 * The opacity of an enabled component: fully opaque.
 */
@Suppress("UNUSED_PARAMETER")
fun getDefaultOpacity(context: Context): Float = 1f

/**
 * The opacity the float dimension [resId] holds, such as `kds_opacity_disabled`.
 */
fun getOpacity(context: Context, @DimenRes resId: Int): Float =
    TypedValue().also { context.resources.getValue(resId, it, true) }.float

/**
 * Enables this view and shows it at full opacity.
 */
fun View.enable() {
    isEnabled = true
    alpha = getDefaultOpacity(context)
}

/**
 * Disables this view and shows it at the disabled opacity.
 */
fun View.disable() {
    isEnabled = false
    alpha = getOpacity(context, R.dimen.kds_opacity_disabled)
}

/**
 * Enables or disables this view, see [enable] and [disable].
 */
fun View.setEnabledState(enabled: Boolean) {
    if (enabled) enable() else disable()
}
