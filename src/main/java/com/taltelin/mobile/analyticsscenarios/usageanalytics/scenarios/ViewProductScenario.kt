/*
 * Builds the analytics values for a product view. Most optional fields are read through
 * ViewProductComponent's open index, search and ad properties. These are null by default and
 * overridden only by the subtypes that have them, so no when over the component type is needed
 * here. Products are built into a parameter array. The filter lists and the empathy builder are
 * wrapped only when they are given.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

/**
 * Products were viewed from [component] on [pageName]. The list position, the search and the
 * weekly ad item of the component are reported when it has them, as are the filters of the list.
 *
 * @param empathy Search tagging data, when the product came from a predictive search result.
 */
data class ViewProductScenario(
    @JvmField val pageName: AnalyticsPageName,
    val component: ViewProductComponent,
    val viewProduct: List<ProductValueBuilder.ViewProductProduct>,
    val filterChoiceList: List<String>? = null,
    val filterOptionsList: List<String>? = null,
    val empathy: EmpathyObjectValueBuilder.Click? = null
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.2.0")
    @JvmField val event = EventName.ViewProduct
    @JvmField val usage = UsageContext.ViewProduct
    @JvmField val componentName: ComponentName = component.value

    /**
     * Products are built at construction, in list order. An empty viewProduct gives an empty
     * array, not null.
     */
    @JvmField val productsArray = AnalyticsKey.ProductsArray(viewProduct.map { it.build().parameters })

    /**
     * Reported as text, so position 2 becomes "2".
     */
    @JvmField val itemIndex: AnalyticsKey.Index? = component.index?.let { AnalyticsKey.Index(it.toString()) }

    /**
     * search is null for the list-only components, so all three search fields are null together.
     * The search subtypes set them, and WeeklyAd sets them only when a search was passed.
     */
    @JvmField val productSearchId: AnalyticsKey.ProductSearchId? =
        component.search?.let { AnalyticsKey.ProductSearchId(it.productSearchId) }
    @JvmField val searchTerm: AnalyticsKey.SearchTerm? =
        component.search?.let { AnalyticsKey.SearchTerm(it.viewProductSearchType.term) }
    /**
     * The type is fixed by the ViewProductSearchType subtype. A Scan search reports the fixed scan
     * term with the Scan type.
     */
    @JvmField val searchType: KeyValue? = component.search?.viewProductSearchType?.type

    /**
     * The three ad fields are set only for WeeklyAd and WeeklyAdSearch, the subtypes that override
     * ad. For WeeklyAdSearch, itemIndex also comes from placement.
     */
    @JvmField val weeklyAdId: AnalyticsKey.WeeklyAdId? = component.ad?.let { AnalyticsKey.WeeklyAdId(it.circularId) }
    @JvmField val weeklyAdItemId: AnalyticsKey.WeeklyAdItemId? =
        component.ad?.let { AnalyticsKey.WeeklyAdItemId(it.circularItemId) }
    @JvmField val weeklyAdView: AnalyticsObject.WeeklyAdView? = component.ad?.weeklyAdView

    /**
     * A null list gives a null key. An empty list still gives a key with no entries.
     */
    @JvmField val filterChoices: AnalyticsKey.FilterChoices? = filterChoiceList?.let { AnalyticsKey.FilterChoices(it) }
    @JvmField val filterOptions: AnalyticsKey.FilterOptions? = filterOptionsList?.let { AnalyticsKey.FilterOptions(it) }

    /**
     * The empathy builder is built once, here, and only its parameters are kept. The key is null
     * when no empathy data was passed.
     */
    @JvmField val empathyObject: AnalyticsKey.Empathy? = empathy?.let { AnalyticsKey.Empathy(it.build().parameters) }
}
