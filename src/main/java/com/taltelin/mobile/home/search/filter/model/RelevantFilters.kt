package com.taltelin.mobile.home.search.filter.model

import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Department
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.WaysToShop

/**
 * The following class represents the filters relevant to a search, with default sort items and ways to shop
 */
data class RelevantFilters(
    val departments: List<Department> = emptyList(),
    val nutritions: List<Nutrition> = emptyList(),
    val brands: List<Brand> = emptyList(),
    val sortItems: List<SortItem> = listOf(
        SortItem.relevance,
        SortItem.alphabetic
    ),
    val actionType: FilterActionType = FilterActionType.APPLY,
    var waysToShop: List<WaysToShop> = listOf(
        WaysToShop.inStore,
        WaysToShop.pickUp,
        WaysToShop.delivery,
        WaysToShop.ship
    )
)
