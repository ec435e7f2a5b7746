/*
 * Keeps the store-map search panel's history list and predictive suggestions in step with map
 * state changes. startObservingForStates must run first: it collects map states, reloads stored
 * history and resets suggestions when a search starts, forwards typed text, and records submitted
 * terms. Typed text goes into a StateFlow that is debounced and turned into suggestion requests,
 * exposed as LiveData. Clearing history deletes stored searches and republishes the now-updated
 * list.
 */
package com.taltelin.mobile.instore.map.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.home.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.home.search.model.SearchItem
import com.taltelin.mobile.home.search.model.toSearchItems
import com.taltelin.mobile.home.search.repository.ProductSearchHistoryRepository
import com.taltelin.mobile.home.search.viewmodel.usecase.UseCaseSearchAnalytics
import com.taltelin.mobile.instore.map.interactors.MapStateChanger
import com.taltelin.mobile.instore.map.interactors.MapStateChanger.MapState
import com.taltelin.mobile.instore.map.interactors.StoreProductSearchManager
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

/**
 * ViewModel for Items Previously Searched section
 */
@FlowPreview
@ExperimentalCoroutinesApi
public class InStoreSearchHistoryViewModel @Inject constructor(
    private val storeProductSearchManager: StoreProductSearchManager,
    private val mapStateChanger: MapStateChanger,
    private val productSearchHistoryRepository: ProductSearchHistoryRepository,
    private val useCaseSearchAnalytics: UseCaseSearchAnalytics
) : ViewModel() {

    // region Conditional Search History Observation
    private val _searchHistory: MutableLiveData<List<SearchItem>> =
        MutableLiveData<List<SearchItem>>()

    public val searchHistory: LiveData<List<SearchItem>> = _searchHistory

    /**
     * Holds the latest trimmed text. A StateFlow emits only when its value changes, so setting the
     * same term again starts no new request.
     */
    private val previousPredictiveSearchTerm = MutableStateFlow<String>("")

    // Terms shorter than the minimum length request suggestions with a null term
    public val empathyPredictiveSearchLiveData: LiveData<EmpathyPredictiveSearchData> by lazy {
        // Built lazily on first access, and only collected while observed. The debounce delay is
        // read from the manager for each value, and mapLatest cancels an unfinished request when a
        // newer term arrives.
        previousPredictiveSearchTerm
            .debounce { storeProductSearchManager.empathySuggestionsDelay }
            .mapLatest {
                // For example, "ab" (length 2) asks with null, while "milk" is passed on as is.
                val sanitizedSearchTerm = if (it.length < MIN_SEARCH_TERM_LENGTH) null else it
                return@mapLatest storeProductSearchManager.getSearchSuggestions(
                    searchTerm = sanitizedSearchTerm
                )
            }
            .asLiveData()
    }

    public fun startObservingForStates() {
        // The collector lives until viewModelScope is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            mapStateChanger.mapStateFlow.collect { mapState ->
                if (mapState is MapState.InitiateSearch) {
                    sendUpdatedSearchHistory()
                    // Pushes an empty term, so a new search session starts from null-term
                    // suggestions.
                    performEmpathySearch()
                } else if (mapState is MapState.EmpathySearch) {
                    performEmpathySearch(searchTerm = mapState.searchString)
                } else if (mapState is MapState.PerformSearch) {
                    // Submitted searches reach history only through this branch, so
                    // performProductSearch records nothing unless this collector is running.
                    updateProductSearchHistory(mapState.searchTerm)
                }
            }
        }
    }

    private fun sendUpdatedSearchHistory() {
        // postValue lets this run off the main thread. Observers get the stored searches converted
        // to SearchItem.
        _searchHistory.postValue(
            productSearchHistoryRepository.allPreviousSearches.toSearchItems()
        )
    }

    private fun updateProductSearchHistory(searchTerm: String?) {
        // A null term is stored as an empty string rather than skipped.
        productSearchHistoryRepository.addPreviousSearch(searchTerm ?: "")
    }

    // Short terms are always pushed; longer terms only when they differ from the current one
    private fun performEmpathySearch(searchTerm: String = "") {
        if (searchTerm.length < MIN_SEARCH_TERM_LENGTH ||
            previousPredictiveSearchTerm.value != searchTerm) {
            previousPredictiveSearchTerm.value = searchTerm.trim()
        }
    }

    public fun performProductSearch(searchTerm: String, empathyClickEvent: EmpathyClickEvent?) {
        // Only publishes the new state. Storing the term happens when the collector above receives
        // it.
        mapStateChanger.updateMapState(
            newState = MapState.PerformSearch(
                searchTerm = searchTerm,
                empathyClickEvent = empathyClickEvent
            )
        )
    }

    public fun clearDeepSearchHistory() {
        productSearchHistoryRepository.clearPreviousSearches()
        // Rereads the repository after clearing so observers see the emptied list.
        sendUpdatedSearchHistory()
    }
    // endregion

    public companion object {
        /**
         * The same threshold decides both whether a term is always pushed and whether suggestions
         * are requested with null.
         */
        private const val MIN_SEARCH_TERM_LENGTH: Int = 3
    }

    public fun sendClearAllAnalytics() {
        useCaseSearchAnalytics.sendClearPreviousSearchAnalytics()
    }
}
