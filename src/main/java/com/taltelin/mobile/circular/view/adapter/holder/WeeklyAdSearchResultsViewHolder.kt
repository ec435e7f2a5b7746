package com.taltelin.mobile.circular.view.adapter.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * The view holder for search results
 */
class WeeklyAdSearchResultsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Nothing to bind; the layout holds no per-item data.
     */
    fun bind() {
    }
}
