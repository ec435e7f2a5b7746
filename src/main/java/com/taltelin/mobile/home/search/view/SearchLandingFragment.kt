/*
 * The fragment builds a single RecyclerView in code and fills it through one adapter from two
 * sources: the search history read from the shared view model, and the suggestion data that view
 * model publishes. Each submit replaces the whole list. The query of the last suggestion data is
 * kept, so that resuming reloads the history only when no text is typed, and so that a tap reports
 * the typed text next to the tapped term.
 */
package com.taltelin.mobile.home.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.PreviousSearchListItemBinding
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.home.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject

/**
 * What the search screen shows before a search runs: while the customer types, the terms
 * suggested for the text; with no text, the customer's earlier searches. Tapping a term searches
 * it (the host activity runs the search on the view model's suggestion click event).
 */
class SearchLandingFragment : BaseFragment() {

    /**
     * The view model delegate below reads this lazily, so it has to be set before onViewCreated
     * first reads the view model.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with the search activity, which runs the searches.
     */
    private val viewModel by activityViewModels<BaseSearchViewModel> { viewModelFactory }

    /**
     * The query of the last suggestion data received; it stays empty until one arrives, so a
     * history row tapped before any typing reports an empty original term.
     */
    private var query: String = ""

    /**
     * Created with the fragment rather than the view, so a recreated RecyclerView gets the same
     * adapter and its list.
     */
    private val searchItemsAdapter = SearchItemsAdapter { item, position -> onSearchItemClicked(item, position) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(inflater.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutManager = LinearLayoutManager(inflater.context)
        adapter = searchItemsAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // History goes in first. If the suggestion LiveData already holds a value, observing
        // delivers it at once, and showSuggestions replaces the history when its query is not
        // blank.
        showPreviousSearches()
        viewModel.empathyPredictiveSearchLiveData.observe(viewLifecycleOwner) { showSuggestions(it) }
    }

    override fun onResume() {
        super.onResume()
        // A search made since the fragment was last shown is among the earlier searches now.
        if (query.isBlank()) showPreviousSearches()
    }

    private fun showSuggestions(predictiveSearchData: EmpathyPredictiveSearchData) {
        query = predictiveSearchData.query
        // Clearing the text brings the history back instead of leaving an empty suggestion list.
        if (query.isBlank()) {
            showPreviousSearches()
        } else {
            searchItemsAdapter.submit(predictiveSearchData.data)
        }
    }

    private fun showPreviousSearches() {
        searchItemsAdapter.submit(
            viewModel.getDeepSearchHistory().map { SearchItem(it, SearchItem.TYPE_PREVIOUS_SEARCH) }
        )
    }

    private fun onSearchItemClicked(item: SearchItem, position: Int) {
        viewModel.suggestionClickEvent.value = EmpathyClickEvent(
            searchTerm = item.term,
            itemIndex = position,
            originalSearchTerm = query
        )
    }

    /**
     * One row a term: a search icon and the term.
     */
    private class SearchItemsAdapter(
        private val onItemClick: (item: SearchItem, position: Int) -> Unit
    ) : RecyclerView.Adapter<SearchItemsAdapter.SearchItemViewHolder>() {

        private var items: List<SearchItem> = emptyList()

        fun submit(items: List<SearchItem>) {
            // Copied so that later changes to the caller's list do not alter rows the adapter has
            // not been told about.
            this.items = items.toList()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchItemViewHolder =
            SearchItemViewHolder(
                PreviousSearchListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        override fun onBindViewHolder(holder: SearchItemViewHolder, position: Int) {
            val item = items[position]
            holder.binding.previousSearchQuery.text = item.term
            holder.binding.previousSearchIcon.setImageResource(R.drawable.kds_icons_search)
            holder.binding.root.setOnClickListener {
                // Read at click time, since the list may have been replaced after this row was
                // bound. NO_POSITION means the row is on its way out, and the tap is dropped.
                val adapterPosition = holder.bindingAdapterPosition
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClick(items[adapterPosition], adapterPosition)
                }
            }
        }

        override fun getItemCount(): Int = items.size

        class SearchItemViewHolder(val binding: PreviousSearchListItemBinding) :
            RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        fun build(): SearchLandingFragment = SearchLandingFragment()
    }
}
