package com.taltelin.design.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat

/**
 * An icon button with no visible frame ("implied"): only a round highlight in the pressed color
 * shows that it is a button.
 */
class KdsImpliedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    init {
        // Until a pressed color is set, the theme's highlight color is used.
        val highlight = TypedValue()
        context.theme.resolveAttribute(android.R.attr.colorControlHighlight, highlight, true)
        setPressedColor(
            if (highlight.resourceId != 0) ContextCompat.getColor(context, highlight.resourceId)
            else highlight.data
        )
    }

    /**
     * Sets the color of the highlight shown while the button is pressed.
     */
    fun setPressedColor(@ColorInt color: Int) {
        val mask = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.WHITE)
        }
        background = RippleDrawable(ColorStateList.valueOf(color), null, mask)
    }
}
