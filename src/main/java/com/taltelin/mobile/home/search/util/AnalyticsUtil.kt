package com.taltelin.mobile.home.search.util

import com.taltelin.mobile.commons.domains.SearchFilter
import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import java.util.Locale

/**
 * How the filters of a product search are reported with its analytics: the values chosen, and
 * the filters they belong to.
 */
object AnalyticsUtil {

    private const val DEPARTMENT_FILTER = "Department"
    private const val WAYS_TO_SHOP_FILTER = "Ways To Shop"
    private const val OFFERS_FILTER = "Offers"
    private const val MEGA_EVENT_CHOICE = "mega event items"

    /**
     * The filter values chosen, lowercased: the department drilled into, then the brands,
     * nutrition traits and ways to shop, then the offer items.
     */
    @JvmStatic
    fun getFilterChoicesList(departments: List<ItemHierarchy>, searchFilter: SearchFilter): List<String> {
        val choices = mutableListOf<String>()
        departments.lastOrNull()?.departmentName?.let { choices.add(it) }
        choices.addAll(searchFilter.brands.map { it.facetName })
        choices.addAll(searchFilter.nutritions.map { it.facetName })
        choices.addAll(searchFilter.waysToShop.map { it.facetName })
        if (searchFilter.isOnlyMegaEventItems) {
            choices.add(MEGA_EVENT_CHOICE)
        }
        return choices.map { it.lowercase(Locale.getDefault()) }
    }

    /**
     * The filters that have a value chosen, in the order of [getFilterChoicesList].
     */
    @JvmStatic
    fun getFilterOptionsList(departments: List<ItemHierarchy>, searchFilter: SearchFilter): List<String> =
        listOfNotNull(
            DEPARTMENT_FILTER.takeIf { departments.isNotEmpty() },
            Brand.FACET_NAME.takeIf { searchFilter.hasBrands() },
            Nutrition.FACET_NAME.takeIf { searchFilter.hasNutritions() },
            WAYS_TO_SHOP_FILTER.takeIf { searchFilter.hasWaysToShop() },
            OFFERS_FILTER.takeIf { searchFilter.isOnlyMegaEventItems }
        )
}
