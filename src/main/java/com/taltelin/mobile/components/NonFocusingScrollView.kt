package com.taltelin.mobile.components

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * A scroll view that does not scroll by itself to a child that takes focus (a text field
 * focused by the keyboard's next action or restored after rotation); only the user scrolls it.
 */
class NonFocusingScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * Focus changes inside keep the current scroll position.
     */
    override fun requestChildFocus(child: View?, focused: View?) {
        if (focused != null) {
            // Skip NestedScrollView's scroll-to-focused-child, keep the default focus handling.
            val scrollX = scrollX
            val scrollY = scrollY
            super.requestChildFocus(child, focused)
            scrollTo(scrollX, scrollY)
        } else {
            super.requestChildFocus(child, focused)
        }
    }

    /**
     * A rectangle of a child asked to be shown (by a focused field) does not scroll the view.
     */
    override fun requestChildRectangleOnScreen(child: View, rectangle: Rect?, immediate: Boolean): Boolean = false
}
