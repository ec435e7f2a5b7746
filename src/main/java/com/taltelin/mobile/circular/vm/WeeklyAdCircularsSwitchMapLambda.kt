package com.taltelin.mobile.circular.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.circular.model.WeeklyAdAdapterSection
import com.taltelin.mobile.weeklyads.circular.model.ShoppingListWeeklyAdItem
import kotlinx.coroutines.launch

/**
 * The sections of the current weekly ad as the list shows them, each with its offers: follows
 * whether the search is open (the outer switch) and the items with their counts (the inner switch,
 * [WeeklyAdCircularsSwitchMapLambda]).
 */
internal class WeeklyAdCircularsSearchSwitchMapLambda(
    val parent: WeeklyAdCircularsViewModel
) {

    /**
     * Regroups the items each time the search opens or closes, or new counts arrive.
     */
    fun sectionsLiveData(): LiveData<List<Pair<WeeklyAdAdapterSection, List<ProductItem>>>?> =
        parent.searchOpenLiveData.switchMap { searchOpen ->
            parent.currentWeeklyAdItemsWithCountsLiveData.switchMap { items ->
                WeeklyAdCircularsSwitchMapLambda(this, items).invoke(searchOpen ?: false)
            }
        }
}

/**
 * One step of [WeeklyAdCircularsSearchSwitchMapLambda]: the sections of [items] (null: none
 * loaded yet), grouped off the main thread by [WeeklyAdFilteredItemsLambda].
 */
internal class WeeklyAdCircularsSwitchMapLambda(
    val parent: WeeklyAdCircularsSearchSwitchMapLambda,
    val items: List<ShoppingListWeeklyAdItem>?
) {

    /**
     * Returns a live data that receives the sections once they are grouped.
     */
    fun invoke(searchOpen: Boolean): LiveData<List<Pair<WeeklyAdAdapterSection, List<ProductItem>>>?> {
        val liveData = MutableLiveData<List<Pair<WeeklyAdAdapterSection, List<ProductItem>>>?>()
        val filteredItemsLambda = WeeklyAdFilteredItemsLambda(liveData, searchOpen, this)
        parent.parent.viewModelScope.launch { filteredItemsLambda.setFilteredItems() }
        return liveData
    }
}
