/*
 * Builds one internal-search analytics event from the screen's search state. The constructor takes
 * the component, usage, page, result counts, terms, search type and an optional empathy query, and
 * the body derives every reported field from them once, at construction. The search block is
 * assembled by a private getter that branches on the component and search type, while separate
 * fields carry the product list, predictive index and empathy object. Optional fields are null
 * when they do not apply to the given component or search type.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario

/**
 * Being a data class, equality, hashing and copy cover only these constructor parameters; the body
 * fields are recomputed from them on each new instance, including copies.
 */
data class InternalSearchScenario(
    val componentName: InternalSearchComponent,
    val usageContext: InternalSearchUsage,
    @JvmField val pageName: AnalyticsPageName,
    val searchResultsProducts: Int,
    val searchTerm: String,
    val previousSearchTerm: String?,
    val searchType: InternalSearchType,
    val empathy: EmpathyObjectValueBuilder.Query? = null
) : Scenario {
    /**
     * Every instance reports this same fixed schema version, whatever its inputs.
     */
    @JvmField
    val version = AnalyticsKey.SchemaVersion("0.1.7")

    @JvmField
    val event = EventName.InternalSearch

    @JvmField
    val component: ComponentName = componentName.value

    @JvmField
    val usage: UsageContext = usageContext.value

    /**
     * Evaluated once during construction by calling the searchMap getter, so later reads return
     * this stored snapshot rather than rebuilding the map.
     */
    @JvmField
    val search = AnalyticsKey.Search(searchMap)

    // Only replacement searches report the unavailable item as a product
    @JvmField
    val productsArray: AnalyticsKey.ProductsArray? = when (componentName) {
        is InternalSearchComponent.ReplacementItemSearch -> AnalyticsKey.ProductsArray(
            listOf(InternalSearchProduct(componentName.unavailableItemUPC))
                .map { it.toAnalyticsProduct().parameters }
        )
        else -> null
    }

    /**
     * Set only for predictive searches, holding the chosen item's position as text, for example
     * index 2 becomes "2"; all other search types leave it null.
     */
    @JvmField
    val itemIndex: AnalyticsKey.Index? = when (searchType) {
        is InternalSearchType.Predictive -> AnalyticsKey.Index(searchType.itemIndex.toString())
        else -> null
    }

    /**
     * Null when no empathy query was passed; otherwise the query is built once here and only its
     * parameters are kept.
     */
    @JvmField
    val empathyObject: AnalyticsKey.Empathy? = empathy?.let { AnalyticsKey.Empathy(it.build().parameters) }

    /**
     * Getter that builds a fresh map on every access; construction reads it once, for the search
     * field.
     */
    private val searchMap: Map<String, Any?>
        get() {
            // Pairs are collected in a list first so the map keeps this insertion order.
            val search = mutableListOf<Pair<String, Any?>>()
            // Each listed component adds its coupon count, and the search id too where it has one,
            // then yields that count for the total; any other component adds neither and counts as
            // 0 coupons.
            val coupons: Int = when {
                componentName is InternalSearchComponent.InternalSearch -> {
                    search.add(AnalyticsKey.ProductSearchId(componentName.productSearchId).asPair())
                    search.add(AnalyticsKey.SearchResultsCoupons(componentName.searchResultsCoupons).asPair())
                    componentName.searchResultsCoupons
                }
                componentName is InternalSearchComponent.PredictiveSearch -> {
                    search.add(AnalyticsKey.ProductSearchId(componentName.productSearchId).asPair())
                    search.add(AnalyticsKey.SearchResultsCoupons(componentName.searchResultsCoupons).asPair())
                    componentName.searchResultsCoupons
                }
                componentName is InternalSearchComponent.ReplacementItemSearch -> {
                    search.add(AnalyticsKey.ProductSearchId(componentName.productSearchId).asPair())
                    search.add(AnalyticsKey.SearchResultsCoupons(componentName.searchResultsCoupons).asPair())
                    componentName.searchResultsCoupons
                }
                // Weekly ad, all-department, list and order-ahead-fresh components report coupons
                // without a product search id.
                componentName is InternalSearchComponent.WeeklyAdSearch -> {
                    search.add(AnalyticsKey.SearchResultsCoupons(componentName.searchResultsCoupons).asPair())
                    componentName.searchResultsCoupons
                }
                componentName is InternalSearchComponent.WeeklyAd -> {
                    search.add(AnalyticsKey.SearchResultsCoupons(componentName.searchResultsCoupons).asPair())
                    componentName.searchResultsCoupons
                }
                componentName is InternalSearchComponent.AllDepartmentSearch -> {
                    search.add(AnalyticsKey.SearchResultsCoupons(componentName.searchResultsCoupons).asPair())
                    componentName.searchResultsCoupons
                }
                componentName is InternalSearchComponent.ListSearch -> {
                    search.add(AnalyticsKey.SearchResultsCoupons(componentName.searchResultsCoupons).asPair())
                    componentName.searchResultsCoupons
                }
                componentName is InternalSearchComponent.WayfinderSearch -> {
                    search.add(AnalyticsKey.ProductSearchId(componentName.productSearchId).asPair())
                    search.add(AnalyticsKey.SearchResultsCoupons(componentName.searchResultsCoupons).asPair())
                    componentName.searchResultsCoupons
                }
                componentName is InternalSearchComponent.InternalSearchOrderAheadFresh -> {
                    search.add(AnalyticsKey.SearchResultsCoupons(componentName.searchResultsCoupons).asPair())
                    componentName.searchResultsCoupons
                }
                else -> 0
            }
            // These pairs are added for every component, after the component-specific ones.
            search.add(AnalyticsKey.SearchTerm(searchTerm).asPair())
            // The previous term may be null and is still added as an entry.
            search.add(AnalyticsKey.PreviousSearchTerm(previousSearchTerm).asPair())
            search.add(AnalyticsKey.SearchResultsProducts(searchResultsProducts).asPair())
            // Total is coupons plus products, for example 3 coupons and 12 products give 15; with
            // a component from the fallback case it equals the product count.
            search.add(AnalyticsKey.SearchResultsTotal(coupons + searchResultsProducts).asPair())
            search.add(searchType.value.asPair())
            // Predictive searches also record which suggestion was chosen, followed by the option
            // from the next check.
            if (searchType is InternalSearchType.Predictive) {
                search.add(AnalyticsKey.PredictiveChoice(searchType.predictiveChoice).asPair())
            }
            if (searchType is InternalSearchType.Predictive) {
                search.add(AnalyticsKey.PredictiveOption(searchType.predictiveOption.value).asPair())
            }
            // If two pairs share a key, the later one wins in the resulting map.
            return search.toMap()
        }
}
