package com.taltelin.mobile.shoppinglist.action

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.mobile.cart.domain.CartItemAddResult
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.shoppinglist.analytics.ShoppingListMoveToCartSuccessAnalytics
import javax.inject.Inject

/**
 * Records the analytics of moving list items into the cart.
 */
class CartAnalyticsActionExecutor @Inject constructor(
    private val shoppingListMoveToCartSuccessAnalytics: ShoppingListMoveToCartSuccessAnalytics,
    private val telemeter: Telemeter
) {

    /**
     * Reports the products a move put into the cart, telling apart those that were in the cart
     * already, with the quantities added.
     */
    fun sendMoveToCartAnalytics(
        result: CartItemAddResult,
        movableItemsCount: Int,
        unmovableItemsCount: Int,
        basketId: String?
    ) {
        shoppingListMoveToCartSuccessAnalytics.buildShoppingListMoveToCartSuccessAnalytics(
            telemeter,
            Pair(movableItemsCount, unmovableItemsCount),
            ArrayList<EnrichedProduct>(result.movedProducts),
            HashSet(result.existingCartItemsUPCs),
            basketId,
            HashMap(result.addedQuantitiesMap),
            result.modalityType
        )
    }
}
