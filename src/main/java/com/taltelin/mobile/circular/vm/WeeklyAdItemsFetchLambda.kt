/*
 * Loads a circular's items from the repository for the modality's division and store, emits them
 * downstream, then posts them as the view model's current items.
 */
package com.taltelin.mobile.circular.vm

import com.taltelin.mobile.modality.domain.Modality

import kotlinx.coroutines.flow.FlowCollector

internal class WeeklyAdItemsFetchLambda(
    private val modality: Modality,
    private val viewModel: WeeklyAdCircularsViewModel,
    private val circularId: Long
) {
    suspend fun fetchItems(collector: FlowCollector<List<ProductItem>>) {
        val items = viewModel.weeklyAdCircularsRepo.getWeeklyAdItems(
            modality.divisionNumber,
            modality.storeNumber,
            circularId
        )
        collector.emit(items)
        // Runs only after emit returns, so downstream handling comes first.
        viewModel.mutableCurrentWeeklyAdItemsLiveData.postValue(items)
    }
}
