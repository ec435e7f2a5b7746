/*
 * Turns one add-to-list action into the @JvmField values this scenario reports, each computed once
 * at construction from the constructor inputs. The sealed inputs for search, filter, post-order
 * and weekly ad decide which optional keys exist. An Is... variant fills its keys, and the
 * matching IsNot... object leaves them null. Event and usage come from addToListEvent, so the same
 * class serves single adds and AddAllToList1.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.EmpathyObjectValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

/**
 * Entries were added to a shopping list from [addToListComponentName] on [addToListPageName]. The
 * search, filter, order and weekly ad they were added from are reported when there was one, as
 * are their coupons and the position of the entry in its list.
 *
 * @param empathy Search tagging data, when the entry came from a predictive search result.
 */
data class AddToListScenario(
    val addToListEvent: AddToListEvent,
    val addToListComponentName: AddToListComponentName,
    @JvmField val addToListPageName: AnalyticsPageName,
    val addToListProduct: List<ProductValueBuilder.AddToListProduct>,
    val addToListSearch: AddToListSearch,
    val addToListFilter: AddToListFilter,
    val addToListPostOrder: AddToListPostOrder,
    val addToListWeeklyAd: AddToListWeeklyAd,
    val addToListCoupon: List<CouponValueBuilder.AddToListCoupon>? = null,
    @JvmField val index: AnalyticsObject.Index?,
    val empathy: EmpathyObjectValueBuilder.Add2Cart? = null
) : Scenario {
    /**
     * Fixed for every instance, whatever the inputs.
     */
    @JvmField val version = AnalyticsKey.SchemaVersion("0.2.0")
    /**
     * Event and usage are read from the same AddToListEvent object, so they always match.
     * AddToList gives the AddToList pair, and AddAllToList1 gives the AddAllToList1 pair.
     */
    @JvmField val event = addToListEvent.event
    @JvmField val usage = addToListEvent.usage
    @JvmField val component: ComponentName = addToListComponentName.value

    /**
     * Each product is built and only its parameters are kept, in list order. An empty list still
     * yields a ProductsArray, unlike the coupons, which are null when none are given.
     */
    @JvmField val productsArray = AnalyticsKey.ProductsArray(addToListProduct.map { it.build().parameters })

    /**
     * Null, and not reported, when no coupons were given.
     */
    @JvmField val couponsArray: AnalyticsKey.CouponsArray? =
        addToListCoupon?.let { coupons -> AnalyticsKey.CouponsArray(coupons.map { it.build().parameters }) }

    /**
     * The id comes from the search type, not from IsFromSearch as it does in AddToCartScenario. A
     * Scan search passes a null id, so it gives a non-null ProductSearchId wrapping null.
     */
    @JvmField val productSearchId: AnalyticsKey.ProductSearchId? =
        (addToListSearch as? AddToListSearch.IsFromSearch)?.let { AnalyticsKey.ProductSearchId(it.addToListSearchType.searchId) }
    @JvmField val searchTerm: AnalyticsKey.SearchTerm? =
        (addToListSearch as? AddToListSearch.IsFromSearch)?.let { AnalyticsKey.SearchTerm(it.addToListSearchType.term) }
    /**
     * A List search reports the Natural type, so only its term tells it apart from a natural
     * search.
     */
    @JvmField val searchType: KeyValue? = (addToListSearch as? AddToListSearch.IsFromSearch)?.addToListSearchType?.type

    /**
     * Both filter keys come from the same IsFromFilter, so they are both set or both null. An
     * IsFromFilter with empty lists still sets them.
     */
    @JvmField val filterChoices: AnalyticsKey.FilterChoices? =
        (addToListFilter as? AddToListFilter.IsFromFilter)?.let { AnalyticsKey.FilterChoices(it.filterChoices) }
    @JvmField val filterOptions: AnalyticsKey.FilterOptions? =
        (addToListFilter as? AddToListFilter.IsFromFilter)?.let { AnalyticsKey.FilterOptions(it.filterOptions) }

    @JvmField val orderId: AnalyticsKey.OrderId? =
        (addToListPostOrder as? AddToListPostOrder.IsFromPostOrder)?.let { AnalyticsKey.OrderId(it.orderId) }

    /**
     * The two weekly ad ids are both set or both null.
     */
    @JvmField val weeklyAdId: AnalyticsKey.WeeklyAdId? =
        (addToListWeeklyAd as? AddToListWeeklyAd.IsFromWeeklyAd)?.let { AnalyticsKey.WeeklyAdId(it.weeklyAdId) }
    @JvmField val weeklyAdItemId: AnalyticsKey.WeeklyAdItemId? =
        (addToListWeeklyAd as? AddToListWeeklyAd.IsFromWeeklyAd)?.let { AnalyticsKey.WeeklyAdItemId(it.weeklyAdItemId) }
    /**
     * This can stay null even for an entry added from a weekly ad, because weeklyAdType is
     * nullable.
     */
    @JvmField val weeklyAdView: AnalyticsObject.WeeklyAdView? =
        (addToListWeeklyAd as? AddToListWeeklyAd.IsFromWeeklyAd)?.weeklyAdType

    /**
     * Built only when empathy is given, in which case its parameters become the Empathy key.
     */
    @JvmField val empathyObject: AnalyticsKey.Empathy? = empathy?.let { AnalyticsKey.Empathy(it.build().parameters) }
}
