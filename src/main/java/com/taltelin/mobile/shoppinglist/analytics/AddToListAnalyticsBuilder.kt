/*
 * Assembles an AddToListScenario analytics record for a single product added to a list. It
 * combines the caller's page, component and source flags with product info from
 * ShoppingListAnalyticBuilder, coupon info from the injected CouponAnalyticAction and the user's
 * active modality from UserModalityManager. The builder keeps no mutable state between calls.
 */
package com.taltelin.mobile.shoppinglist.analytics

import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListFilter
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListPostOrder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListSearch
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListWeeklyAd
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.shoppinglist.action.CouponAnalyticAction
import javax.inject.Inject
import kotlin.jvm.JvmOverloads

/**
 * Builds [AddToListScenario] for "Add to list" actions.
 */
@Deprecated("Directly build AddToListScenario, using ProductAddResult from ProductManager.")
class AddToListAnalyticsBuilder @Inject constructor(
    private val userModalityManager: UserModalityManager,
    private val couponAnalyticAction: CouponAnalyticAction
) {

    /**
     * JvmOverloads generates Java overloads for the defaulted parameters. initialAdd defaults from
     * quantity, so quantity 1 counts as an initial add and quantity 3 does not, unless the caller
     * passes initialAdd explicitly.
     */
    @JvmOverloads
    fun <T : EnrichedProduct> buildAddToListScenarioAnalytic(
        product: T,
        position: Int?,
        componentName: AddToListComponentName,
        pageName: AnalyticsPageName,
        addToListSearch: AddToListSearch = AddToListSearch.IsNotFromSearch,
        selectedCategory: String? = null,
        addToListFilter: AddToListFilter = AddToListFilter.IsNotFromFilter,
        addToListPostOrder: AddToListPostOrder = AddToListPostOrder.IsNotFromPostOrder,
        addToListWeeklyAd: AddToListWeeklyAd = AddToListWeeklyAd.IsNotFromWeeklyAd,
        isRecipe: ProductRecipe = ProductRecipe.IsNotRecipe,
        quantity: Int,
        initialAdd: Boolean = quantity == 1
    ): AddToListScenario {
        // The coupon is read only when the product flags one as available; otherwise null is
        // handed to buildCouponAnalyticInfo.
        val mostRelevantCoupon = if (product.isMostRelevantCouponAvailable) {
            product.couponDetails.mostRelevantCoupon
        } else null

        val addToListEvent = AddToListEvent.AddToList

        // The product is wrapped in a one-element list. selectedCategory is passed by position, so
        // its place among the arguments matters.
        val productAnalyticInfo = ShoppingListAnalyticBuilder.buildProductAnalyticInfoForAddToList(
            initialAdd = initialAdd,
            listOf(product),
            activeModality = getActiveModality(),
            selectedCategory,
            isRecipe = isRecipe
        )

        val couponAnalytic = couponAnalyticAction.buildCouponAnalyticInfo(mostRelevantCoupon)

        // The analytics index is the position plus one: position 0 becomes Value(1) and 4 becomes
        // Value(5). A null position leaves the scenario's index null.
        val indexValue = position?.let { itemListPosition ->
            AnalyticsObject.Index.Value(itemListPosition.inc())
        }

        return AddToListScenario(
            addToListEvent = addToListEvent,
            addToListComponentName = componentName,
            addToListPageName = pageName,
            addToListProduct = productAnalyticInfo,
            addToListSearch = addToListSearch,
            addToListFilter = addToListFilter,
            addToListPostOrder = addToListPostOrder,
            addToListWeeklyAd = addToListWeeklyAd,
            addToListCoupon = couponAnalytic,
            index = indexValue
        )
    }

    /**
     * Falls back to ModalityType.defaultModalityType when there is no active modality or it has no
     * modalityType.
     */
    private fun getActiveModality(): ModalityType = userModalityManager.activeModality?.modalityType
        ?: ModalityType.defaultModalityType
}
