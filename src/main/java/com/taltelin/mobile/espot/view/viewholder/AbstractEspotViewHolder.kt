package com.taltelin.mobile.espot.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Base of the eSpot view holders.
 *
 * @param isFullSpan whether the eSpot takes the whole width of a grid (a banner) rather than one
 *   cell (a carousel item).
 */
abstract class AbstractEspotViewHolder(
    view: View,
    private val isFullSpan: Boolean
) : RecyclerView.ViewHolder(view), EspotViewHolder {

    /**
     * Common setup before the eSpot is shown: in a staggered grid, a full-span eSpot spans all
     * columns.
     */
    open fun bind() {
        (itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.let {
            if (it.isFullSpan != isFullSpan) {
                it.isFullSpan = isFullSpan
                itemView.layoutParams = it
            }
        }
    }
}
