package com.taltelin.mobile.storefinder.util

import com.taltelin.mobile.R
import com.taltelin.mobile.store.model.FacilityType
import com.taltelin.mobile.storefinder.model.StoreFilter
import javax.inject.Inject

/**
 * The filters of the store finder and which of them the customer picked. The dialog changes the
 * same [StoreFilter] objects the store search reads.
 */
class StoreFilterData @Inject constructor() {

    private val storeFilters: List<StoreFilter> = listOf(
        StoreFilter(FacilityType.STORE, R.string.store_finder_filter_store),
        StoreFilter(FacilityType.MARKETPLACE, R.string.store_finder_filter_marketplace),
        StoreFilter(FacilityType.PHARMACY, R.string.store_finder_filter_pharmacy),
        StoreFilter(FacilityType.FUEL_CENTER, R.string.store_finder_filter_fuel_center),
        StoreFilter(FacilityType.CONVENIENCE_STORE, R.string.store_finder_filter_convenience_store)
    )

    fun getStoreFilters(): List<StoreFilter> = storeFilters

    /**
     * The selected filters as the store locator's `filter` parameter: their facility types,
     * comma separated; empty when none is selected (no filtering).
     */
    fun getStoreFilterRequestString(): String =
        storeFilters.filter { it.isSelected }.joinToString(",") { it.facilityType.value }
}
