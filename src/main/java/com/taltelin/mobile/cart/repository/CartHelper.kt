package com.taltelin.mobile.cart.repository

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.os.Looper
import android.os.ResultReceiver
import androidx.annotation.WorkerThread
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.AddToCartAnalyticsResult
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.CartItemAddResult
import com.taltelin.mobile.cart.domain.CartItemsForSingleProduct
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ItemAddableToCart
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.service.DetachableResultsReceiver
import dagger.Reusable
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Provides [CartItem] list related operations.
 * The suspend methods run on [Dispatchers.IO]; most of them have a blocking `Synchronous` counterpart.
 */
@Reusable
open class CartHelper @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val cartManager: CartManager
) {

    /**
     * These sync pass-throughs have no thread check and run on the caller's thread. Any threading
     * is left to cartManager.
     */
    open fun startSync() {
        cartManager.startCartSync()
    }

    open fun syncCartIfThereIsUpdates() {
        cartManager.syncCartIfThereIsUpdates()
    }

    fun stopSyncing() {
        cartManager.cancelAllPendingCartSyncs()
    }

    open fun getCartBasket() {
        cartManager.getCartBasket()
    }

    /**
     * This variant queries the ContentResolver passed in by the caller instead of going through
     * cartManager. It has no background-thread check, so it blocks whichever thread calls it.
     */
    @Deprecated("Please move to the new method")
    fun buildCartCache(contentResolver: ContentResolver, basketType: BasketType): Map<String, List<CartItem>> {
        contentResolver.query(
            CartItemSQLSchema.buildBasketItemsUriByType(basketType),
            null,
            // items whose sync status is 3 are left out
            "itemSyncStatus <> 3 ",
            null,
            null
        )?.use {
            // The row count is an upper bound on the number of distinct UPCs, so the map never
            // needs to grow while it is filled.
            val cartCache = HashMap<String, MutableList<CartItem>>(it.count)
            while (it.moveToNext()) {
                val product = CartItem.READER.readFromCursor(it)

                // Items that share a UPC are collected into one list, in cursor order.
                if (!cartCache.containsKey(product.upc)) {
                    cartCache[product.upc] = ArrayList()
                }

                cartCache[product.upc]?.add(product)
            }
            // Only the outer map is wrapped as unmodifiable. The lists inside are the same
            // ArrayLists built above.
            return Collections.unmodifiableMap(cartCache)
        }

        // Reached when query returns a null cursor. The early return inside use has already closed
        // the cursor on the normal path.
        return emptyMap()
    }

    /**
     * Adds a product to cart or updates its cart item quantity.
     * @param product any object that satisfies both [EnrichedProduct] and [ProductQuantity] interface restrictions.
     * @return a [AddToCartAnalyticsResult] object specifying the result of adding the item to cart
     */
    open suspend fun <T> addOrUpdateProductToCart(
        product: T,
        storeNumber: String?,
        divisionNumber: String?,
        basketType: BasketType,
        modalityType: ModalityType
    ): AddToCartAnalyticsResult<T> where T : EnrichedProduct, T : ProductQuantity = withContext(Dispatchers.IO) {
        // Every suspend wrapper moves to Dispatchers.IO before calling its Synchronous
        // counterpart. Those threads have no looper, so the thread check inside never throws when
        // reached this way.
        addOrUpdateProductToCartSynchronous(
            product,
            storeNumber,
            divisionNumber,
            basketType,
            modalityType
        )
    }

    /**
     * Adds a product to cart or updates its cart item quantity.
     * A blank creation date of the product is set to now.
     * @param product any object that satisfies both [EnrichedProduct] and [ProductQuantity] interface restrictions.
     * @return a [AddToCartAnalyticsResult] object specifying the result of adding the item to cart
     */
    @WorkerThread
    open fun <T> addOrUpdateProductToCartSynchronous(
        product: T,
        storeNumber: String?,
        divisionNumber: String?,
        basketType: BasketType,
        modalityType: ModalityType
    ): AddToCartAnalyticsResult<T> where T : EnrichedProduct, T : ProductQuantity {
        // The check runs before createdDate is touched, so a main-thread call fails without
        // changing the product.
        checkForBackgroundThread()

        // Only a null or blank createdDate is replaced. An existing value is kept as it is. The
        // caller's product object itself is changed, not a copy.
        if (product.createdDate.isNullOrBlank()) {
            product.createdDate = genFormattedDate()
        }

        return cartManager.addOrUpdateCartItem(product, storeNumber, divisionNumber, basketType, modalityType)
    }

    open suspend fun <T> removeProductFromCart(
        product: T,
        modalityType: ModalityType,
        basketType: BasketType
    ) where T : EnrichedProduct, T : ProductQuantity = withContext(Dispatchers.IO) {
        removeProductFromCartSynchronous(product, modalityType, basketType)
    }

    @WorkerThread
    open fun <T> removeProductFromCartSynchronous(
        product: T,
        modalityType: ModalityType,
        basketType: BasketType
    ) where T : EnrichedProduct, T : ProductQuantity {
        checkForBackgroundThread()
        cartManager.removeFromCart(product, modalityType, basketType)
    }

    open suspend fun removeCartItemFromCart(cartItem: CartItem, basketType: BasketType) = withContext(Dispatchers.IO) {
        removeCartItemFromCartSynchronous(cartItem, basketType)
    }

    @WorkerThread
    open fun removeCartItemFromCartSynchronous(cartItem: CartItem, basketType: BasketType) {
        checkForBackgroundThread()
        cartManager.removeCartItem(cartItem, basketType)
    }

    open suspend fun removeCartItemListFromCart(cartItemList: List<CartItem>, basketType: BasketType) = withContext(Dispatchers.IO) {
        removeCartItemListFromCartSynchronous(cartItemList, basketType)
    }

    @WorkerThread
    open fun removeCartItemListFromCartSynchronous(cartItemList: List<CartItem>, basketType: BasketType) {
        checkForBackgroundThread()
        cartManager.removeCartItemsList(cartItemList, basketType)
    }

    /**
     * Updates the provided [CartItem] in the cart.
     * @param updatedCartItem The cartItem object with updated values.
     */
    open suspend fun newUpdateCartItem(updatedCartItem: CartItem, basketType: BasketType) = withContext(Dispatchers.IO) {
        updateCartItemSynchronous(updatedCartItem, basketType)
    }

    @WorkerThread
    open fun updateCartItemSynchronous(updatedCartItem: CartItem, basketType: BasketType) {
        checkForBackgroundThread()
        cartManager.updateCartItem(updatedCartItem, basketType)
    }

    open suspend fun updateSpecialInst(
        upc: String,
        specialInstructions: String?,
        basketType: BasketType,
        modalityType: ModalityType?
    ) =
        withContext(Dispatchers.IO) {
            updateSpecialInstSynchronous(upc, specialInstructions, basketType, modalityType)
        }

    @WorkerThread
    open fun updateSpecialInstSynchronous(
        upc: String,
        specialInstructions: String?,
        basketType: BasketType,
        modalityType: ModalityType?
    ) {
        checkForBackgroundThread()
        cartManager.updateSpecialInstructionsByUpc(upc, specialInstructions, basketType, modalityType)
    }

    /**
     * Updates a list of cart items without setting their update flag.
     * @param cartItemList list of cart items to be updated
     * @param resultReceiver the callback receiver. null is also ok.
     * @param basketType the type of the basket that represents the list of items
     */
    open suspend fun updateCartItemList(
        cartItemList: List<CartItem>,
        resultReceiver: ResultReceiver?,
        basketType: BasketType,
        modalityType: ModalityType
    ) = withContext(Dispatchers.IO) {
        // The non-null modalityType is passed on to a parameter that also accepts null.
        updateCartItemListSynchronous(cartItemList, resultReceiver, basketType, modalityType)
    }

    /**
     * Updates a list of cart items without setting their update flag.
     * @param cartItemList list of cart items to be updated
     * @param resultReceiver the callback receiver. null is also ok.
     * @param basketType the type of the basket that represents the list of items
     */
    @WorkerThread
    open fun updateCartItemListSynchronous(
        cartItemList: List<CartItem>,
        resultReceiver: ResultReceiver?,
        basketType: BasketType,
        modalityType: ModalityType?
    ) {
        checkForBackgroundThread()
        // Unlike the add/update paths, this call asks cartManager not to set the items' update
        // flag.
        cartManager.updateCartItemsListWithoutUpdateFlag(cartItemList, resultReceiver, basketType, modalityType)
    }

    open suspend fun addOrUpdateCartItemList(
        cartItemList: List<CartItem>,
        resultReceiver: ResultReceiver?,
        basketType: BasketType
    ) = withContext(Dispatchers.IO) {
        // resultReceiver may be null. It is passed on unchanged for cartManager to report through.
        addOrUpdateCartItemsSynchronous(cartItemList, resultReceiver, basketType)
    }

    open suspend fun addOrUpdateCartItemListOnlyIfThereAreChanges(
        cartItemList: List<CartItem>,
        resultReceiver: ResultReceiver?,
        basketType: BasketType,
        modality: Modality
    ) = withContext(Dispatchers.IO) {
        addOrUpdateCartItemListOnlyIfThereAreChangesSynchronous(
            cartItemList,
            resultReceiver,
            basketType,
            modality
        )
    }

    @WorkerThread
    open fun addOrUpdateCartItemsSynchronous(
        cartItemList: List<CartItem>,
        resultReceiver: ResultReceiver?,
        basketType: BasketType
    ) {
        checkForBackgroundThread()
        cartManager.addOrUpdateCartItemsList(cartItemList, resultReceiver, basketType)
    }

    /**
     * Adds or updates cart items, only writing the ones that changed.
     */
    @WorkerThread
    open fun addOrUpdateCartItemListOnlyIfThereAreChangesSynchronous(
        cartItemList: List<CartItem>,
        resultReceiver: ResultReceiver?,
        basketType: BasketType,
        modality: Modality
    ) {
        checkForBackgroundThread()
        // Only the items cartManager detects as changed are written. Passing an unchanged list is
        // meant to cause no writes.
        cartManager.addOrUpdateCartItemsListOnlyIfChanges(cartItemList, resultReceiver, basketType, modality)
    }

    /**
     * Modality is unpacked as division first, then store. Both are Strings, so swapping them would
     * still compile and would query the wrong store.
     */
    open suspend fun getCartItemList(modality: Modality, basketType: BasketType, modalityType: ModalityType?) = getCartItemList(
        modality.divisionNumber,
        modality.storeNumber,
        basketType,
        modalityType
    )

    open suspend fun getCartItemList(
        divisionNumber: String,
        storeNumber: String,
        basketType: BasketType,
        modalityType: ModalityType?
    ) =
        withContext(Dispatchers.IO) {
            getCartItemsSynchronous(divisionNumber, storeNumber, basketType, modalityType)
        }

    @WorkerThread
    open fun getCartItemsSynchronous(modality: Modality, basketType: BasketType, modalityType: ModalityType?): List<CartItem> {
        checkForBackgroundThread()
        // Same argument order as the suspend overload: divisionNumber, then storeNumber.
        return getCartItemsSynchronous(modality.divisionNumber, modality.storeNumber, basketType, modalityType)
    }

    @WorkerThread
    open fun getCartItemsSynchronous(
        divisionNumber: String,
        storeNumber: String,
        basketType: BasketType,
        modalityType: ModalityType?
    ): List<CartItem> {
        checkForBackgroundThread()
        return cartManager.getCartItems(divisionNumber, storeNumber, basketType, modalityType)
    }

    /**
     * Loads the first non-deleted item in cart that matches properties of provided product.
     *
     * @param product the product to look for in the cart
     * @return a [CartItem] representing the item in cart that matches the product or null if nothing matches the product
     */
    open suspend fun loadNonDeletedItemFromProduct(
        product: EnrichedProduct,
        basketType: BasketType,
        modalityType: ModalityType?
    ): CartItem? = withContext(Dispatchers.IO) {
        loadNonDeletedItemSynchronous(product, basketType, modalityType)
    }

    /**
     * Loads the first non-deleted item in cart that matches properties of provided product.
     * This method can only be invoked synchronously on a background thread.
     *
     * @param product the product to look for in the cart
     * @return a [CartItem] representing the item in cart that matches the product or null if nothing matches the product
     */
    @WorkerThread
    open fun loadNonDeletedItemSynchronous(
        product: EnrichedProduct,
        basketType: BasketType,
        modalityType: ModalityType?
    ): CartItem? {
        checkForBackgroundThread()
        // An empty result gives null. When several items match, only the first in the order
        // cartManager returns is kept.
        return cartManager.getNonDeletedItem(product, basketType, modalityType).firstOrNull()
    }

    /**
     * Load all non-deleted items from the cart that has its UPC matches the passed upc.
     */
    open suspend fun loadNonDeletedItemByUpc(upc: String, basketType: BasketType, modalityType: ModalityType?) = withContext(Dispatchers.IO) {
        loadNonDeletedItemByUpcSynchronous(upc, basketType, modalityType)
    }

    /**
     * Load all non-deleted items from the cart that has its UPC matches the passed upc.
     */
    @WorkerThread
    open fun loadNonDeletedItemByUpcSynchronous(upc: String, basketType: BasketType, modalityType: ModalityType?) : List<CartItem> {
        checkForBackgroundThread()
        return cartManager.getNonDeletedItemByUpc(upc, basketType, modalityType)
    }

    /**
     * Returns the cart items with the provided upcs that have product data.
     */
    open suspend fun getCartItemsByUpc(
        upcList: List<String>,
        modality: Modality,
        basketType: BasketType,
        modalityType: ModalityType?
    ): List<CartItem> = withContext(Dispatchers.IO) {
        getCartItemsByUpcSynchronous(upcList, modality, basketType, modalityType)
    }

    /**
     * Returns the cart items with the provided upcs that have product data.
     */
    @WorkerThread
    open fun getCartItemsByUpcSynchronous(
        upcList: List<String>,
        modality: Modality,
        basketType: BasketType,
        modalityType: ModalityType?
    ): List<CartItem> {
        checkForBackgroundThread()
        return cartManager.getCartItemsByUpcList(
            upcList,
            modality,
            basketType,
            modalityType,
            productInfoNeeded = true
        )
    }

    /**
     * Removes all the [CartItem] items, if any, of the given basket type.
     */
    open suspend fun removeAllCartItems(basketType: BasketType, modalityType: ModalityType?) = withContext(Dispatchers.IO) {
        removeAllCartItemsSynchronous(basketType, modalityType)
    }

    /**
     * Removes all the [CartItem] items, if any, of the given basket type.
     */
    @WorkerThread
    open fun removeAllCartItemsSynchronous(basketType: BasketType, modalityType: ModalityType?) {
        checkForBackgroundThread()
        cartManager.removeAllCartItems(basketType, modalityType)
    }

    /**
     * Builds a cache of the [CartItem]s of the given basket type, mapping them to their UPC.
     *
     * @return a [Map] where the keys are the UPCs.
     */
    open suspend fun newBuildCartCache(basketType: BasketType) = withContext(Dispatchers.IO) {
        // Unlike the deprecated buildCartCache, this version gets its data from cartManager rather
        // than a caller-supplied ContentResolver.
        buildCartCacheSynchronous(basketType)
    }

    /**
     * Builds a cache of the [CartItem]s of the given basket type, mapping them to their UPC.
     *
     * @return a [Map] where the keys are the UPCs.
     */
    @WorkerThread
    open fun buildCartCacheSynchronous(basketType: BasketType): Map<String, List<CartItem>> {
        checkForBackgroundThread()
        return cartManager.buildCartCache(basketType)
    }

    /**
     * Returns the total quantity of the items in the cart.
     */
    open suspend fun getCartQuantities(basketType: BasketType, modalityType: ModalityType?) = withContext(Dispatchers.IO) {
        getCartQuantitiesSynchronous(basketType, modalityType)
    }

    /**
     * Returns the total quantity of the items in the cart.
     */
    @WorkerThread
    open fun getCartQuantitiesSynchronous(basketType: BasketType, modalityType: ModalityType?): Int {
        checkForBackgroundThread()
        return cartManager.getCartQuantities(basketType, modalityType)
    }

    /**
     * Returns the number of the [CartItem] entries in the cart.
     */
    open suspend fun getCartCount(basketType: BasketType, modalityType: ModalityType?) =
        withContext(Dispatchers.IO) {
            getCartCountSynchronous(basketType, modalityType)
        }

    /**
     * Returns the number of the [CartItem] entries in the cart.
     */
    @WorkerThread
    open fun getCartCountSynchronous(basketType: BasketType, modalityType: ModalityType?): Int {
        checkForBackgroundThread()
        return cartManager.getCartItemsCount(basketType, modalityType)
    }

    /**
     * Returns the total amount [BigDecimal] of the items in the cart.
     */
    open suspend fun getCartTotals(modality: Modality, basketType: BasketType, modalityType: ModalityType?) =
        withContext(Dispatchers.IO) {
            getCartTotalsSynchronous(modality, basketType, modalityType)
        }

    /**
     * Returns the total amount [BigDecimal] of the items in the cart.
     */
    @WorkerThread
    open fun getCartTotalsSynchronous(modality: Modality, basketType: BasketType, modalityType: ModalityType?): BigDecimal {
        checkForBackgroundThread()
        return cartManager.getCartTotals(modality, basketType, modalityType)
    }

    /**
     * Checks if the cart contains any alcohol item.
     */
    open suspend fun hasAlcoholItems(modality: Modality, basketType: BasketType, modalityType: ModalityType?) = withContext(Dispatchers.IO) {
        hasAlcoholItemsSynchronous(modality, basketType, modalityType)
    }

    /**
     * Checks if the cart contains any alcohol item.
     */
    @WorkerThread
    open fun hasAlcoholItemsSynchronous(modality: Modality, basketType: BasketType, modalityType: ModalityType?): Boolean {
        checkForBackgroundThread()
        return cartManager.hasAlcoholItems(modality, basketType, modalityType)
    }

    /**
     * Returns all the alcohol items in the cart.
     */
    open suspend fun getAlcoholItems(modality: Modality, basketType: BasketType, modalityType: ModalityType?) = withContext(Dispatchers.IO) {
        // The blocking counterpart is named in the singular, getAlcoholItemSynchronous, yet it
        // returns a list.
        getAlcoholItemSynchronous(modality, basketType, modalityType)
    }

    /**
     * Returns all the alcohol items in the cart.
     */
    @WorkerThread
    open fun getAlcoholItemSynchronous(modality: Modality, basketType: BasketType, modalityType: ModalityType?): List<CartItem> {
        checkForBackgroundThread()
        return cartManager.getAlcoholCartItems(modality, basketType, modalityType)
    }

    /**
     * Checks if the cart contains any EBT item.
     */
    open suspend fun hasEbtItems(modality: Modality, basketType: BasketType, modalityType: ModalityType?) = withContext(Dispatchers.IO) {
        // The blocking counterpart spells the abbreviation in capitals: hasEBTItemsSynchronous.
        hasEBTItemsSynchronous(modality, basketType, modalityType)
    }

    /**
     * Checks if the cart contains any EBT item.
     */
    @WorkerThread
    open fun hasEBTItemsSynchronous(modality: Modality, basketType: BasketType, modalityType: ModalityType?): Boolean {
        checkForBackgroundThread()
        return cartManager.hasEBTItems(modality, basketType, modalityType)
    }

    /**
     * No thread check here. The basket id is read through preferencesManager on the calling
     * thread.
     */
    open fun getBasketId(basketType: BasketType): String = CartUtils.getBasketId(basketType, preferencesManager)

    /**
     * Returns the non-deleted items of the fulfillable basket with the [upc], one per fulfillment.
     * Must run off the main thread.
     */
    open fun getCartItemsForSingleProduct(upc: String): CartItemsForSingleProduct {
        checkForBackgroundThread()
        return CartItemsForSingleProduct(cartManager.getNonDeletedItemByUpc(upc, BasketType.FULFILLABLE, null))
    }

    /**
     * Filters items already in cart.
     */
    open suspend fun <T> getFilteredItemAddableToCart(itemsAddableToCart: List<T>) where T : ItemAddableToCart = withContext(Dispatchers.IO) {
        getFilteredItemAddableToCartSynchronous(itemsAddableToCart)
    }

    /**
     * Filters items already in cart.
     */
    @WorkerThread
    open fun <T> getFilteredItemAddableToCartSynchronous(itemsAddableToCart: List<T>) : List<T> where T : ItemAddableToCart {
        checkForBackgroundThread()
        return cartManager.filterItemAddableToCart(itemsAddableToCart)
    }

    /**
     * Filter the itemsAddableToCart with only those items that
     * are not already in cart and then updates the cart item list with the new items
     */
    open suspend fun moveAddableItemListToCart(
        itemsAddableToCart: List<ItemAddableToCart>,
        basketType: BasketType
    ): CartItemAddResult = withContext(Dispatchers.IO) {
        // The returned CartItemAddResult describes what cartManager added after dropping items
        // already in the cart.
        moveAddableItemListToCartSynchronous(itemsAddableToCart, basketType)
    }

    /**
     * Filter the itemsAddableToCart with only those items that
     * are not already in cart and then updates the cart item list with the new items
     */
    @WorkerThread
    open fun moveAddableItemListToCartSynchronous(
        itemsAddableToCart: List<ItemAddableToCart>,
        basketType: BasketType
    ): CartItemAddResult {
        checkForBackgroundThread()
        return cartManager.moveItemAddableToCart(itemsAddableToCart, basketType)
    }

    /**
     * Refreshes the product data of the items in the cart.
     *
     * @param resultReceiver receives the result, may be null.
     */
    open suspend fun newRefreshCartProducts(
        modality: Modality,
        basketType: BasketType,
        resultReceiver: DetachableResultsReceiver?
    ) = withContext(Dispatchers.IO) {
        refreshCartProductsSynchronous(modality, basketType, resultReceiver)
    }

    /**
     * Refreshes the product data of the items in the cart.
     *
     * @param resultReceiver receives the result, may be null.
     */
    @WorkerThread
    open fun refreshCartProductsSynchronous(
        modality: Modality,
        basketType: BasketType,
        resultReceiver: DetachableResultsReceiver?
    ) {
        checkForBackgroundThread()
        // resultReceiver may be null. A DetachableResultsReceiver lets the result be delivered
        // after the receiver's owner has detached.
        cartManager.updateProductsCache(modality, basketType, resultReceiver)
    }

    open suspend fun switchCartItemsToNewModality(
        newModality: Modality,
        cartItemList: List<CartItem>,
        basketType: BasketType,
        newModalityType: ModalityType
    ) = withContext(Dispatchers.IO) {
        switchCartItemsToNewModalitySynchronous(newModality, cartItemList, basketType, newModalityType)
    }

    @WorkerThread
    open fun switchCartItemsToNewModalitySynchronous(
        newModality: Modality,
        cartItemList: List<CartItem>,
        basketType: BasketType,
        newModalityType: ModalityType
    ) {
        checkForBackgroundThread()
        // The items in cartItemList are moved to newModality and newModalityType in the given
        // basket.
        cartManager.switchModalityTypeForCartItems(newModality, cartItemList, basketType, newModalityType)
    }

    /**
     * Returns the total quantity and the total amount of the items in the cart.
     */
    open suspend fun getCartTotalsAndQuantities(modality: Modality, basketType: BasketType, modalityType: ModalityType?) =
        withContext(Dispatchers.IO) {
            getCartTotalsAndQuantitiesSynchronous(modality, basketType, modalityType)
        }


    /**
     * Returns the total quantity and the total amount of the items in the cart.
     */
    @WorkerThread
    open fun getCartTotalsAndQuantitiesSynchronous(modality: Modality, basketType: BasketType, modalityType: ModalityType?): Pair<Int, BigDecimal> {
        checkForBackgroundThread()
        // first is the total quantity (Int) and second is the total amount (BigDecimal).
        return cartManager.getCartTotalsAndQuantities(modality, basketType, modalityType)
    }

    /**
     * Returns the total quantity of the cart items that have product data.
     */
    open suspend fun getCartQuantitiesWithData(modality: Modality, basketType: BasketType, modalityType: ModalityType?) =
        withContext(Dispatchers.IO) {
            getCartQuantitiesWithDataSynchronous(modality, basketType, modalityType)
        }

    /**
     * Returns the total quantity of the cart items that have product data.
     */
    @WorkerThread
    open fun getCartQuantitiesWithDataSynchronous(modality: Modality, basketType: BasketType, modalityType: ModalityType?): Int {
        checkForBackgroundThread()
        return cartManager.getCartQuantitiesWithData(modality, basketType, modalityType)
    }

    /**
     * Returns a list of [CartItem] entries related to the [basketType].
     * UPCs for these items are not included in the [upcList].
     */
    open suspend fun getCartItemsExcludedFromUpcList(upcList: List<String>, basketType: BasketType, modalityType: ModalityType?) =
        withContext(Dispatchers.IO) {
            getCartItemsExcludedFromUpcListSynchronous(upcList, basketType, modalityType)
        }

    /**
     * Returns a list of [CartItem] entries related to the [basketType].
     * UPCs for these items are not included in the [upcList].
     */
    @WorkerThread
    open fun getCartItemsExcludedFromUpcListSynchronous(upcList: List<String>, basketType: BasketType, modalityType: ModalityType?): List<CartItem> {
        checkForBackgroundThread()
        return cartManager.getCartItemsExcludedFromUpcList(upcList, basketType, modalityType)
    }

    open suspend fun getCartItemsWithoutData(basketType: BasketType, modalityType: ModalityType?) = withContext(Dispatchers.IO) {
        getCartItemsWithoutDataSynchronous(basketType, modalityType)
    }

    @WorkerThread
    open fun getCartItemsWithoutDataSynchronous(basketType: BasketType, modalityType: ModalityType?): List<CartItem> {
        checkForBackgroundThread()
        return cartManager.getCartItemsWithoutData(basketType, modalityType)
    }


    @SuppressLint("SimpleDateFormat")
    private fun genFormattedDate(): String {
        // SimpleDateFormat is not thread-safe, so a new formatter is built on every call instead
        // of being shared. The pattern uses the default locale and time zone. "HH" is the 0–23
        // hour, so midnight prints as 00. "Z" prints the offset without a colon:
        // 2:05:09.123 PM at UTC-5 gives "yyyy-MM-ddT14:05:09.123-0500".
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
        return formatter.format(System.currentTimeMillis())
    }

    // throws when called on the main thread
    private fun checkForBackgroundThread() {
        // Looper.myLooper() is null on a thread with no looper, so plain worker threads and
        // Dispatchers.IO threads pass. Only a call on the main thread throws.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // An IllegalStateException is thrown rather than logged, so a main-thread misuse shows
            // up at once as a crash.
            throw IllegalStateException("THIS METHOD SHOULDN'T RUN ON THE MAIN THREAD")
        }
    }

    companion object {
        const val MAX_CART_AND_LIST_ITEM_QUANTITY = 999
    }
}
