package com.taltelin.mobile.home.search.filter.model

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.home.search.FilterDataResult
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import kotlinx.android.parcel.Parcelize

/**
 * The sort and filters chosen for a search: the department drilled into (as its breadcrumb, top
 * level first), the brands, nutrition traits and ways to shop, and the sort.
 */
@Parcelize
data class SortAndFilterData(
    val departments: List<ItemHierarchy> = emptyList(),
    val brands: List<Brand> = emptyList(),
    val nutritions: List<Nutrition> = emptyList(),
    val waysToShop: List<WaysToShop> = emptyList(),
    val sortItem: SortItem = SortItem.relevance,
    val isOnlyMegaEventItems: Boolean = false
) : Parcelable {

    /**
     * The name of the department drilled into deepest, or "" when none is.
     */
    val departmentFilterText: String
        get() = departments.lastOrNull()?.departmentName.orEmpty()

    val brandNames: List<String>
        get() = brands.map { it.facetName }

    val nutritionNames: List<String>
        get() = nutritions.map { it.facetName }

    val waysToShopNames: List<String>
        get() = waysToShop.map { it.facetName }

    /**
     * Whether any filter is chosen; the sort alone does not count.
     */
    fun isFiltered(): Boolean =
        departments.isNotEmpty() || brands.isNotEmpty() || nutritions.isNotEmpty() ||
            waysToShop.isNotEmpty() || isOnlyMegaEventItems

    /**
     * The search filter of these choices; [shouldIncludeFacets] asks the search for the filter
     * options of its results too.
     */
    fun toSearchFilter(shouldIncludeFacets: Boolean = false): SearchFilter = SearchFilter(
        isOnlyMegaEventItems = isOnlyMegaEventItems,
        shouldIncludeFacets = shouldIncludeFacets,
        brands = brands,
        nutritions = nutritions,
        waysToShop = waysToShop
    )

    /**
     * The filters as reported with the products picked from the results.
     */
    fun toFilterDataResult(): FilterDataResult = FilterDataResult(
        departments = departments,
        brands = brands,
        nutritions = nutritions,
        waysToShop = waysToShop,
        isOnlyMegaEventItems = isOnlyMegaEventItems
    )
}
