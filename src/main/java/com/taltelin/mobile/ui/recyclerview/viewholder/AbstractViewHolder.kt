package com.taltelin.mobile.ui.recyclerview.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Base view holder of the app's lists. In a [StaggeredGridLayoutManager], a holder made with
 * [fullSpan] spans all the columns instead of one.
 */
abstract class AbstractViewHolder @JvmOverloads constructor(
    itemView: View,
    private val fullSpan: Boolean = false
) : RecyclerView.ViewHolder(itemView) {

    init {
        applyFullSpan()
    }

    /**
     * Called by subclasses first when they bind an item: a full-span holder makes sure its layout
     * params still span all the columns, since the layout manager may have replaced them while the
     * holder was recycled.
     */
    open fun bind() {
        applyFullSpan()
    }

    private fun applyFullSpan() {
        if (!fullSpan) return
        when (val params = itemView.layoutParams) {
            is StaggeredGridLayoutManager.LayoutParams -> params.isFullSpan = true
            null -> itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { isFullSpan = true }
            else -> itemView.layoutParams = StaggeredGridLayoutManager.LayoutParams(params).apply { isFullSpan = true }
        }
    }
}
