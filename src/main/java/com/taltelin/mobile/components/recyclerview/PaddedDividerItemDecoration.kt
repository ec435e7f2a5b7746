/*
 * Reserves space under chosen rows and paints the theme's list divider there, inset by the start
 * and end paddings. Both getItemOffsets and onDraw go through hasDivider, which maps a child to
 * its adapter position and view type and defers to the DecorationAdapter, so the space and the
 * drawing cover the same rows. Without a context or a divider drawable, both return early and add
 * nothing.
 */
package com.taltelin.mobile.components.recyclerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * Draws the theme's list divider below the rows that the adapter asks for, inset on the left
 * and the right by the given paddings (16dp by default).
 */
class PaddedDividerItemDecoration @JvmOverloads constructor(
    context: Context?,
    private val adapter: DecorationAdapter,
    @DimenRes startPaddingRes: Int = R.dimen.kds_size_16,
    @DimenRes endPaddingRes: Int = R.dimen.kds_size_16
) : RecyclerView.ItemDecoration() {

    /**
     * Tells which rows get a divider.
     */
    interface DecorationAdapter {
        /**
         * Whether the row of the view type at the adapter position gets a divider below it.
         */
        fun shouldShowDecoration(viewType: Int, adapterPos: Int): Boolean
    }

    /**
     * The styled array is recycled as soon as index 0 is read; a theme without listDivider leaves
     * divider null.
     */
    private val divider: Drawable? = context?.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))?.let {
        val drawable = it.getDrawable(0)
        it.recycle()
        drawable
    }

    /**
     * A null context gives zero padding, so the divider spans the list's padded width.
     */
    private val startPadding = context?.resources?.getDimensionPixelSize(startPaddingRes) ?: 0
    private val endPadding = context?.resources?.getDimensionPixelSize(endPaddingRes) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        if (hasDivider(view, parent)) {
            // Drawables without an intrinsic size report -1, so the clamp keeps the bottom offset
            // from going negative.
            outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(0))
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val divider = divider ?: return
        val left = parent.paddingLeft + startPadding
        val right = parent.width - parent.paddingRight - endPadding
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (!hasDivider(child, parent)) {
                continue
            }
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The divider follows the child's translation so it moves with animating rows; e.g.
            // bottom 200, bottomMargin 8 and translationY 4.6 give top 212, since toInt truncates
            // 4.6 to 4.
            val top = child.bottom + params.bottomMargin + child.translationY.toInt()
            divider.setBounds(left, top, right, top + divider.intrinsicHeight)
            divider.draw(canvas)
        }
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        // Children without an adapter position get no divider and no offset.
        if (position == RecyclerView.NO_POSITION) {
            return false
        }
        // With no adapter attached, no view type is known, so no divider is drawn.
        val viewType = parent.adapter?.getItemViewType(position) ?: return false
        return adapter.shouldShowDecoration(viewType, position)
    }
}
