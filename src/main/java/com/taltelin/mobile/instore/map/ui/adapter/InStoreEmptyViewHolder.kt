/*
 * Shows the no-results row of the in-store search list, filling its single text view with a
 * formatted message that embeds the search term passed to bind.
 */
package com.taltelin.mobile.instore.map.ui.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R

/**
 * ViewHolder for an empty search view
 */
internal class InStoreEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val searchTermText: TextView = itemView.findViewById(R.id.empty_search_term)

    /**
     * Bind data to ViewHolder
     */
    fun bind(searchTerm: String) {
        searchTermText.text = itemView.context.getString(R.string.in_store_no_search_result, searchTerm)
    }
}
