package com.taltelin.mobile.productmanager

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.setCartQuantitiesForProducts
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.shoppinglist.action.CouponActionExecutor
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListDAO
import com.taltelin.mobile.shoppinglist.data.local.sql.dao.ShoppingListItemDAO
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepositoryImpl
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.util.ShoppingListProductUtil
import java.util.Objects
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Utility class for common conversions and information between [EnrichedProduct]'s, [CartProduct]'s and
 * [Item]'s
 */
object ProductConverter {
    /**
     * Converts a list of products to a list of [CartProduct]'s
     *
     * @param taltelinContext [TaltelinContext] For retrieving logging information
     * @param products The products to be converted
     * @return The list of cart products
     */
    fun <T : EnrichedProduct> convert(
        taltelinContext: TaltelinContext,
        products: List<T>
    ): List<CartProduct> {
        // A null list from a Java caller fails here with NullPointerException before any work is
        // done.
        Objects.requireNonNull(products)
        // Sized to the input as an upper bound, since rejected products are never added.
        val convertedProducts = ArrayList<CartProduct>(products.size)
        for (p in products) {
            // A product that fails validation is logged by title and UPC and skipped instead of
            // failing the whole call, so the result can be shorter than the input; valid products
            // keep their order.
            if (p.productIsValid()) {
                // This path does not copy coupon or monetization details; use
                // convertToCartProducts when those are needed.
                convertedProducts.add(CartProduct(p))
            } else {
                MalformedProductRejectedEvent.logMalformedProduct(
                    taltelinContext.applicationContext,
                    p.title,
                    p.upc
                )
            }
        }
        return convertedProducts
    }

    /**
     * Convenience method for converting to cart products asynchronously
     *
     * @param products The products to be converted
     * @return The list of cart products
     */
    suspend fun convertToCartProductsAsync(
        taltelinContext: TaltelinContext,
        products: List<EnrichedProduct>
    ): List<CartProduct> {
        return withContext(Dispatchers.IO) { convertToCartProducts(taltelinContext, products) }
    }

    /**
     * Converts a list of [EnrichedProduct]'s to a list of [CartProduct]'s
     *
     * @param taltelinContext [TaltelinContext] For retrieving logging information
     * @param products The products to be converted
     * @return The list of cart products
     */
    fun convertToCartProducts(
        taltelinContext: TaltelinContext,
        products: List<EnrichedProduct>
    ): List<CartProduct> {
        Objects.requireNonNull(products)
        val convertedProducts = ArrayList<CartProduct>(products.size)
        // Same validation and logging as convert, but this path also carries coupon and
        // monetization details onto each cart product.
        for (p in products) {
            if (p.productIsValid()) {
                val cp = CartProduct(p)
                // Coupon and monetization details are copied separately from the constructor.
                cp.couponDetails = p.couponDetails
                cp.monetizationDetails = p.monetizationDetails
                convertedProducts.add(cp)
            } else {
                MalformedProductRejectedEvent.logMalformedProduct(
                    taltelinContext.applicationContext,
                    p.title,
                    p.upc
                )
            }
        }
        return convertedProducts
    }

    /**
     * Convenience method for assigning quantities asynchronous
     *
     * @param cartProducts The cart products to be populated
     * @param basketType The basket type
     * @param cartHelper The cart helper to be used
     */
    suspend fun getCartQuantityAsync(
        cartProducts: List<CartProduct>,
        basketType: BasketType,
        cartHelper: CartHelper
    ) {
        withContext(Dispatchers.IO) { getCartQuantity(cartProducts, basketType, cartHelper) }
    }

    /**
     * Gets the current cart count for the list of products
     *
     * @param cartProducts The cart products to be populated
     * @param basketType The basket type
     * @param cartHelper The cart helper to be used
     */
    fun getCartQuantity(
        cartProducts: List<CartProduct>,
        basketType: BasketType,
        cartHelper: CartHelper
    ) {
        // This builds the cart cache synchronously, so it blocks the calling thread;
        // getCartQuantityAsync runs it on the IO dispatcher.
        val cartItems = cartHelper.buildCartCacheSynchronous(basketType)

        // Quantities are written onto the given cart products in place; nothing is returned.
        setCartQuantitiesForProducts(cartProducts, cartItems)
    }

    /**
     * Convenience method for assigning quantities asynchronous
     *
     * @param cartProducts The cart products to be populated
     */
    suspend fun getListQuantityAsync(
        taltelinContext: TaltelinContext,
        cartProducts: List<CartProduct>,
        divNumber: String?,
        storeNumber: String?
    ) {
        withContext(Dispatchers.IO) {
            getListQuantity(taltelinContext, cartProducts, divNumber, storeNumber)
        }
    }

    /**
     * Gets the current ShoppingList count for the list of products
     *
     * @param taltelinContext [TaltelinContext] for facilitating information about the current state of
     * the app.
     * @param cartProducts The cart products to be populated
     * @param divNumber The current Division Number of the selected store
     * @param storeNumber The current Store Number of the selected store
     */
    fun getListQuantity(
        taltelinContext: TaltelinContext,
        cartProducts: List<CartProduct>,
        divNumber: String?,
        storeNumber: String?
    ) {
        // A new repository and its DAOs are built on every call; nothing is kept between calls.
        val shoppingListRepository =
            ShoppingListRepositoryImpl(
                taltelinContext,
                ShoppingListDAO(taltelinContext),
                ShoppingListItemDAO(taltelinContext),
                CouponActionExecutor()
            )

        // This blocking read takes divNumber and storeNumber as given, including null.
        val listItems: List<ShoppingListItem> =
            shoppingListRepository.fetchAllItemsInActiveList(divNumber, storeNumber)

        // List quantities are written onto the given cart products in place.
        ShoppingListProductUtil.getQuantitiesForCartProductsOnList(cartProducts, listItems)
    }

    /**
     * Converts a freeform [Item] to a [CartProduct]
     *
     * @param item The freeform item to be converted
     * @return The converted cart product
     */
    fun convertFreeFormToCartProduct(item: Item): CartProduct {
        // The cast makes this call use the CartProduct constructor that takes a ProductQuantity.
        return CartProduct(item as ProductQuantity)
    }
}
