/*
 * Resolves checkout quote items against the fulfillable basket by fetching matching cart items
 * through CartHelper, then overwrites each fetched item's cartQuantity with the quote item's
 * quantity. Single-quote methods do the lookup on Dispatchers.IO, and the multi-quote methods call
 * them once per Items and join the results in list order. Totals use the promo price when it is
 * available, else the regular price, times the quantity, and count only items available for the
 * modality's fulfillment type. moveIncludedItemToExcluded rewrites an Items in place, so later
 * resolves see the moved item on the excluded side.
 */
package com.taltelin.mobile.checkout.utils

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.checkout.domain.Items
import com.taltelin.mobile.checkout.domain.QuoteItem
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuoteItemHelper @Inject constructor(val cartHelper: CartHelper) {
    /**
     * Each list is resolved the same way as in getIncludedResolvedQuoteCartItems before pricing.
     * For example, an available item at promo 2.50 with quantity 3 adds 7.50, and an unavailable
     * item adds zero.
     */
    suspend fun getIncludedResolvedMultiQuoteCartTotal(
        quoteItemLists: List<Items>,
        modality: Modality,
        modalityType: ModalityType
    ): BigDecimal {
        val cartItems = mutableListOf<CartItem>()
        quoteItemLists.forEach { list ->
            cartItems.addAll(getIncludedResolvedQuoteCartItems(list, modality, modalityType))
        }

        var total = BigDecimal(0.0)
        cartItems.forEach { cartItem ->
            total = if (cartItem.isProductAvailableForFulfillment(modality.modalityType.cartFulfillmentType.toString())) {
                val price =
                    if (cartItem.isPromoPriceAvailable) cartItem.promoPriceValue else cartItem.regularPriceValue
                total.add(
                    price.multiply(BigDecimal.valueOf(cartItem.cartQuantity.toLong()))
                )
            } else {
                total.add(BigDecimal(0.0))
            }
        }
        return total
    }

    /**
     * A null or empty included list returns zero without calling CartHelper.
     */
    suspend fun getIncludedResolvedQuoteCartTotal(
        items: Items,
        modality: Modality,
        modalityType: ModalityType
    ): BigDecimal {
        return withContext(Dispatchers.IO) {
            var total = BigDecimal(0.0)

            // toMap keeps the last entry for a repeated UPC, so that quote item's quantity is the
            // one applied.
            val upcs = items.included?.let {
                return@let it.map { it.upc to it }
            }?.toMap()

            if (!upcs.isNullOrEmpty()) {
                val cartItems = cartHelper.getCartItemsByUpcSynchronous(
                    upcs.keys.toList(),
                    modality,
                    BasketType.FULFILLABLE,
                    modalityType
                )

                cartItems.forEach { cartItem ->
                    val quoteItem = upcs[cartItem.upc]
                    // A null quote quantity leaves the quantity CartHelper returned.
                    quoteItem?.quantity?.let { cartItem.cartQuantity = it }
                }

                cartItems.forEach { cartItem ->
                    total =
                        if (cartItem.isProductAvailableForFulfillment(modality.modalityType.cartFulfillmentType.toString())) {
                            val price =
                                if (cartItem.isPromoPriceAvailable) {
                                    cartItem.promoPriceValue
                                } else {
                                    cartItem.regularPriceValue
                                }
                            total.add(
                                price.multiply(BigDecimal.valueOf(cartItem.cartQuantity.toLong()))
                            )
                        } else {
                            total.add(BigDecimal(0.0))
                        }
                }
            }
            total
        }
    }

    /**
     * Results are concatenated without de-duplication, so a UPC included in two quotes appears
     * twice.
     */
    suspend fun getIncludedResolvedMultiQuoteCartItems(
        quoteItemLists: List<Items>,
        modality: Modality,
        modalityType: ModalityType
    ): List<CartItem> {
        val cartItems = mutableListOf<CartItem>()
        quoteItemLists.forEach { list ->
            cartItems.addAll(getIncludedResolvedQuoteCartItems(list, modality, modalityType))
        }
        return cartItems
    }

    /**
     * Same joining as the included variant, built from each list's excluded items.
     */
    suspend fun getExcludedResolvedMultiQuoteCartItems(
        quoteItemLists: List<Items>,
        modality: Modality,
        modalityType: ModalityType
    ): List<CartItem> {
        val cartItems = mutableListOf<CartItem>()
        quoteItemLists.forEach { list ->
            cartItems.addAll(getExcludedResolvedQuoteCartItems(list, modality, modalityType))
        }
        return cartItems
    }

    /**
     * The included lookup runs before the excluded one, and the pair holds them in that order.
     */
    suspend fun getResolvedQuoteCartItems(
        items: Items,
        modality: Modality,
        modalityType: ModalityType
    ): Pair<List<CartItem>, List<CartItem>> {
        return withContext(Dispatchers.IO) {
            val includedCartItems = getIncludedResolvedQuoteCartItems(items, modality, modalityType)
            val excludedCartItems = getExcludedResolvedQuoteCartItems(items, modality, modalityType)
            Pair(includedCartItems, excludedCartItems)
        }
    }

    /**
     * Only UPCs that CartHelper finds in the fulfillable basket come back, so a quote item absent
     * from the cart is dropped.
     */
    suspend fun getIncludedResolvedQuoteCartItems(
        items: Items,
        modality: Modality,
        modalityType: ModalityType
    ): List<CartItem> {
        return withContext(Dispatchers.IO) {
            // A null included list returns an empty list straight from withContext, and an empty
            // one skips the CartHelper call.
            val upcs = items.included?.let {
                return@let it.map { it.upc to it }
                    .toMap()
            } ?: return@withContext emptyList<CartItem>()

            if (upcs.isNotEmpty()) {
                val cartItems = cartHelper.getCartItemsByUpcSynchronous(
                    upcs.keys.toList(),
                    modality,
                    BasketType.FULFILLABLE,
                    modalityType
                )
                cartItems.forEach { cartItem ->
                    val quoteItem = upcs[cartItem.upc]
                    quoteItem?.quantity?.let { cartItem.cartQuantity = it }
                }
                cartItems
            } else {
                emptyList()
            }
        }
    }

    /**
     * Reads the whole fulfillable cart rather than looking items up by UPC, so it can report the
     * size of the full cart.
     */
    suspend fun getCartItemsAnalyticsWrapperForSelectedQuote(
        items: Items,
        modality: Modality,
        modalityType: ModalityType
    ): QuoteItemsAnalyticsWrapper {
        return withContext(Dispatchers.IO) {
            val cartItems = cartHelper.getCartItemList(
                modality,
                BasketType.FULFILLABLE,
                modalityType
            )

            // Quote items
            val quoteItems = items.included?.let {
                return@let it.map { it.upc to it }
                    .toMap()
            }

            if (!quoteItems.isNullOrEmpty()) {
                // filter builds a new list but holds the same CartItem objects, so onEach also
                // changes the quantities that the sum below reads.
                val quoteCartItems = cartItems.filter {
                    return@filter quoteItems.containsKey(it.upc)
                }.onEach { cartItem ->
                    val quoteItem = quoteItems[cartItem.upc]
                    quoteItem?.quantity?.let { cartItem.cartQuantity = it }
                }

                // Cart items that are in the quote take the quote item quantity
                QuoteItemsAnalyticsWrapper(
                    cartItems = quoteCartItems,
                    originalCartItemsTotal = cartItems.sumOf { it.cartQuantity }
                )
            } else {
                // With no quote items this is the sum of the cart quantities.
                QuoteItemsAnalyticsWrapper(
                    cartItems = emptyList(),
                    originalCartItemsTotal = cartItems.sumOf { it.cartQuantity }
                )
            }
        }
    }

    suspend fun getExcludedResolvedQuoteCartItems(
        items: Items,
        modality: Modality,
        modalityType: ModalityType
    ): List<CartItem> {
        return withContext(Dispatchers.IO) {
            // Unlike the included path, an empty excluded list still calls CartHelper, with an
            // empty UPC list.
            items.excluded?.let {
                val upcs = it.map { it.upc to it }
                    .toMap()
                val cartItems = cartHelper.getCartItemsByUpcSynchronous(
                    upcs.keys.toList(),
                    modality,
                    BasketType.FULFILLABLE,
                    modalityType
                )
                cartItems.forEach { cartItem ->
                    val excludedItem = upcs[cartItem.upc]
                    excludedItem?.quantity?.let { cartItem.cartQuantity = it }
                }
                cartItems
            } ?: emptyList()
        }
    }

    /**
     * Moves the first included item with the given UPC to the end of the excluded list. Nothing
     * changes if there is no match.
     */
    fun moveIncludedItemToExcluded(
        items: Items,
        upc: String
    ) {
        val includedItem = items.included.find {
            it.upc == upc
        }
        includedItem?.let {
            val excluded = mutableListOf<QuoteItem>()
            items.excluded?.let { excludedItems ->
                excluded.addAll(excludedItems)
            }
            excluded.add(it)

            val included = mutableListOf<QuoteItem>()
            // Copies into new lists and assigns them back, rather than editing the lists the Items
            // already holds.
            included.addAll(items.included)
            // remove drops the first element equal to the found item.
            included.remove(includedItem)

            items.included = included.toList()
            items.excluded = excluded
        }
    }

    /**
     * cartItems holds only the quote-matched items with quote quantities. originalCartItemsTotal
     * sums quantities over the whole fulfillable cart after those overrides.
     */
    data class QuoteItemsAnalyticsWrapper(
        val cartItems: List<CartItem>,
        val originalCartItemsTotal: Int
    )
}
