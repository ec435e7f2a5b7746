/*
 * Gives chosen rows of a RecyclerView a bottom offset of paddingTop plus the line plus
 * paddingBottom, and paints a filled rectangle of the paint's color into that gap, across the
 * list's width between its paddings. getItemOffsets and onDraw read the same padding fields. A
 * change made after layout shows once the list lays out again.
 */
package com.taltelin.mobile.ui.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one-pixel-wide (1dp) line of [color] below the rows that [showDivider] picks (every row
 * by default), with room of [setPadding] above and below the line.
 */
class SimpleDividerItemDecoration @JvmOverloads constructor(
    context: Context,
    @ColorInt color: Int = defaultColor(context),
    private val showDivider: (position: Int) -> Boolean = { true }
) : RecyclerView.ItemDecoration() {

    private val paint = Paint().apply {
        this.color = color
        style = Paint.Style.FILL
    }

    // 1dp in pixels, truncated but at least 1. At density 0.75 this gives 0.75, then 0, raised to
    // 1. At 2.625 it gives 2.
    private val thickness = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics
    ).toInt().coerceAtLeast(1)

    private var paddingTop = 0
    private var paddingBottom = 0

    /**
     * Room, in pixels, above and below the line.
     */
    fun setPadding(top: Int = paddingTop, bottom: Int = paddingBottom) {
        // Each argument defaults to the current value, so setPadding(bottom = 6) changes only the
        // bottom.
        paddingTop = top
        paddingBottom = bottom
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (showDivider(parent.getChildAdapterPosition(view))) {
            // Example: paddings 4 and 6 with a 3-pixel line reserve 13 pixels under the row.
            outRect.set(0, 0, 0, paddingTop + thickness + paddingBottom)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (!showDivider(parent.getChildAdapterPosition(child))) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line starts paddingTop below the row's bottom margin, inside the gap reserved by
            // getItemOffsets. Adding translationY keeps it with a row that is being animated.
            val top = child.bottom + params.bottomMargin + paddingTop + child.translationY
            canvas.drawRect(left, top, right, top + thickness, paint)
        }
    }

    private companion object {
        /**
         * The theme's divider color (android:colorControlNormal's), or light gray.
         */
        @ColorInt
        fun defaultColor(context: Context): Int {
            val value = TypedValue()
            // With resolveRefs true, references are followed. A color resource leaves its id set,
            // and getColor reads it; an inline color has id 0 and its value is in data.
            return if (context.theme.resolveAttribute(android.R.attr.colorControlNormal, value, true)) {
                if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
            } else {
                android.graphics.Color.LTGRAY
            }
        }
    }
}
