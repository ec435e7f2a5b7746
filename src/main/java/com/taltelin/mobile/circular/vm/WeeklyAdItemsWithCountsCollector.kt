/*
 * Hands each emitted list to the view model's counts lookup and joins its job, so emissions are
 * handled one at a time.
 */
package com.taltelin.mobile.circular.vm

import kotlinx.coroutines.flow.FlowCollector

internal class WeeklyAdItemsWithCountsCollector(
    private val parent: WeeklyAdItemsWithCountsCollect
) : FlowCollector<List<ProductItem>> {
    override suspend fun emit(value: List<ProductItem>) {
        parent.viewModel.getWeeklyAdItemsWithCounts(value).join()
    }
}
