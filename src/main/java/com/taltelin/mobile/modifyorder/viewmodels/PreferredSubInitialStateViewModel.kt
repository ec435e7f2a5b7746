/*
 * Loads similar-item recommendations for a UPC and banner and exposes them as LiveData that starts
 * in Loading and later receives the repository's result. The modality field must be assigned
 * before getSimilarItems is called, because the background coroutine reads it.
 */
package com.taltelin.mobile.modifyorder.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modifyorder.network.RecommendationsNetworkState
import com.taltelin.mobile.modifyorder.network.RecommendationsRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Layer between the UI and Network layer for loading similar item recommendations.
 */
class PreferredSubInitialStateViewModel @Inject constructor(
    private val recommendationsRepo: RecommendationsRepository
) : ViewModel() {
    lateinit var modality: Modality
    fun getSimilarItems(upc: String, banner: String): LiveData<RecommendationsNetworkState> {
        // Each call builds a new LiveData seeded with Loading, so observers get a state at once
        // and separate calls never share results.
        val resultData = MutableLiveData<RecommendationsNetworkState>(RecommendationsNetworkState.Loading)
        viewModelScope.launch(Dispatchers.IO) {
            val result = recommendationsRepo.getSimilarItems(modality, banner, upc)
            // postValue is needed here because this runs on an IO thread, not the main thread.
            resultData.postValue(result)
        }
        return resultData
    }
}
