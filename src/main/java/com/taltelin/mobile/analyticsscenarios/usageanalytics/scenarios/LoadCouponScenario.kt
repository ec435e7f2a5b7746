/*
 * Builds a load-coupon event as a Scenario by turning its builders and sealed choices into
 * analytics key values at construction. Each coupon and product builder is built once, and only
 * its parameters are kept. The search and recipe choices become nullable fields that stay null
 * when the coupons did not come from a search or a recipe. Because every field is computed in the
 * initializer, the object is a fixed snapshot of its inputs.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.AnalyticsKey
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.EventName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.KeyValue
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.build

/**
 * Coupons were loaded to the customer's card from [componentName] on [pageName], with the products they apply to. The search and
 * the recipe they came from are reported when there was one.
 *
 * @param component The coupons.
 * @param categoryNameUC The category the coupons were browsed in, if any.
 */
data class LoadCouponScenario(
    val componentName: ViewCouponComponentName,
    @JvmField val pageName: AnalyticsPageName,
    val component: List<CouponValueBuilder.LoadCouponCoupon>,
    val search: LoadCouponSearch,
    val recipe: LoadCouponRecipe,
    val products: List<ProductValueBuilder.LoadCouponProduct>?,
    val categoryNameUC: String? = null
) : Scenario {
    @JvmField val version = AnalyticsKey.SchemaVersion("0.2.0")
    @JvmField val event = EventName.LoadCoupon
    @JvmField val usage = UsageContext.LoadCoupon
    @JvmField val componentNameValue: ComponentName = componentName.value

    /**
     * Each coupon builder is built in list order; an empty list gives an empty array rather than
     * null.
     */
    @JvmField val couponsArray = AnalyticsKey.CouponsArray(component.map { it.build().parameters })

    /**
     * Null, and not reported, when no products were given.
     */
    @JvmField val productsArray: AnalyticsKey.ProductsArray? =
        products?.let { list -> AnalyticsKey.ProductsArray(list.map { it.build().parameters }) }

    /**
     * All three search fields come from the same IsFromSearch cast, so they are all null together
     * when the search is IsNotFromSearch.
     */
    @JvmField val productSearchId: AnalyticsKey.ProductSearchId? =
        (search as? LoadCouponSearch.IsFromSearch)?.let { AnalyticsKey.ProductSearchId(it.productSearchId) }
    /**
     * The term comes from the search type. A Scan search reports its fixed text rather than typed
     * input.
     */
    @JvmField val searchTerm: AnalyticsKey.SearchTerm? =
        (search as? LoadCouponSearch.IsFromSearch)?.let { AnalyticsKey.SearchTerm(it.searchType.term) }
    @JvmField val searchType: KeyValue? = (search as? LoadCouponSearch.IsFromSearch)?.searchType?.type

    /**
     * The recipe is reported as one nested map holding the id pair and the name pair.
     */
    @JvmField val recipeObject: AnalyticsKey.Recipe? = (recipe as? LoadCouponRecipe.IsFromRecipe)?.let {
        AnalyticsKey.Recipe(
            mapOf(
                AnalyticsKey.RecipeID(it.recipeId).asPair(),
                AnalyticsKey.RecipeName(it.recipeName).asPair()
            )
        )
    }

    @JvmField val selectedCategory: AnalyticsKey.SelectedCategory? =
        categoryNameUC?.let { AnalyticsKey.SelectedCategory(it) }
}
