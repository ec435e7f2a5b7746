/*
 * Filters the parent's weekly ad items through the filter service, using the search-open flag, and
 * posts the sectioned result into the given LiveData.
 */
package com.taltelin.mobile.circular.vm

import androidx.lifecycle.MutableLiveData

import com.taltelin.mobile.circular.model.WeeklyAdAdapterSection
import com.taltelin.mobile.circular.service.filter.WeeklyAdFilterService

internal class WeeklyAdFilteredItemsLambda(
    private val liveData: MutableLiveData<List<Pair<WeeklyAdAdapterSection, List<ProductItem>>>?>,
    private val searchOpen: Boolean,
    private val parent: WeeklyAdCircularsSwitchMapLambda
) {

    suspend fun setFilteredItems() {
        val weeklyAdFilterService: WeeklyAdFilterService =
            parent.parent.parent.weeklyAdFilterService
        // Null items are sent to the service as an empty list.
        val items = parent.items ?: emptyList()
        liveData.postValue(weeklyAdFilterService.setItems(items, searchOpen))
    }
}
