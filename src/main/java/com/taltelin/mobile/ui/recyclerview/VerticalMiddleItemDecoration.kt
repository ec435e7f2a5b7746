package com.taltelin.mobile.ui.recyclerview

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts [spacingDp] of space between the rows of a vertical list: between them only, none above
 * the first row or below the last.
 */
class VerticalMiddleItemDecoration @JvmOverloads constructor(
    context: Context,
    spacingDp: Int = DEFAULT_SPACING_DP
) : RecyclerView.ItemDecoration() {

    private val spacing = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, spacingDp.toFloat(), context.resources.displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // Each row but the first gets the space above it.
        outRect.set(0, if (position > 0) spacing else 0, 0, 0)
    }

    private companion object {
        const val DEFAULT_SPACING_DP = 8
    }
}
