/*
 * Exposes score data to the UI: populatePlaceHolderData launches a repository insert of
 * placeholder scores in viewModelScope, which cancels it once the ViewModel is cleared, and
 * getMonthlyScore turns the repository's score flow into LiveData.
 */
package com.taltelin.mobile.optup.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.optup.domain.room.entities.OptUPScoreEntity
import com.taltelin.mobile.optup.service.repository.OptUPScoreRepository
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NutritionInsightViewModel @Inject constructor(private val optUPScoreRepository: OptUPScoreRepository) : ViewModel() {

    fun populatePlaceHolderData(): Job = viewModelScope.launch {
        optUPScoreRepository.insertPlaceholderOptUPScores()
    }

    fun getMonthlyScore(): LiveData<List<OptUPScoreEntity>> {
        // Returns every stored score entity with no monthly filtering here, and each call builds a
        // new LiveData.
        return optUPScoreRepository.getAllScoreEntities().asLiveData()
    }

}
