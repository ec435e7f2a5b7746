/*
 * Backs one list that switches between two modes, set by updateHistoryData or updateSuggestions.
 * showingHistory, items and query together decide how many rows there are and what each row is.
 * getItemCount and getItemViewType map positions to rows; onCreateViewHolder picks a layout for
 * each row type and onBindViewHolder fills it. In history mode positions are shifted by one for
 * the header. Every update rebinds the whole list.
 */
package com.taltelin.mobile.home.search

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption
import com.taltelin.mobile.home.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.ui.extensions.inflate

/**
 * The terms the search screen offers before a search: the customer's previous searches (under a
 * header, with a "clear all" row after them), or, while typing, the suggestions for what was typed
 * (a "no suggestions" row when there are none). A tap on a term reports it to [onItemClick] with
 * its position among the terms and what had been typed; "clear all" calls [onClearAll].
 */
class SearchResultItemAdapter(
    private val onItemClick: (
        searchTerm: String,
        predictiveOption: PredictiveOption?,
        itemIndex: Int?,
        originalSearchTerm: String
    ) -> Unit,
    private val onClearAll: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The terms of the current mode; in history mode row i + 1 shows items[i].
     */
    private var items: List<SearchItem> = emptyList()
    private var showingHistory = true
    /**
     * What was typed for the current suggestions. It is empty in history mode, so a tap on a
     * previous search reports an empty original term.
     */
    private var query = ""

    /**
     * Shows the customer's previous searches.
     */
    fun updateHistoryData(items: List<SearchItem>) {
        this.items = items
        showingHistory = true
        query = ""
        notifyDataSetChanged()
    }

    /**
     * Shows the suggestions for what the customer typed.
     */
    fun updateSuggestions(data: EmpathyPredictiveSearchData) {
        items = data.data
        showingHistory = false
        query = data.query
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = when {
        // For example, history with 3 terms has 5 rows: a header, the 3 terms and clear all. Empty
        // history shows no rows, not even the header. Suggestions with 4 terms give 4 rows, and
        // with none give 1 row.
        showingHistory && items.isEmpty() -> 0
        showingHistory -> items.size + 2
        items.isEmpty() -> 1
        else -> items.size
    }

    override fun getItemViewType(position: Int): Int = when {
        showingHistory && position == 0 -> VIEW_TYPE_HEADER
        // With 3 history terms the clear-all row is at position 4, one past the last term.
        showingHistory && position == items.size + 1 -> VIEW_TYPE_CLEAR_ALL
        !showingHistory && items.isEmpty() -> VIEW_TYPE_EMPTY
        else -> VIEW_TYPE_ITEM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        // The header and clear-all rows share a layout but have separate view types, so a recycled
        // row is always rebound with the right kind of click handling.
        VIEW_TYPE_HEADER, VIEW_TYPE_CLEAR_ALL -> TextRowViewHolder(parent.inflate(R.layout.home_search_tab_header), R.id.text1)
        VIEW_TYPE_EMPTY -> TextRowViewHolder(
            parent.inflate(R.layout.home_predictive_search_items_empty_row),
            R.id.predictive_search_no_results
        )
        else -> SearchItemViewHolder(parent.inflate(R.layout.previous_search_list_item))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context = holder.itemView.context
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> (holder as TextRowViewHolder).bind(
                context.getString(R.string.search_previous_searches_header),
                null
            )
            VIEW_TYPE_CLEAR_ALL -> (holder as TextRowViewHolder).bind(
                context.getString(R.string.search_previous_searches_clear_all)
            ) { onClearAll() }
            // The typed query is formatted into the "no suggestions" message.
            VIEW_TYPE_EMPTY -> (holder as TextRowViewHolder).bind(
                context.getString(R.string.search_suggestions_none, query),
                null
            )
            else -> {
                // The index among the terms is 0-based: in history mode row 1 shows term 0.
                val index = if (showingHistory) position - 1 else position
                (holder as SearchItemViewHolder).bind(items[index], index)
            }
        }
    }

    private class TextRowViewHolder(itemView: View, textId: Int) : RecyclerView.ViewHolder(itemView) {
        private val text = itemView.findViewById<TextView>(textId)

        fun bind(value: String, onClick: (() -> Unit)?) {
            text.text = value
            // Rows are recycled, so a row with no action drops any listener and clickability that
            // a previous bind left on it.
            if (onClick == null) {
                itemView.setOnClickListener(null)
                itemView.isClickable = false
            } else {
                itemView.setOnClickListener { onClick() }
            }
        }
    }

    private inner class SearchItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon = itemView.findViewById<ImageView>(R.id.previous_search_icon)
        private val term = itemView.findViewById<TextView>(R.id.previous_search_query)

        fun bind(item: SearchItem, index: Int) {
            term.text = item.term
            icon.setImageResource(R.drawable.kds_icons_search)
            // query is read when the row is tapped, not when it is bound. The predictive option is
            // always null for these rows.
            itemView.setOnClickListener { onItemClick(item.term, null, index, query) }
        }
    }

    private companion object {
        /**
         * Positions map to these values only through getItemViewType, which onBindViewHolder also
         * calls.
         */
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_CLEAR_ALL = 2
        const val VIEW_TYPE_EMPTY = 3
    }
}
