/*
 * Lists previous in-store search queries and predictive suggestions in a RecyclerView, backed by
 * InStoreSearchHistoryViewModel. onCreate builds the adapter with two callbacks: a tapped item
 * starts a product search, and clearing wipes the history and sends analytics. The observers
 * registered in onCreate push history and suggestion updates into that adapter, and onViewCreated
 * attaches it to the list. The adapter must therefore exist before the view is built.
 */
package com.taltelin.mobile.instore.map.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.PredictiveOption
import com.taltelin.mobile.home.search.SearchResultItemAdapter
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.instore.map.models.InStoreSearchHistoryViewModel
import com.taltelin.mobile.ui.BaseFragment
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
class InStorePreviousSearchQueryListFragment :
    BaseFragment(R.layout.in_store_previous_search_query_list_fragment) {

    lateinit var adapter: SearchResultItemAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val viewModel: InStoreSearchHistoryViewModel by viewModels {
        viewModelFactory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The first lambda passes all four click values through unchanged, and the trailing lambda
        // handles clearing.
        adapter = SearchResultItemAdapter(
            { searchTerm, predictiveOption, itemIndex, originalSearchTerm ->
                onItemClick(
                    searchTerm,
                    predictiveOption,
                    itemIndex,
                    originalSearchTerm
                )
            }
        ) {
            clearPreviousSearches()
        }

        setUpObservers()
    }

    /**
     * The adapter callback always passes all four arguments, so these defaults apply only to other
     * callers.
     */
    private fun onItemClick(
        itemSearchTerm: String,
        predictiveOption: PredictiveOption? = null,
        itemIndex: Int? = null,
        originalSearchTerm: String = ""
    ) {
        viewModel.performProductSearch(
            itemSearchTerm,
            EmpathyClickEvent(
                searchTerm = itemSearchTerm,
                predictiveOption = predictiveOption,
                itemIndex = itemIndex,
                originalSearchTerm = originalSearchTerm
            )
        )
    }

    private fun setUpObservers() {
        // These observers use the fragment as lifecycle owner, not the view. They stay active
        // across view recreation and keep updating the retained adapter.
        viewModel.searchHistory.observe(this, { adapter.updateHistoryData(it) })
        viewModel.empathyPredictiveSearchLiveData.observe(this) {
            adapter.updateSuggestions(it)
        }
        // This call comes after both observers are attached, once per fragment creation.
        viewModel.startObservingForStates()
    }

    private fun clearPreviousSearches() {
        viewModel.clearDeepSearchHistory()
        viewModel.sendClearAllAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView()
            .findViewById<RecyclerView>(R.id.rv_previous_search_queries)
            .adapter = adapter
    }
}
