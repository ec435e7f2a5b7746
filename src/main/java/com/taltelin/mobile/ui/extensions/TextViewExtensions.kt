package com.taltelin.mobile.ui.extensions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.taltelin.design.extensions.getColor
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.ui.R
import kotlin.math.abs

/**
 * Set text for the view with the provided resource string
 * @param res id of the string resource
 * @param args substitutions for the string being replaced
 */
fun TextView.setText(@StringRes res: Int, vararg args: Any) {
    text = context.getString(res, *args)
}

/**
 * Set text for the view with the provided plural resource string
 * @param res id of the string resource
 * @param count number used to determine which text to use
 * @param args substitutions for the string being replaced
 */
fun TextView.setQuantityText(@PluralsRes res: Int, count: Int, vararg args: Any) {
    // count only picks the plural form. To appear in the text it must also be passed in args, e.g.
    // setQuantityText(res, 3, 3).
    text = resources.getQuantityString(res, count, *args)
}

/**
 * Sets the text of the View with the provided resource string.
 * If the resource id is null or 0, the view is hidden
 * @param res id of the string resource
 */
@BindingAdapter("textOrGone")
fun TextView.setTextOrGone(@StringRes res: Int?) {
    // The spread empty array selects the String-vararg overload. Without it, this call would
    // resolve to itself and recurse.
    setTextOrGone(res, *arrayOf<String>())
}

/**
 * Sets the text of the View.
 * If the string is null or blank, the view is hidden.
 * @param newText text to set for this view.
 */
fun TextView.setTextOrGone(newText: String?) {
    // Hiding does not clear the text, so the previous text stays in the view while it is gone.
    isVisible = !newText.isNullOrBlank()
    if (!newText.isNullOrBlank()) {
        text = newText
    }
}

/**
 * Sets the text of the View with the provided resource string and substitutions.
 * If the resource id is null or 0, the view is hidden
 * @param res id of the string resource
 * @param args substitutions for the string being replaced
 */
fun TextView.setTextOrGone(@StringRes res: Int?, vararg args: String) {
    // 0 is handled like null, since it is never a valid resource id.
    isVisible = res != null && res != 0
    if (res != null && res != 0) {
        text = context.getString(res, *args)
    }
}

/**
 * Sets the textColor of the View using an attribute.
 * @param res id of the attribute for the color
 */
@BindingAdapter("textColorAttr")
fun TextView.setTextColorAttr(@AttrRes res: Int) {
    val typedValue = TypedValue()
    val currentContext = context
    currentContext.theme.resolveAttribute(res, typedValue, true)
    // A literal color in the theme has no resource id; its value is in data
    setTextColor(
        if (typedValue.resourceId == 0) typedValue.data
        else ContextCompat.getColor(currentContext, typedValue.resourceId)
    )
}

@BindingAdapter(value = ["price", "isSavings"], requireAll = false)
fun TextView.setPrice(value: Double, isSavings: Boolean = false) {
    // The sign comes from the format, not the number. For example, -2.5 formats 2.5 with the
    // negative format. A savings value of 2.5 uses the same negative format.
    text = String.format(getPriceFormat(isSavings || value < 0), abs(value))
}

private fun TextView.getPriceFormat(negative: Boolean = false): String = if (negative) {
    context.getString(R.string.common_price_display_format_negative)
} else {
    context.getString(R.string.common_price_display_format)
}

/**
 * Sets the content description as "${textView.text}, ${type}"
 * @param type type of view ex: link, button, etc
 */
@BindingAdapter("contentDescriptionType")
fun TextView.setContentDescriptionType(type: String) {
    // Reads the text at bind time. A later text change does not update the description.
    contentDescription = "$text, $type"
}

fun TextView.setTextViewDrawableColor(@ColorRes color: Int) {
    for (drawable in compoundDrawables) {
        if (drawable != null) {
            // mutate() keeps the tint from spreading to other views that share this drawable's
            // state. Null slots among the four compound drawables are skipped.
            drawable.mutate()?.setColorFilter(
                PorterDuffColorFilter(
                    getColor(color),
                    PorterDuff.Mode.SRC_IN
                )
            )
        }
    }
}

/**
 * Same as setTextViewDrawableColor, but the color is resolved from a theme attribute rather than a
 * color resource.
 */
fun TextView.setTextViewDrawableColorAttr(@AttrRes color: Int) {
    for (drawable in compoundDrawables) {
        if (drawable != null) {
            drawable.mutate()?.setColorFilter(
                PorterDuffColorFilter(
                    context.resolveColorAttribute(color),
                    PorterDuff.Mode.SRC_IN
                )
            )
        }
    }
}

/**
 * Whitespace counts as content, so text of " " is not empty.
 */
fun TextView.isEmpty(): Boolean {
    return text.toString().length == 0
}

fun TextView.isNotEmpty(): Boolean {
    return text.toString().length > 0
}
