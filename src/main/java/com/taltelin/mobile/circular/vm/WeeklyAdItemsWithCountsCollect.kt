/*
 * Collects the view model's item flow for one circular and modality with the counts collector.
 */
package com.taltelin.mobile.circular.vm

import com.taltelin.mobile.modality.domain.Modality

internal class WeeklyAdItemsWithCountsCollect(
    val viewModel: WeeklyAdCircularsViewModel,
    private val circularId: Long,
    private val modality: Modality
) {

    suspend fun collectItems() {
        // If no flow is returned, nothing is collected.
        viewModel.getWeeklyAdItems(circularId, modality)?.collect(
            WeeklyAdItemsWithCountsCollector(this)
        )
    }
}
