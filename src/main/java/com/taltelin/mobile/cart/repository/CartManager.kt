/*
 * Keeps the cart stored on the device in step with its callers. Most reads, counts and writes go
 * through CartDBManager with a query that buildCartQuery picks from the modality type. Writes
 * first pass the requested modality through getDefaultModality, which maps IN_STORE and null to a
 * cart modality. Single adds either update the stored row or insert a new one. Bulk moves clamp
 * each quantity between a minimum and a maximum, write without notifying, and then call
 * notifyCartChanges. UPCs that are newly inserted are fetched through EnrichedProductFetcher,
 * special instructions are cleaned by stripIllegalText before list writes, and sync requests are
 * passed on to SyncTimerManager.
 */
package com.taltelin.mobile.cart.repository

import android.os.Bundle
import android.os.ResultReceiver
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.AddToCartAnalyticsResult
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.CartItemAddResult
import com.taltelin.mobile.cart.service.ResultCodes
import com.taltelin.mobile.commons.EnrichedProductFetcher
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ItemAddableToCart
import com.taltelin.mobile.commons.domains.ProductQuantity
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.service.DetachableResultsReceiver
import com.taltelin.mobile.util.StringUtil
import com.taltelin.mobile.util.syncmanager.SyncTimerManager
import com.taltelin.mobile.yellowtag.domain.YellowTagShoppingList
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

/**
 * Class to manage the Cart on user's device.
 */
