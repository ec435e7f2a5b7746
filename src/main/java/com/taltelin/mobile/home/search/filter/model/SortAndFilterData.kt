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
     * Whether any filter is chosen that applies to results whose filter options are
     * [relevantFilters]; with no options known, every chosen filter applies.
     */
    fun isFiltered(relevantFilters: RelevantFilters?): Boolean = getFilterCount(relevantFilters) > 0

    /**
     * How many filters are chosen that apply to results whose filter options are
     * [relevantFilters] (all chosen filters when they are null): the department drilled into
     * counts once, as does "mega event items only"; each brand, nutrition trait and way to shop
     * counts once.
     */
    fun getFilterCount(relevantFilters: RelevantFilters?): Int {
        fun <T> List<T>.countRelevant(relevant: List<T>?): Int =
            if (relevant == null) size else count { it in relevant }

        val departmentCount = if (departments.isNotEmpty()) 1 else 0
        val megaEventCount = if (isOnlyMegaEventItems) 1 else 0
        return departmentCount + megaEventCount +
            brands.countRelevant(relevantFilters?.brands) +
            nutritions.countRelevant(relevantFilters?.nutritions) +
            waysToShop.countRelevant(relevantFilters?.waysToShop)
    }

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
