/*
 * Turns the outcome of moving a shopping list's items into the cart into one or two
 * add-all-to-cart telemetry scenarios. The public builder splits the products by whether their UPC
 * is already among the cart's UPCs. When both groups are non-empty, it asks the private helper for
 * one scenario per group. Otherwise it builds a single scenario covering every product itself.
 * Coupons are gathered from each included product, each product's quantity comes from the
 * added-quantity map with 1 as the default, and the given modality is passed as both modality
 * arguments of every product entry. Nothing is recorded when the product list is null.
 */
package com.taltelin.mobile.shoppinglist.analytics

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.analytics.events.transforms.addToCartAnalyticProduct
import com.taltelin.mobile.analytics.events.transforms.addToCartCouponsFromProduct
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.BasketIDType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.CouponValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductMegaEvent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductRecipe
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.ProductValueBuilder
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCart1Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCart2Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddAllToCartComponentName
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.modality.ModalityType
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import javax.inject.Inject

/**
 * Builds the analytics for moving all items to cart from the list detail screen
 */
class ShoppingListMoveToCartSuccessAnalytics @Inject constructor() {

    /**
     * Records the scenarios through the telemeter instead of returning them. Every scenario
     * reports the second value of the pair as its ineligible count. The first value is used only
     * on the single-scenario path, where it becomes the eligible count.
     */
    @Suppress("LongParameterList")
    fun buildShoppingListMoveToCartSuccessAnalytics(
        telemeter: Telemeter,
        countMovableUnMovableItems: Pair<Int, Int>,
        productsInfoList: ArrayList<EnrichedProduct>?,
        existingCartItemsUPCs: HashSet<String>,
        basketId: String?,
        addedQuantity: HashMap<String, Int>,
        modalityType: ModalityType
    ) {
        // A product whose UPC is already in the cart goes to the non-movable group, and every
        // other product goes to the movable group. For example, with cart UPCs {A} and products A,
        // B, C, the groups are [B, C] and [A].
        val movableItemsInfoList = ArrayList<EnrichedProduct>()
        val nonMovableItemsInfoList = ArrayList<EnrichedProduct>()
        if (productsInfoList != null) {
            for (it in productsInfoList) {
                when (existingCartItemsUPCs.contains(it.upc)) {
                    true -> nonMovableItemsInfoList.add(it)
                    false -> movableItemsInfoList.add(it)
                }
            }
            // Only a mixed result produces two events. With the groups [B, C] and [A], a
            // first-type scenario lists B and C with eligible count 2, and then a second-type
            // scenario lists A with eligible count 1.
            if (movableItemsInfoList.isNotEmpty() && nonMovableItemsInfoList.isNotEmpty()) {
                telemeter.record(
                    buildAddAllEvent(
                        movableItemsInfoList,
                        countMovableUnMovableItems.second,
                        addedQuantity,
                        modalityType,
                        basketId,
                        true
                    )
                )
                telemeter.record(
                    buildAddAllEvent(
                        nonMovableItemsInfoList,
                        countMovableUnMovableItems.second,
                        addedQuantity,
                        modalityType,
                        basketId,
                        false
                    )
                )
            } else {
                // Reached when every product falls into one group, including an empty product
                // list, which yields one scenario with no products or coupons.
                val listCoupons = ArrayList<CouponValueBuilder.AddToCartCoupon>()
                for (it in productsInfoList) {
                    val couponList = it.addToCartCouponsFromProduct()
                    if (couponList != null) {
                        listCoupons.addAll(couponList)
                    }
                }
                telemeter.record(
                    AddAllToCart1Scenario(
                        componentName = AddAllToCartComponentName.ListDetails,
                        pageName = AnalyticsPageName.CartAndList.List,
                        basketIDType = BasketIDType.Cart(basketId.orEmpty()),
                        listToCartEligible = countMovableUnMovableItems.first,
                        listToCartIneligible = countMovableUnMovableItems.second,
                        products =
                        productsInfoList.map {
                            // The first flag is true exactly when the product was sorted into the
                            // movable group, so on this path it can differ from product to
                            // product.
                            it.addToCartAnalyticProduct(
                                movableItemsInfoList.contains(it),
                                ProductMegaEvent.IsNotFromMegaEvent,
                                modalityType,
                                modalityType,
                                addedQuantity[it.upc] ?: 1,
                                ProductRecipe.IsNotRecipe
                            )
                        },
                        coupons = listCoupons
                    )
                )
            }
        }
    }

    /**
     * Builds one scenario for a single group without recording it. initialMap selects the first
     * scenario type for the movable group or the second type for the non-movable group, and it is
     * also the flag given to each product entry. Coupons and products keep the group's order.
     */
    @Suppress("LongParameterList")
    private fun buildAddAllEvent(
        movableItemsInfoList: ArrayList<EnrichedProduct>,
        ineligibleItemCount: Int,
        addedQuantity: HashMap<String, Int>,
        modalityType: ModalityType,
        basketId: String?,
        initialMap: Boolean
    ): Scenario {
        val listCoupons = ArrayList<CouponValueBuilder.AddToCartCoupon>()
        movableItemsInfoList.forEach {
            val couponList = it.addToCartCouponsFromProduct()
            if (couponList != null) {
                listCoupons.addAll(couponList)
            }
        }

        val listProducts = ArrayList<ProductValueBuilder.AddToCartProduct>()
        // Both branches build the product entries the same way and differ only in the scenario
        // type. In each, the eligible count equals the group size, read from the input list in the
        // first branch and from the built product list in the second.
        return when (initialMap) {
            true -> {
                movableItemsInfoList.forEach {
                    listProducts.add(
                        it.addToCartAnalyticProduct(
                            if (initialMap) true else false,
                            ProductMegaEvent.IsNotFromMegaEvent,
                            modalityType,
                            modalityType,
                            addedQuantity[it.upc] ?: 1,
                            ProductRecipe.IsNotRecipe
                        )
                    )
                }
                AddAllToCart1Scenario(
                    componentName = AddAllToCartComponentName.ListDetails,
                    pageName = AnalyticsPageName.CartAndList.List,
                    basketIDType = BasketIDType.Cart(basketId.orEmpty()),
                    listToCartEligible = movableItemsInfoList.size,
                    listToCartIneligible = ineligibleItemCount,
                    products = listProducts,
                    coupons = listCoupons
                )
            }
            false -> {
                movableItemsInfoList.forEach {
                    listProducts.add(
                        it.addToCartAnalyticProduct(
                            if (initialMap) true else false,
                            ProductMegaEvent.IsNotFromMegaEvent,
                            modalityType,
                            modalityType,
                            addedQuantity[it.upc] ?: 1,
                            ProductRecipe.IsNotRecipe
                        )
                    )
                }
                AddAllToCart2Scenario(
                    componentName = AddAllToCartComponentName.ListDetails,
                    pageName = AnalyticsPageName.CartAndList.List,
                    basketIDType = BasketIDType.Cart(basketId.orEmpty()),
                    listToCartEligible = listProducts.size,
                    listToCartIneligible = ineligibleItemCount,
                    products = listProducts,
                    coupons = listCoupons
                )
            }
        }
    }
}
