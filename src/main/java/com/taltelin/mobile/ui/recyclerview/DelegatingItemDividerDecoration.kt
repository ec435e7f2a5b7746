/*
 * Adds a divider to chosen rows of a RecyclerView. getItemOffsets reserves the divider's height
 * above or below each picked row, and onDraw paints the drawable into that gap for each child on
 * screen. Both methods ask the same decider by adapter position, so the space and the line go to
 * the same rows.
 */
package com.taltelin.mobile.ui.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws the theme's list divider at the rows its [DividerDecider] picks: above them when
 * [drawAbove], below them otherwise, inset on the left and the right by [insetPx].
 */
class DelegatingItemDividerDecoration(
    context: Context,
    private val drawAbove: Boolean,
    private val insetPx: Int,
    private val decider: DividerDecider
) : RecyclerView.ItemDecoration() {

    /**
     * Picks the rows that get a divider, by adapter position.
     */
    fun interface DividerDecider {
        fun hasDivider(position: Int): Boolean
    }

    /**
     * Read once from the context's theme, and the typed array is recycled at once. A theme without
     * android:listDivider leaves this null, which turns the decoration off in both methods.
     */
    private val divider: Drawable? = context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider)).let {
        val drawable = it.getDrawable(0)
        it.recycle()
        drawable
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A negative intrinsic height counts as 0. At 0 no space is reserved and the decider is
        // not asked.
        val height = divider?.intrinsicHeight?.coerceAtLeast(0) ?: 0
        if (height == 0 || !decider.hasDivider(parent.getChildAdapterPosition(view))) {
            outRect.setEmpty()
            return
        }
        if (drawAbove) outRect.set(0, height, 0, 0) else outRect.set(0, 0, 0, height)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val height = divider.intrinsicHeight
        val left = parent.paddingLeft + insetPx
        val right = parent.width - parent.paddingRight - insetPx
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (!decider.hasDivider(parent.getChildAdapterPosition(child))) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Example: with drawAbove, child.top 100, topMargin 4 and height 2, top is 94, so the
            // line fills 94 to 96, just above the margin. Adding translationY keeps the line with
            // a row that is being animated.
            val top = if (drawAbove) {
                child.top - params.topMargin - height
            } else {
                child.bottom + params.bottomMargin
            } + child.translationY.toInt()
            divider.setBounds(left, top, right, top + height)
            divider.draw(canvas)
        }
    }
}