class CartManager @Inject constructor(
    private val cartDBManager: CartDBManager,
    private val productFetcher: EnrichedProductFetcher,
    private val userModalityManager: UserModalityManager,
    private val configurationComponent: ConfigurationComponent,
    private val taltelinBanner: TaltelinBanner,
    private val syncTimerManager: SyncTimerManager
) {
    /**
     * A new formatter for every created date, as SimpleDateFormat is not safe across threads.
     */
    private val simpleDateFormat: SimpleDateFormat
        get() = setupSimpleDateFormat()

    /**
     * Takes the division and store from the modality. The separate modalityType only picks the
     * query filter, so it may differ from modality.modalityType.
     */
    internal fun getCartItems(modality: Modality, basketType: BasketType, modalityType: ModalityType?): List<CartItem> {
        return getCartItems(modality.divisionNumber, modality.storeNumber, basketType, modalityType)
    }

    internal fun getCartItems(
        divisionNumber: String,
        storeNumber: String,
        basketType: BasketType,
        modalityType: ModalityType?
    ): List<CartItem> {
        // A null modalityType selects CartQueryBuilderUtil.ALL, so items of every fulfillment type
        // are returned for that division and store.
        val query = buildCartQuery(modalityType).buildItemsQuery()
        return cartDBManager.getCartItemsByQuery(divisionNumber, storeNumber, basketType, query)
    }

    /**
     * Reads through getCartItemsFromDB with no division or store, using the non-deleted-items
     * query rather than the items query.
     */
    internal fun getCartItemsWithoutData(basketType: BasketType, modalityType: ModalityType?): List<CartItem> {
        return cartDBManager.getCartItemsFromDB(
            basketType,
            buildCartQuery(modalityType).getNonDeletedItemsQuery()
        )
    }

    /**
     * Like getCartItemsWithoutData, this passes no division or store to the database call, so the
     * count is not tied to a store.
     */
    internal fun getCartItemsCount(basketType: BasketType, modalityType: ModalityType?): Int {
        return cartDBManager.getCartItemsCountFromDB(basketType, buildCartQuery(modalityType).buildItemCountQuery(false))
    }

    internal fun getAlcoholCartItems(
        modality: Modality,
        basketType: BasketType,
        modalityType: ModalityType?
    ): List<CartItem> {
        val query = buildCartQuery(modalityType).buildAlcoholQuery()
        return cartDBManager.getCartItemsByQuery(modality.divisionNumber, modality.storeNumber, basketType, query)
    }

    /**
     * Returns true as soon as the alcohol query matches at least one row, so a single alcohol item
     * is enough. The trailing true is passed to the database manager unchanged.
     */
    internal fun hasAlcoholItems(modality: Modality, basketType: BasketType, modalityType: ModalityType?): Boolean {
        return cartDBManager.getItemsCountByQuery(
            modality.divisionNumber,
            modality.storeNumber,
            basketType,
            buildCartQuery(modalityType).buildAlcoholQuery(),
            true
        ) > 0
    }

    /**
     * Works the same way as hasAlcoholItems, but counts rows that match the EBT query instead.
     */
    internal fun hasEBTItems(modality: Modality, basketType: BasketType, modalityType: ModalityType?): Boolean {
        return cartDBManager.getItemsCountByQuery(
            modality.divisionNumber,
            modality.storeNumber,
            basketType,
            buildCartQuery(modalityType).buildEBTQuery(),
            true
        ) > 0
    }

    /**
     * Has no division or store arguments. getCartQuantitiesWithData is the variant that scopes the
     * same quantity query to the modality's store.
     */
    internal fun getCartQuantities(basketType: BasketType, modalityType: ModalityType?): Int {
        return cartDBManager.getCartQuantitiesFromDB(
            basketType,
            buildCartQuery(modalityType).buildQuantityQuery()
        )
    }

    internal fun getCartQuantitiesWithData(modality: Modality, basketType: BasketType, modalityType: ModalityType?): Int {
        return cartDBManager.getQuantitiesByQuery(
            modality.divisionNumber, modality.storeNumber, basketType,
            buildCartQuery(modalityType).buildQuantityQuery(), true
        )
    }

    /**
     * Starts from zero and adds price times quantity for each item. The query chooses the rows,
     * and only items available for the modality's fulfillment type are counted.
     */
    internal fun getCartTotals(modality: Modality, basketType: BasketType, modalityType: ModalityType?): BigDecimal {
        var cartTotal = BigDecimal(0.0)
        val cartItems: MutableList<CartItem> = cartDBManager.getCartItemsByQuery(
            modality.divisionNumber,
            modality.storeNumber,
            basketType,
            buildCartQuery(modalityType).buildItemsQuery()
        )
        for (cartItem in cartItems) {
            // Filters on modality.modalityType's cart fulfillment type, not on the modalityType
            // argument. For example, an item that is unavailable for delivery adds nothing while
            // the modality is delivery, even if the query matched it.
            if (cartItem.isProductAvailableForFulfillment(modality.modalityType.cartFulfillmentType.toString())) {
                // The promo price wins whenever one is available. For example, a promo of 2.50 at
                // quantity 3 adds 7.50 whatever the regular price is.
                val price = if (cartItem.isPromoPriceAvailable) {
                    cartItem.promoPriceValue
                } else {
                    cartItem.regularPriceValue
                }
                cartTotal = cartTotal.add(price.multiply(BigDecimal.valueOf(cartItem.cartQuantity.toLong())))
            }
        }
        return cartTotal
    }

    internal fun getCartItemsByUpcList(
        upcsList: List<String>,
        modality: Modality,
        basketType: BasketType,
        modalityType: ModalityType?,
        productInfoNeeded: Boolean
    ): List<CartItem> {
        // Fewer than 999 UPCs go through a single query, and an empty list goes through that same
        // path. Longer lists are split into chunks of 999. For example, 2500 UPCs run as three
        // queries of 999, 999 and 502, with results appended in chunk order; exactly 999 UPCs take
        // the chunked path as one chunk.
        return if (MAX_QUERY > upcsList.size) {
            val query = buildCartQuery(modalityType).buildUpcsListQuery(upcsList, productInfoNeeded)
            cartDBManager.getCartItemsByQuery(modality.divisionNumber, modality.storeNumber, basketType, query)
        } else {
            val items: ArrayList<CartItem> = ArrayList()
            for (upcsChunk in upcsList.chunked(MAX_QUERY)) {
                val query = buildCartQuery(modalityType).buildUpcsListQuery(upcsChunk, productInfoNeeded)
                items.addAll(cartDBManager.getCartItemsByQuery(modality.divisionNumber, modality.storeNumber, basketType, query))
            }
            items
        }
    }

    internal fun getCartItemByUpc(
        upc: String,
        modality: Modality,
        basketType: BasketType,
        modalityType: ModalityType?,
        productInfoNeeded: Boolean
    ): CartItem? {
        val query = buildCartQuery(modalityType).buildUpcQuery(upc, productInfoNeeded)
        // Only the first matching row is returned, or null when the query matches nothing.
        return cartDBManager.getCartItemsByQuery(modality.divisionNumber, modality.storeNumber, basketType, query).firstOrNull()
    }

    internal fun <T> addOrUpdateCartItem(
        product: T,
        storeNumber: String?,
        divisionNumber: String?,
        basketType: BasketType,
        modalityType: ModalityType
    ): AddToCartAnalyticsResult<T> where T : EnrichedProduct, T : ProductQuantity {
        // Maps the requested type to a cart modality so the lookup, the update and the insert all
        // use the same one. IN_STORE becomes PICKUP or DELIVERY depending on the PICKUP bootstrap
        // feature.
        val cartModalityType = getDefaultModality(modalityType)
        val query = buildCartQuery(cartModalityType).buildUpcQueryFromDB(product.upc, true)
        // The lookup has no division or store, and only the first stored row for the UPC is used.
        val existingCartItem = cartDBManager.getCartItemsFromDB(basketType, query).firstOrNull()
        // When a row exists, the product's state overwrites it. Otherwise a new row is built,
        // inserted and its product data fetched.
        return if (existingCartItem != null) {
            updateOriginalCartItem(existingCartItem, product, basketType, cartModalityType)
                ?: insertNewCartItem(product, cartModalityType, basketType, divisionNumber, storeNumber)
        } else {
            insertNewCartItem(product, cartModalityType, basketType, divisionNumber, storeNumber)
        }
    }

    /**
     * Builds a CartItem from the product under the mapped modality and gives it the product's
     * quantity for that modality. removeCartItem then deletes it.
     */
    internal fun <T> removeFromCart(product: T, modalityType: ModalityType, basketType: BasketType) where T : EnrichedProduct, T : ProductQuantity {
        val cartModalityType = getDefaultModality(modalityType)
        val cartQuantity: Int = product.getCartQuantity(cartModalityType)
        val cartItem: CartItem = product.toCartItem(cartModalityType)
        cartItem.setCartQuantity(cartQuantity)
        removeCartItem(cartItem, basketType)
    }

    /**
     * Removes a list of CartItems, grouped by their fulfillment type.
     * @param cartItemsList CartItems to be deleted.
     */
    internal fun removeCartItemsList(cartItemsList: List<CartItem>, basketType: BasketType, withNotify:Boolean = true) {
        // Groups items by the modality type of each item's own itemFulfillment so that each group
        // is deleted with its own modality query. For example, two pickup items and one delivery
        // item lead to two delete calls.
        val modalityTypesToItemsGroup = cartItemsList.groupBy { ModalityType.byValue(it.itemFulfillment) }

        for (modalityGroup in modalityTypesToItemsGroup) {
            // withNotify is passed into each group's delete. The final notify below runs whatever
            // its value.
            cartDBManager.removeCartItemsInDB(basketType, buildCartQuery(modalityGroup.key).buildUpcsListQueryFromDB(modalityGroup.value.map { it.upc }, true),withNotify)
        }
        cartDBManager.notifyCartChanges(basketType)
    }

    /**
     * Removes a single CartItem from the List
     * @param cartItem CartItem to be deleted.
     */
    internal fun removeCartItem(cartItem: CartItem, basketType: BasketType) {
        cartDBManager.removeCartItemInDB(cartItem, basketType)
    }

    /**
     * Updates a single CartItem from the List
     * @param cartItem CartItem to be updated.
     */
    internal fun updateCartItem(cartItem: CartItem, basketType: BasketType) {
        cartDBManager.updateCartItemInDB(cartItem, basketType)
    }

    internal fun updateSpecialInstructionsByUpc(
        upc: String,
        specialInstructions: String?,
        basketType: BasketType,
        modalityType: ModalityType?
    ) {
        // No stored row means nothing is written. Blank instructions are stored as null because of
        // stripIllegalText.
        val query = buildCartQuery(modalityType).buildUpcQueryFromDB(upc, false)
        cartDBManager.getCartItemsFromDB(basketType, query).firstOrNull()?.let {
            it.specialInstructions = stripIllegalText(specialInstructions)
            updateCartItem(it, basketType)
        }
    }

    /**
     * Updates a list of CartItems without updating the flag
     * @param cartItemsList list of cart items to be updated.
     */
    internal fun updateCartItemsListWithoutUpdateFlag(
        cartItemsList: List<CartItem>,
        resultReceiver: ResultReceiver?,
        basketType: BasketType,
        modalityType: ModalityType?
    ) {
        // Only items with a missing or blank itemFulfillment receive the mapped modality's
        // fulfillment type. Items that already have one keep it.
        val modality = getDefaultModality(modalityType)

        for (cartItem in cartItemsList) {
            if (cartItem.itemFulfillment.isNullOrBlank()) {
                cartItem.itemFulfillment = modality.cartFulfillmentType.toString()
            }
            cartItem.specialInstructions = stripIllegalText(cartItem.specialInstructions)
            // Each item is written without a notification, so listeners see a single
            // notifyCartChanges after the whole list.
            cartDBManager.updateCartItemWithoutNotify(cartItem, basketType, false)
        }
        // The receiver gets the ordinal of BASKET_UPDATE_SUCCESS before the notify. It is sent
        // even for an empty list.
        resultReceiver?.send(ResultCodes.BASKET_UPDATE_SUCCESS.ordinal, Bundle.EMPTY)
        cartDBManager.notifyCartChanges(basketType)
    }

    /**
     * Updates a list of CartItems, inserting the ones that are not stored yet
     * @param cartItemsList CartItems to be updated or inserted.
     */
    internal fun addOrUpdateCartItemsList(cartItemsList: List<CartItem>, resultReceiver: ResultReceiver?, basketType: BasketType) {
        // Uses the active modality from UserModalityManager rather than a parameter. With no
        // active modality, getDefaultModality falls to its else branch and gives PICKUP.
        val modality = getDefaultModality(userModalityManager.activeModality?.modalityType).cartFulfillmentType.toString()

        for (cartItem in cartItemsList) {
            // Overwrites every item's fulfillment type, unlike
            // updateCartItemsListWithoutUpdateFlag, which fills only blank ones.
            cartItem.itemFulfillment = modality
            cartItem.specialInstructions = stripIllegalText(cartItem.specialInstructions)
            // Works as an upsert. The item is updated first, and when the update reports zero or
            // fewer changed rows it is inserted instead, again without notifying.
            if (cartDBManager.updateCartItemWithoutNotify(cartItem, basketType) <= 0
            ) {
                cartDBManager.insertCartItemToDB(cartItem, basketType, false)
            }
        }
        resultReceiver?.send(ResultCodes.BASKET_UPDATE_SUCCESS.ordinal, Bundle.EMPTY)
        cartDBManager.notifyCartChanges(basketType)
    }

    /**
     * Updates or inserts only the CartItems that differ from the stored ones
     * @param cartItemsList CartItems to be updated or inserted.
     */
    internal fun addOrUpdateCartItemsListOnlyIfChanges(
        cartItemsList: List<CartItem>,
        resultReceiver: ResultReceiver?,
        basketType: BasketType,
        modality: Modality
    ) {
        // Loads the stored rows for the incoming UPCs with product info. contains relies on
        // CartItem equality, so an item equal to its stored row is skipped with no write.
        val currentCart = getCartItemsByUpcList(cartItemsList.map { it.upc }, modality, basketType, modality.modalityType, true)
        for (cartItem in cartItemsList) {
            if (!currentCart.contains(cartItem)) {
                cartItem.specialInstructions = stripIllegalText(cartItem.specialInstructions)
                if (cartDBManager.updateCartItemWithoutNotify(cartItem, basketType) <= 0
                ) {
                    cartDBManager.insertCartItemToDB(cartItem, basketType, false)
                }
            }
        }
        resultReceiver?.send(ResultCodes.BASKET_UPDATE_SUCCESS.ordinal, Bundle.EMPTY)
        cartDBManager.notifyCartChanges(basketType)
    }

    internal fun getNonDeletedItem(
        product: EnrichedProduct,
        basketType: BasketType,
        modalityType: ModalityType?
    ): List<CartItem> {
        return getNonDeletedItemByUpc(product.upc, basketType, modalityType)
    }

    internal fun getNonDeletedItemByUpc(
        upc: String,
        basketType: BasketType,
        modalityType: ModalityType?
    ): List<CartItem> {
        // Reads without division or store and returns every matching row for the UPC, not just the
        // first.
        val query = buildCartQuery(modalityType).buildUpcQuery(upc, false)
        return cartDBManager.getCartItemsFromDB(basketType, query)
    }

    /**
     * Deletes all cart items in the database for the given [basketType] and [modalityType].
     *
     * @param basketType basket type to delete
     */
    internal fun removeAllCartItems(basketType: BasketType, modalityType: ModalityType?) {
        // A null modalityType selects ALL, so every fulfillment type in the basket is cleared. The
        // true argument is the withNotify flag.
        val query = buildCartQuery(modalityType).buildItemsQuery()
        cartDBManager.removeCartItemsInDB(basketType, query,true)
    }

    /**
     * Reads non-deleted items of every modality and groups them by UPC. A UPC stored for both
     * pickup and delivery maps to a two-item list, and callers receive a read-only map.
     */
    internal fun buildCartCache(basketType: BasketType): Map<String, List<CartItem>> {
        val query = buildCartQuery(null).getNonDeletedItemsQuery()
        val cartItems = cartDBManager.getCartItemsFromDB(basketType, query)
        val currentCart: MutableMap<String, MutableList<CartItem>> = HashMap()
        for (cartItem in cartItems) {
            if (!currentCart.containsKey(cartItem.upc)) {
                currentCart[cartItem.upc] = ArrayList()
            }
            currentCart[cartItem.upc]?.add(cartItem)
        }
        return Collections.unmodifiableMap(currentCart)
    }

    internal fun getBasketId(basketType: BasketType): String? {
        return cartDBManager.getBasketId(basketType)
    }

    // Keeps only the items whose product has at least one fulfillment option
    internal fun <T : ItemAddableToCart> filterItemAddableToCart(itemsAddableToCart: List<T>): List<T> {
        // Drops items whose product is null or whose fulfillmentOptions are null or empty.
        return itemsAddableToCart.filter {
            it.containedProduct != null && !it.containedProduct?.fulfillmentOptions.isNullOrEmpty()
        }
    }

    /**
     * Applies the same filter as filterItemAddableToCart, then keys each item by its product's
     * UPC. If a UPC appears twice, toMap keeps the last item, while the product list still holds
     * both entries.
     */
    internal fun moveItemAddableToCart(
        itemsAddableToCart: List<ItemAddableToCart>,
        basketType: BasketType
    ): CartItemAddResult {
        val filteredItemsAddableToCart = itemsAddableToCart.filter {
            it.containedProduct != null && !it.containedProduct?.fulfillmentOptions.isNullOrEmpty()
        }

        val filteredMap = filteredItemsAddableToCart.map {
            // The filter above guarantees containedProduct is not null at this point.
            it.containedProduct!!.upc to it
        }.toMap()

        return updateOrAddItemAddableToCart(
            filteredItemsAddableToCart.mapNotNull {
                it.containedProduct
            },
            filteredMap,
            basketType
        )
    }

    internal fun updateProductsCache(
        modality: Modality,
        basketType: BasketType,
        resultReceiver: DetachableResultsReceiver?
    ) {
        // Collects the UPCs of non-deleted items across all modalities. An empty cart skips the
        // fetch, but success is still sent to the receiver.
        val query = buildCartQuery(null).getNonDeletedItemsQuery()
        val cartItems = cartDBManager.getCartItemsFromDB(basketType, query)

        val upcs = cartItems
            .mapNotNull { it.upc }
            .toList()

        if (upcs.isNotEmpty()) {
            productFetcher.refreshProductsCache(
                modality.divisionNumber,
                taltelinBanner.bannerKey,
                modality.storeNumber,
                upcs
            )
        }
        resultReceiver?.send(ResultCodes.BASKET_UPDATE_SUCCESS.ordinal, Bundle.EMPTY)
    }

    internal fun switchModalityTypeForCartItems(
        newModality: Modality,
        cartItemList: List<CartItem>,
        basketType: BasketType,
        newModalityType: ModalityType
    ) {
        // Moves items into the target modality. The mapped type picks both the lookup query and
        // the fulfillment value written on inserted rows.
        val modalityType = getDefaultModality(newModalityType)
        val modality = modalityType.cartFulfillmentType.toString()
        val query = buildCartQuery(modalityType).buildUpcsListQueryFromDB(cartItemList.map { it.upc }, true)
        // The lookup, writes and removals all use basketType.
        val cartItemsFromDB = cartDBManager.getCartItemsFromDB(basketType, query)
        // Indexes the target modality's existing rows by UPC, so each moved item either merges
        // with a row or becomes a new one.
        val productsById = cartItemsFromDB.map { it.upc to it }.toMap()

        val itemsToUpdate = mutableListOf<String>()

        // All rows inserted in this call share one UTC timestamp.
        val createdDate = simpleDateFormat.format(System.currentTimeMillis())

        for (item in cartItemList) {
            val cartItemFromDB = productsById[item.upc]
            if (cartItemFromDB != null) {
                // A row that already exists keeps its own instructions unless they are blank, in
                // which case the moved item's instructions are used.
                val specialInstructions =
                    if (cartItemFromDB.specialInstructions.isNullOrBlank()) {
                        item.specialInstructions
                    } else cartItemFromDB.specialInstructions

                // Adds the moved quantity to the stored one and clamps the sum to the moved item's
                // minimum and maximum. No result object is collected here.
                updateExistingItemFromBulkMove(
                    cartItemFromDB,
                    item.cartQuantity,
                    specialInstructions,
                    null,
                    basketType,
                    item.minimumOrderQuantity,
                    item.maximumOrderQuantity
                )
            } else {
                item.createdDate = createdDate
                // The new row gets the target fulfillment type, but its minimum and maximum come
                // from newModalityType before mapping.
                insertNewItemFromBulkMove(
                    item,
                    item.cartQuantity,
                    item.specialInstructions,
                    null,
                    basketType,
                    createdDate,
                    modality,
                    item.getMinimumOrderQuantity(newModalityType),
                    item.getMaximumOrderQuantity(newModalityType)
                )
                // Only UPCs that were inserted are collected for the product fetch below.
                itemsToUpdate.add(item.upc)
            }
        }

        // Runs after all the writes. It deletes the source rows using each item's own
        // itemFulfillment, which the loop leaves unchanged, with per-group notification turned
        // off.
        removeCartItemsList(cartItemList, basketType, false)
        // Passing newModality.id makes updateProductCache try the modality-specific fetch first.
        updateProductCache(itemsToUpdate, newModality.divisionNumber, newModality.storeNumber, newModality.id)

        cartDBManager.notifyCartChanges(basketType)
    }

    /**
     * Gets the Cart item quantity and total amount.
     * @param modality Modality of the store to look up the items in
     * @return Total quantity and total amount in BigDecimal.
     */
    internal fun getCartTotalsAndQuantities(
        modality: Modality,
        basketType: BasketType,
        modalityType: ModalityType?
    ): Pair<Int, BigDecimal> {

        // Unlike getCartTotals, this applies no fulfillment-availability filter, so every row the
        // query returns is counted. For example, 1 item at a regular 3.00 and 2 items at a promo
        // 1.50 give (3, 6.00).
        var cartTotal = BigDecimal(0.0)

        val query = buildCartQuery(modalityType).buildItemsQuery()
        val cartItems: MutableList<CartItem> =
            cartDBManager.getCartItemsByQuery(modality.divisionNumber, modality.storeNumber, basketType, query)
        var cartQuantities = 0
        for (cartItem in cartItems) {
            cartQuantities += cartItem.cartQuantity
            val price = if (cartItem.isPromoPriceAvailable) {
                cartItem.promoPriceValue
            } else {
                cartItem.regularPriceValue
            }
            cartTotal = cartTotal.add(price.multiply(BigDecimal.valueOf(cartItem.cartQuantity.toLong())))
        }
        return Pair(cartQuantities,cartTotal)
    }

    internal fun getCartItemsExcludedFromUpcList(
        upcsList: List<String>,
        basketType: BasketType,
        modalityType: ModalityType?
    ): List<CartItem> {
        // Returns the stored items whose UPC is not in upcsList, within the chosen modality's
        // query.
        val query = buildCartQuery(modalityType).buildExcludedUpcListQueryFromDB(upcsList)
        return cartDBManager.getCartItemsFromDB(basketType, query)
    }

    /**
     * This method and the three below only forward to SyncTimerManager; the scheduling is decided
     * there.
     */
    internal fun startCartSync() {
        syncTimerManager.startCartSyncImmediately()
    }

    internal fun syncCartIfThereIsUpdates() {
        syncTimerManager.syncCartIfThereIsUpdates()
    }

    internal fun getCartBasket() {
        syncTimerManager.getCartBasket()
    }

    internal fun cancelAllPendingCartSyncs() {
        syncTimerManager.stopCartScheduledSync()
    }

    private fun updateOrAddItemAddableToCart(
        productsList: List<EnrichedProduct>,
        filteredMap: Map<String, ItemAddableToCart>,
        basketType: BasketType
    ): CartItemAddResult {
        val modality = userModalityManager.activeModality
        val cartModality = getDefaultModality(modality?.modalityType)
        // The result is created with the cart modality. An empty product list returns it with
        // nothing written and no notification.
        val cartItemAddResult = CartItemAddResult.init(cartModality)

        if (productsList.isEmpty()) {
            return cartItemAddResult
        }

        val insertedUpcs = mutableListOf<String>()
        // Loads the stored rows for all product UPCs under the cart modality, so each product is
        // either merged or inserted.
        val query = buildCartQuery(cartModality).buildUpcsListQueryFromDB(productsList.map { it.upc }, true)
        val productsById =
            cartDBManager.getCartItemsFromDB(basketType, query).map { it.upc to it }.toMap()

        // Every product is recorded as moved before any write happens.
        cartItemAddResult.movedProducts.addAll(productsList)

        val createdDate = simpleDateFormat.format(System.currentTimeMillis())

        for (product in productsList) {
            val cartItemFromDB = productsById[product.upc]
            if (cartItemFromDB != null) {
                // A UPC missing from filteredMap adds 0. The stored quantity then changes only if
                // the min or max clamp moves it.
                updateExistingItemFromBulkMove(
                    cartItemFromDB,
                    filteredMap[product.upc]?.quantity ?: 0,
                    filteredMap[product.upc]?.specialInstructions,
                    cartItemAddResult,
                    basketType,
                    product.getMinimumOrderQuantity(cartModality),
                    product.getMaximumOrderQuantity(cartModality)
                )
            } else {
                // New rows take cartModality.value as their fulfillment type and share one
                // creation timestamp.
                insertNewItemFromBulkMove(
                    product,
                    filteredMap[product.upc]?.quantity ?: 0,
                    filteredMap[product.upc]?.specialInstructions,
                    cartItemAddResult,
                    basketType,
                    createdDate,
                    cartModality.value,
                    product.getMinimumOrderQuantity(cartModality),
                    product.getMaximumOrderQuantity(cartModality)
                )
                insertedUpcs.add(product.upc)
            }
        }

        // Product data is fetched only when some rows were inserted and a modality is active. No
        // modality id is passed, so the plain fetch is used.
        if (insertedUpcs.isNotEmpty() && modality != null) {
            updateProductCache(insertedUpcs, modality.divisionNumber, modality.storeNumber, null)
        }
        cartDBManager.notifyCartChanges(basketType)

        return cartItemAddResult
    }

    private fun <T> updateOriginalCartItem(
        orgCartItem: CartItem,
        product: T,
        basketType: BasketType,
        cartModalityType: ModalityType
    ): AddToCartAnalyticsResult<T>? where T : EnrichedProduct, T : ProductQuantity {
        // A CartItem converts itself while keeping the stored allow-substitutes flag. Any other
        // product is converted under the cart modality, taking that modality's quantity.
        val cartItem: CartItem =
            if (product is CartItem) {
                product.toCartItem(orgCartItem.isAllowSubstitutes)
            } else {
                product.toCartItem(cartModalityType).also {
                    it.cartQuantity = product.getCartQuantity(cartModalityType)
                }
            }
        // The stored quantity is capped at MAX_CART_AND_LIST_ITEM_QUANTITY (999); a requested 1200
        // is written as 999.
        if (cartItem.cartQuantity > CartHelper.MAX_CART_AND_LIST_ITEM_QUANTITY) {
            cartItem.cartQuantity = CartHelper.MAX_CART_AND_LIST_ITEM_QUANTITY
        }

        // Writes through updateCartItemInDB, which is the notifying path, unlike the bulk helpers.
        cartDBManager.updateCartItemInDB(cartItem, basketType)
        // Computes the change after capping. For example, stored 2 and requested 5 gives 3, and
        // stored 990 with 1200 requested gives 9.
        val quantityChange = cartItem.cartQuantity - orgCartItem.cartQuantity
        // The second argument is true when the stored quantity was zero or less, meaning the
        // product counts as newly added.
        return AddToCartAnalyticsResult(product, orgCartItem.cartQuantity <= 0, cartModalityType, quantityChange)

    }

    private fun <T> insertNewCartItem(
        product: T,
        modalityType: ModalityType,
        basketType: BasketType,
        divisionNumber: String?,
        storeNumber: String?
    ): AddToCartAnalyticsResult<T> where T : EnrichedProduct, T : ProductQuantity {
        val cartItem = buildCartItem(product, modalityType)

        cartDBManager.insertCartItemToDB(cartItem, basketType)

        // Product data is fetched only when both division and store are non-empty.
        if (!divisionNumber.isNullOrEmpty() && !storeNumber.isNullOrEmpty()) {
            updateProductCache(mutableListOf(cartItem.upc), divisionNumber, storeNumber, null)
        }

        // Reports the product's own quantity, not the quantity buildCartItem wrote. For example, a
        // product with quantity 0 reports 0 even though 1 is stored.
        val quantityChange = product.getCartQuantity(modalityType) // all items are new and all quantity changes are considered real
        return AddToCartAnalyticsResult(product, true, modalityType, quantityChange)
    }

    /**
     * Build CartItem from its parts
     * @param enrichedProduct is product which implements [EnrichedProduct]
     * @return CartItem built from [enrichedProduct]
     */
    private fun buildCartItem(
        enrichedProduct: EnrichedProduct,
        modalityType: ModalityType
    ): CartItem {
        val cartItem = CartItem(enrichedProduct, modalityType.value)

        val quantity: Int
        // A CartItem passes on its fulfillment type and instructions. CartProduct,
        // YellowTagShoppingList and Item use their own quantity, and any other product gets
        // CART_DEFAULT_QUANTITY.
        if (enrichedProduct is CartItem) {
            cartItem.itemFulfillment = enrichedProduct.itemFulfillment
            cartItem.specialInstructions = enrichedProduct.specialInstructions
            quantity = determineQuantityToInsert(enrichedProduct, modalityType)
        } else if (enrichedProduct is CartProduct ||
            enrichedProduct is YellowTagShoppingList ||
            enrichedProduct is Item
        ) {
            quantity = determineQuantityToInsert(enrichedProduct as ProductQuantity, modalityType)
        } else {
            quantity = CART_DEFAULT_QUANTITY
        }

        // Each call builds a new formatter through the simpleDateFormat getter.
        cartItem.createdDate = simpleDateFormat.format(System.currentTimeMillis())
        cartItem.setCartQuantity(quantity, modalityType)

        return cartItem
    }

    /**
     * Determine the default quantity to insert to cart
     *
     * @param product is a ProductQuantity where quantity can be stored
     * @return [product]'s quantity if it is positive or [CART_DEFAULT_QUANTITY] if it is not
     */
    private fun determineQuantityToInsert(product: ProductQuantity, modalityType: ModalityType): Int {
        val quantity = product.getCartQuantity(modalityType)
        // For example, 0 or -2 becomes 1, while 4 stays 4.
        return if (quantity <= 0) CART_DEFAULT_QUANTITY else quantity
    }

    private fun updateProductCache(upcs: List<String>, division: String, store: String, modalityId: String?) {
        // With a null modalityId the plain fetch runs at once. Otherwise the modality-specific
        // fetch runs first, and the plain fetch is used only when it returns null.
        if (modalityId == null || productFetcher.getProductsForUpcsWithModalityId(
                division,
                store,
                taltelinBanner.bannerKey,
                upcs,
                modalityId = modalityId
            ) == null
        ) {
            productFetcher.getProductsForUpcs(
                division,
                store,
                taltelinBanner.bannerKey,
                upcs
            )
        }
    }

    private fun buildCartQuery(modalityType: ModalityType?): CartQueryBuilderUtil {
        return when (modalityType) {
            null ->  CartQueryBuilderUtil.ALL
            ModalityType.PICKUP -> CartQueryBuilderUtil.PICKUP
            ModalityType.DELIVERY -> CartQueryBuilderUtil.DELIVERY
            ModalityType.SHIP -> CartQueryBuilderUtil.SHIP
            // IN_STORE shares the PICKUP query, while null selects ALL so that no fulfillment
            // filter applies.
            ModalityType.IN_STORE -> CartQueryBuilderUtil.PICKUP
        }
    }

    private fun getDefaultModality(activeModality: ModalityType?): ModalityType =
        when (activeModality) {
            ModalityType.PICKUP -> ModalityType.PICKUP
            ModalityType.DELIVERY -> ModalityType.DELIVERY
            ModalityType.SHIP -> ModalityType.SHIP
            // IN_STORE depends on the PICKUP bootstrap feature: it becomes PICKUP when the feature
            // is on and DELIVERY when it is off.
            ModalityType.IN_STORE -> if (configurationComponent.isBootstrapFeatureEnabled(BootstrapFeatureWrapper.BootstrapFeature.PICKUP)) {
                ModalityType.PICKUP
            } else {
                ModalityType.DELIVERY
            }
            else -> ModalityType.PICKUP
        }

    private fun stripIllegalText(specialInstructions: String?): String? =
        if (specialInstructions.isNullOrBlank()) {
            null
        } else {
            // Non-blank text is passed through StringUtil with CartItem's special-instructions
            // pattern.
            StringUtil.removeSpecialCharactersAndEmojies(CartItem.SPECIAL_INSTRUCTIONS_REGEXP, specialInstructions)
        }

    private fun updateExistingItemFromBulkMove(
        cartItem: CartItem,
        addedQuantity: Int,
        specialInstructions: String?,
        cartItemAddResult: CartItemAddResult?,
        basketType: BasketType,
        minQuantity: Int,
        maxQuantity: Int
    ) {
        // Caps at the maximum first, then raises to the minimum. For example, stored 5 plus 10
        // with a maximum of 12 gives 12. If the minimum exceeds the maximum, the minimum wins.
        val quantity = cartItem.cartQuantity + addedQuantity
        cartItem.cartQuantity = (if (quantity > maxQuantity) maxQuantity else quantity).run {
            if (this@run < minQuantity) minQuantity else this@run
        }
        // Existing non-blank instructions are kept. Otherwise the incoming ones are used, with
        // null stored as an empty string.
        cartItem.specialInstructions =
            if (cartItem.specialInstructions.isNullOrBlank()) {
                specialInstructions.orEmpty()
            } else {
                cartItem.specialInstructions
            }

        cartItemAddResult?.cartItems?.add(cartItem)
        // The added-quantity map records the requested amount, while the total map records the
        // clamped stored amount.
        cartItemAddResult?.addedQuantitiesMap?.put(
            cartItem.upc,
            addedQuantity
        )
        cartItemAddResult?.totalCartQuantitiesMap?.put(
            cartItem.upc,
            cartItem.cartQuantity
        )
        cartItemAddResult?.existingCartItemsUPCs?.add(cartItem.upc)

        // Writes without notifying; the calling bulk method notifies once it has finished.
        cartDBManager.updateCartItemWithoutNotify(cartItem, basketType)
    }

    private fun insertNewItemFromBulkMove(
        product: EnrichedProduct,
        quantity: Int,
        specialInstructions: String?,
        cartItemAddResult: CartItemAddResult?,
        basketType: BasketType,
        createdDate: String,
        itemFulfillment: String,
        minQuantity: Int,
        maxQuantity: Int
    ) {
        // Uses the same clamp as updateExistingItemFromBulkMove. Here the added and total maps
        // both record the clamped value.
        val newQuantity = (if (quantity > maxQuantity) maxQuantity else quantity).run {
            if (this@run < minQuantity) minQuantity else this@run
        }
        val cartItem = CartItem(
            product.upc,
            specialInstructions.orEmpty(),
            newQuantity,
            createdDate,
            itemFulfillment
        )
        cartItemAddResult?.cartItems?.add(cartItem)
        cartItemAddResult?.addedQuantitiesMap?.put(cartItem.upc, newQuantity)
        cartItemAddResult?.totalCartQuantitiesMap?.put(cartItem.upc, newQuantity)
        // The false flag suppresses the notification so that the caller can notify once for the
        // whole batch.
        cartDBManager.insertCartItemToDB(cartItem, basketType, false)
    }

    private fun setupSimpleDateFormat(): SimpleDateFormat {
        // Locale.US keeps the digits and format fixed whatever the device locale is.
        return SimpleDateFormat(DATE_FORMAT, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }

    companion object {
        /**
         * CART_DEFAULT_QUANTITY is used when a product has no positive quantity. MAX_QUERY sets
         * the size of each UPC chunk in getCartItemsByUpcList.
         */
        private const val CART_DEFAULT_QUANTITY = 1
        private const val MAX_QUERY = 999
        /**
         * HH gives hours 0 to 23, so midnight is written as 00. Z writes the offset, which is
         * +0000 because the formatter is set to UTC.
         */
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ"
    }
}
