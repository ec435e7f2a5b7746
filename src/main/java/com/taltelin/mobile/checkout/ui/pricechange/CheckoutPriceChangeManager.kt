/*
 * Builds the list of price-changed items for checkout. It takes the price changes recorded on the
 * checkout, looks up the matching fulfillable-basket cart items by UPC, and pairs each item with
 * its price delta. Cart refresh and item removal go straight to CartHelper, always against the
 * FULFILLABLE basket and, for refresh, the checkout's modality.
 */
package com.taltelin.mobile.checkout.ui.pricechange

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.ClickListCheckout
import com.taltelin.mobile.service.DetachableResultsReceiver
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A class to get the items that are "Price Changed" in the checkout.
 */
class CheckoutPriceChangeManager @Inject constructor(
    private val clickListCheckout: ClickListCheckout,
    private val cartHelper: CartHelper
) {

    /**
     * To get the list of items that are price changed from this order
     */
    suspend fun getPriceChangeItemsList():
            List<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem> =
        withContext(Dispatchers.IO) {
            // The cart lookup is synchronous, so it runs inside the IO dispatcher context.
            val cartItems = getCartItems()

            return@withContext buildPriceChangeItemList(cartItems)
        }

    /**
     * To refresh the cache with latest data
     */
    suspend fun refreshCartCache(resultReceiver: DetachableResultsReceiver) {
        cartHelper.newRefreshCartProducts(
            clickListCheckout.checkoutModality,
            BasketType.FULFILLABLE,
            resultReceiver
        )
    }

    /**
     * To remove a cart item
     */
    suspend fun removeCartItem(cartItem: CartItem) {
        cartHelper.removeCartItemFromCart(
            cartItem,
            BasketType.FULFILLABLE
        )
    }

    private fun getCartItems(): List<CartItem> {
        val upcList: ArrayList<String> =
            ArrayList(clickListCheckout.priceChanges.mapNotNull {
                it.upc
            })

        return cartHelper.getCartItemsByUpcSynchronous(
            upcList,
            clickListCheckout.checkoutModality,
            BasketType.FULFILLABLE,
            clickListCheckout.modalityType
        )
    }

    private fun buildPriceChangeItemList(cartItems: List<CartItem>):
            List<CheckoutPriceChangeViewModel.CheckoutPriceChangeItem> {
            // associateBy keeps the last entry per key. For example, two changes for UPC "A" with
            // deltas 0.5 and 1.0 leave "A" mapped to 1.0.
            val priceDeltaByUpc: Map<String?, Double> =
                clickListCheckout.priceChanges.associateBy(
                    keySelector = { it.upc },
                    valueTransform = { it.priceDelta }
                )

            // Cart items whose UPC has no recorded delta are skipped, so the result can be shorter
            // than cartItems.
            return cartItems.mapNotNull {
                CheckoutPriceChangeViewModel.CheckoutPriceChangeItem(
                    it,
                    priceDeltaByUpc[it.upc]?.toDouble() ?: return@mapNotNull null,
                    it.upc
                )
            }
    }
}
