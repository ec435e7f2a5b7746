/*
 * Turns a user action on a product's coupons into at most one analytics scenario and hands it to
 * the analytics manager. The single public method switches on the action. See-more and error
 * events use only the scope's page and component names. View-detail and load events also map the
 * product's coupons, work out whether the product came from a search, and attach product analytic
 * data tagged with the user's active modality. The generic scope must carry both view-coupon and
 * load-coupon component names, so one caller can fire either kind of event, and actions without a
 * branch send nothing.
 */
package com.taltelin.mobile.digitalcoupons.utils

import com.taltelin.mobile.analytics.events.transforms.getBaseCoupons
import com.taltelin.mobile.analytics.events.transforms.toLoadCouponSearchType
import com.taltelin.mobile.analytics.events.transforms.toViewCouponSearchType
import com.taltelin.mobile.analytics.events.util.ProductAnalyticBuilder
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LoadCouponSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ViewCouponSearch
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsLoadCoupon
import com.taltelin.mobile.coupon.analytics.mapper.toAnalyticsViewCoupon
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithLoadCoupon
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithViewCoupon
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.utils.getActiveModalityType
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import javax.inject.Inject

/**
 * Injected with the analytics sink and the modality manager; it keeps no state of its own, so
 * calls do not depend on each other or on their order.
 */
class ProductCouponAnalyticActionManager @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val userModalityManager: UserModalityManager
) {

    companion object {
        /**
         * Used both as the usage context and as the action of the see-more navigation event.
         */
        private const val COUPON_VIEW_MORE_UC = "view more"
    }

    /**
     * Sends the generic coupon analytic events
     *
     * @param action The action you want to perform an analytic event from.
     * @param product The enriched product.
     * @param productAnalytic metadata.
     * @param position represents the position of the product in the carousel or screen.
     */
    fun <T> sendAnalyticEvent(
        analyticsScope: T,
        action: ProductCouponAnalyticAction,
        product: EnrichedProduct,
        productAnalytic: ProductAnalytic? = null,
        position: Int
    ) where T : AnalyticsScopeWithViewCoupon,
            T : AnalyticsScopeWithLoadCoupon {
        when (action) {
            ProductCouponAnalyticAction.SEE_MORE -> {
                // itemIndex is one-based while position is taken as given, so a position of 0 is
                // reported as item 1 and 4 as item 5.
                analyticsManager.sendScenarioAnalytics(
                    StartNavigateScenario(
                        pageName = analyticsScope.pageName,
                        componentName = analyticsScope.componentName,
                        usageContext = UsageContext.Custom(COUPON_VIEW_MORE_UC),
                        isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                        itemIndex = position + 1,
                        action = UsageContext.Custom(COUPON_VIEW_MORE_UC)
                    )
                )
            }

            ProductCouponAnalyticAction.COUPON_VIEW_DETAIL -> {
                // A product whose base coupons come back null yields an empty list, so the
                // scenario always receives a component list; the null, null, false arguments go to
                // the mapper unchanged for every coupon.
                val coupons = product.getBaseCoupons()?.map {
                    it.toAnalyticsViewCoupon(null, null, false)
                }.orEmpty()

                // A search type is kept only when the analytic data flags the product as coming
                // from search; missing analytic data, a null search type or isFromSearch false all
                // end in IsNotFromSearch.
                val searchType = productAnalytic?.searchType?.takeIf { productAnalytic.isFromSearch }

                val search = searchType?.let {
                    // A missing search term is passed to the conversion as an empty string rather
                    // than null.
                    val type = it.toViewCouponSearchType(
                        productAnalytic?.searchTerm.orEmpty()
                    )
                    // If the conversion returns null, this let yields null and the elvis below
                    // falls back to IsNotFromSearch, so IsFromSearch needs a search type the
                    // conversion accepts.
                    type?.let { searchTypeValue ->
                        ViewCouponSearch.IsFromSearch(
                            searchType = searchTypeValue,
                            productSearchId = productAnalytic?.productSearchId
                        )
                    }
                } ?: ViewCouponSearch.IsNotFromSearch

                // The modality is read at send time, so the event reflects whichever modality is
                // active when it fires.
                val productAnalytics = ProductAnalyticBuilder.getViewCouponProductAnalyticData(
                    product,
                    modalityType = userModalityManager.getActiveModalityType()
                )
                // Uses the scope's view-coupon component name rather than its general one; the
                // recipe is always IsNotFromRecipe and the product list holds only this product.
                analyticsManager.sendScenarioAnalytics(
                    ViewCouponScenario(
                        componentName = analyticsScope.viewCouponComponentName,
                        pageName = analyticsScope.pageName,
                        component = coupons,
                        search = search,
                        recipe = ViewCouponRecipe.IsNotFromRecipe,
                        products = listOf(productAnalytics),
                        categoryNameUC = (productAnalytic?.selectedCategory)
                    )
                )
            }

            // Follows the view-detail branch step for step, but with the load-coupon mapper,
            // search type conversion, builder and component name.
            ProductCouponAnalyticAction.LOAD -> {
                val coupons = product.getBaseCoupons()?.map {
                    it.toAnalyticsLoadCoupon(null, null, false)
                }.orEmpty()

                // Same gating as the view-detail branch: no search flag or no search type means
                // IsNotFromSearch.
                val searchType = productAnalytic?.searchType?.takeIf { productAnalytic.isFromSearch }

                val search = searchType?.let {
                    val type = it.toLoadCouponSearchType(productAnalytic?.searchTerm.orEmpty())
                    // A null conversion result falls through to IsNotFromSearch, just as in the
                    // view-detail branch.
                    type?.let { searchTypeValue ->
                        LoadCouponSearch.IsFromSearch(
                            searchType = searchTypeValue,
                            productSearchId = productAnalytic?.productSearchId
                        )
                    }
                } ?: LoadCouponSearch.IsNotFromSearch

                val productAnalytics = ProductAnalyticBuilder.getLoadCouponProductAnalyticData(
                    product,
                    userModalityManager.getActiveModalityType()
                )
                // Reported under the scope's load-coupon component name, with one product and no
                // recipe.
                analyticsManager.sendScenarioAnalytics(
                    LoadCouponScenario(
                        componentName = analyticsScope.loadCouponComponentName,
                        pageName = analyticsScope.pageName,
                        component = coupons,
                        search = search,
                        recipe = LoadCouponRecipe.IsNotFromRecipe,
                        products = listOf(productAnalytics),
                        categoryNameUC = (productAnalytic?.selectedCategory)
                    )
                )
            }

            // The error description comes from the action's message, or an empty string when it
            // has none; the two trailing positional nulls are passed to the error object as they
            // stand.
            ProductCouponAnalyticAction.ERROR -> {
                analyticsManager.sendScenarioAnalytics(
                    CustomerFacingServiceErrorScenario(
                        component = analyticsScope.componentName,
                        pageName = analyticsScope.pageName,
                        errors = listOf(
                            ErrorObject.CustomerFacingError(
                                category = AnalyticsObject.ErrorCategory.Coupon,
                                description = action.message.orEmpty(),
                                null,
                                null
                            )
                        )
                    )
                )
            }

            else -> {
                // Not handled
            }
        }
    }
}
