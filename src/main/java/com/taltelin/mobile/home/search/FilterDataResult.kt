package com.taltelin.mobile.home.search

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import kotlinx.android.parcel.Parcelize

/**
 * The filters applied to a search result, as reported with the products picked from it: the
 * department breadcrumb and the brand, nutrition and ways-to-shop choices.
 */
@Parcelize
data class FilterDataResult(
    val departments: List<ItemHierarchy> = emptyList(),
    val brands: List<Brand> = emptyList(),
    val nutritions: List<Nutrition> = emptyList(),
    val waysToShop: List<WaysToShop> = emptyList(),
    val isOnlyMegaEventItems: Boolean = false
) : Parcelable {

    /**
     * The search filter these choices make, without facets.
     */
    fun toSearchFilter(): SearchFilter = SearchFilter(
        isOnlyMegaEventItems = isOnlyMegaEventItems,
        shouldIncludeFacets = false,
        brands = brands,
        nutritions = nutritions,
        waysToShop = waysToShop
    )
}
