package com.taltelin.mobile.home.search.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.taltelin.mobile.home.search.model.EmpathyPredictiveSearchData
import com.taltelin.mobile.home.search.model.PredictiveSearchRequest
import com.taltelin.mobile.home.search.model.ViewState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

/**
 * Checks each typed term at once, before the pause of the product suggestions: a blank term
 * clears the suggestions ([ViewState.Error] with the term), any other shows them loading
 * ([ViewState.Loading] with its request).
 */
@ExperimentalCoroutinesApi
@FlowPreview
internal fun BaseSearchViewModel.createPredictiveSearchValidatorLiveData(): LiveData<ViewState<*, *, *>> =
    predictiveSearchChannel.asFlow()
        .map<PredictiveSearchRequest, ViewState<*, *, *>> { request ->
            if (request.searchTerm.isBlank()) ViewState.Error(request.searchTerm) else ViewState.Loading(request)
        }
        .asLiveData()

/**
 * The product suggestions of the typed term, fetched once typing pauses for the configured delay;
 * a newer term cancels the fetch of the one before.
 */
@ExperimentalCoroutinesApi
@FlowPreview
internal fun BaseSearchViewModel.createPredictiveSearchResultLiveData(): LiveData<ViewState<*, *, *>> =
    predictiveSearchChannel.asFlow()
        .debounce(predictiveSearchDelay)
        .mapLatest<PredictiveSearchRequest, ViewState<*, *, *>> { request ->
            if (request.searchTerm.isBlank()) {
                ViewState.Error(request.searchTerm)
            } else {
                val response = searchRepository.performSuggestiveSearch(request, intentArgs.modality)
                if (response.isLeft()) ViewState.Error(response.left()) else ViewState.Success(response.right())
            }
        }
        .asLiveData()

/**
 * The search suggestions of the typed term ([empathyPredictiveSearch]), fetched once typing pauses;
 * a newer term cancels the fetch of the one before.
 */
@ExperimentalCoroutinesApi
@FlowPreview
internal fun BaseSearchViewModel.createEmpathyPredictiveSearchLiveData(): LiveData<EmpathyPredictiveSearchData> =
    empathyPredictiveSearchChannel.asFlow()
        .debounce { getEmpathySuggestionsDelay() }
        .mapLatest { searchTerm -> empathyPredictiveSearch(searchTerm) }
        .asLiveData()
