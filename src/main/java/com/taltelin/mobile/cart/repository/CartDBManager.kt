package com.taltelin.mobile.cart.repository

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.sql.CartItemCursorReader
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.cart.sql.CartSQLSchema
import javax.inject.Inject

/**
 * Reads and writes the cart tables through the cart content provider.
 *
 * Writes mark each row with the action the next cart sync has to send for it
 * ([CartItemSQLSchema.SYNC_ITEM_ACTION_ADD], [CartItemSQLSchema.SYNC_ITEM_ACTION_UPDATE] or
 * [CartItemSQLSchema.SYNC_ITEM_ACTION_DELETE]). Removed rows stay in the table, marked as deleted,
 * until a sync has sent the removal.
 *
 * The queries passed in are selections built by [CartQueryBuilderUtil].
 */
class CartDBManager @Inject constructor(private val context: Context) {

    private val contentResolver: ContentResolver
        get() = context.contentResolver

    /**
     * @return the cart items of the basket matching [query], without their product data.
     */
    fun getCartItemsFromDB(basketType: BasketType, query: String?): MutableList<CartItem> =
        readCartItems(CartItemSQLSchema.buildBasketItemsUriByType(basketType), query) { cursor ->
            CartItem.READER.readFromCursor(cursor)
        }

    /**
     * @return the non-deleted cart items of the basket matching [query], with the product data
     * cached for the given store.
     */
    fun getCartItemsByQuery(
        divisionNumber: String,
        storeNumber: String,
        basketType: BasketType,
        query: String?
    ): MutableList<CartItem> =
        readCartItems(
            CartItemSQLSchema.buildBasketItemsUriForUIByType(basketType, divisionNumber, storeNumber),
            query
        ) { cursor -> CartItemCursorReader.instance.readFromCursor(cursor) }

    /**
     * @return how many rows of the basket match [query].
     */
    fun getCartItemsCountFromDB(basketType: BasketType, query: String?): Int =
        countRows(CartItemSQLSchema.buildBasketItemsUriByType(basketType), query)

    /**
     * @param withProductData whether [query] filters on product columns (e.g. the alcohol flag),
     * which only the query joined with the store's product data has.
     * @return how many rows of the basket match [query].
     */
    fun getItemsCountByQuery(
        divisionNumber: String,
        storeNumber: String,
        basketType: BasketType,
        query: String?,
        withProductData: Boolean
    ): Int = countRows(itemsUri(basketType, divisionNumber, storeNumber, withProductData), query)

    /**
     * @return the sum of the quantities of the basket rows matching [query].
     */
    fun getCartQuantitiesFromDB(basketType: BasketType, query: String?): Int =
        sumQuantities(CartItemSQLSchema.buildBasketItemsUriByType(basketType), query)

    /**
     * @param withProductData see [getItemsCountByQuery].
     * @return the sum of the quantities of the basket rows matching [query].
     */
    fun getQuantitiesByQuery(
        divisionNumber: String,
        storeNumber: String,
        basketType: BasketType,
        query: String?,
        withProductData: Boolean
    ): Int = sumQuantities(itemsUri(basketType, divisionNumber, storeNumber, withProductData), query)

    /**
     * Stores a new cart item, marked to be added by the next sync.
     *
     * @param notify whether listeners of the basket are told about the change now; bulk callers
     * pass false and call [notifyCartChanges] once at the end.
     */
    fun insertCartItemToDB(cartItem: CartItem, basketType: BasketType, notify: Boolean = true) {
        cartItem.syncAction = CartItemSQLSchema.SYNC_ITEM_ACTION_ADD
        contentResolver.insert(CartItemSQLSchema.buildBasketItemsUriByType(basketType), cartItem.toContentValues())
        if (notify) {
            notifyCartChanges(basketType)
        }
    }

    /**
     * Updates the stored row of [cartItem] (same UPC and fulfillment) and tells the basket's
     * listeners.
     */
    fun updateCartItemInDB(cartItem: CartItem, basketType: BasketType) {
        updateCartItemWithoutNotify(cartItem, basketType)
        notifyCartChanges(basketType)
    }

    /**
     * Updates the stored row of [cartItem] (same UPC and fulfillment) without telling listeners.
     *
     * @param updateSyncFlag whether the row is marked to be sent by the next sync. An item not yet
     * added on the server stays marked as an addition.
     * @return the number of rows updated; 0 when the item is not stored.
     */
    fun updateCartItemWithoutNotify(
        cartItem: CartItem,
        basketType: BasketType,
        updateSyncFlag: Boolean = true
    ): Int {
        val values = cartItem.toContentValues()
        val row = arrayOf(cartItem.upc, cartItem.itemFulfillment.orEmpty())
        if (updateSyncFlag) {
            // A cart item built anew carries no action and no item id: the stored row tells whether
            // it is an addition, and keeps the id the server gave it.
            val stored = contentResolver.query(
                CartItemSQLSchema.buildBasketItemsUriByType(basketType), null,
                CartItemSQLSchema.CART_ITEM_FETCH_BY_FULFILLMENT_PROJECTION, row, null
            )?.use { if (it.moveToFirst()) CartItem.READER.readFromCursor(it) else null }
            val storedAction = stored?.syncAction
            if (cartItem.itemId.isNullOrEmpty() && stored != null) {
                cartItem.itemId = stored.itemId
                values.put(CartItemSQLSchema.COLUMN_CART_ITEM_ID, stored.itemId)
            }
            if (cartItem.syncAction != CartItemSQLSchema.SYNC_ITEM_ACTION_ADD) {
                cartItem.syncAction = if (storedAction == CartItemSQLSchema.SYNC_ITEM_ACTION_ADD) {
                    CartItemSQLSchema.SYNC_ITEM_ACTION_ADD
                } else {
                    CartItemSQLSchema.SYNC_ITEM_ACTION_UPDATE
                }
            }
            values.put(CartItemSQLSchema.COLUMN_ITEM_SYNC_ACTION, cartItem.syncAction)
        } else {
            // The stored sync action is kept as it is.
            values.remove(CartItemSQLSchema.COLUMN_ITEM_SYNC_ACTION)
        }
        return contentResolver.update(
            CartItemSQLSchema.buildBasketItemsUriByType(basketType),
            values,
            CartItemSQLSchema.CART_ITEM_FETCH_BY_FULFILLMENT_PROJECTION,
            row
        )
    }

    /**
     * Marks the stored row of [cartItem] (same UPC and fulfillment) as deleted and tells the
     * basket's listeners.
     */
    fun removeCartItemInDB(cartItem: CartItem, basketType: BasketType) {
        cartItem.syncAction = CartItemSQLSchema.SYNC_ITEM_ACTION_DELETE
        contentResolver.update(
            CartItemSQLSchema.buildBasketItemsUriByType(basketType),
            deletedValues(),
            CartItemSQLSchema.CART_ITEM_FETCH_BY_FULFILLMENT_PROJECTION,
            arrayOf(cartItem.upc, cartItem.itemFulfillment.orEmpty())
        )
        notifyCartChanges(basketType)
    }

    /**
     * Marks every row of the basket matching [query] as deleted.
     */
    fun removeCartItemsInDB(basketType: BasketType, query: String?, withNotify: Boolean) {
        contentResolver.update(CartItemSQLSchema.buildBasketItemsUriByType(basketType), deletedValues(), query, null)
        if (withNotify) {
            notifyCartChanges(basketType)
        }
    }

    /**
     * Tells the listeners of the basket's items that they changed.
     */
    fun notifyCartChanges(basketType: BasketType) {
        contentResolver.notifyChange(CartItemSQLSchema.buildBasketItemsUriByType(basketType), null)
    }

    /**
     * @return the id of the stored basket of [basketType], or null when there is none.
     */
    fun getBasketId(basketType: BasketType): String? =
        contentResolver.query(
            CartSQLSchema.buildBasketUriByType(basketType),
            arrayOf(CartSQLSchema.COLUMN_CART_ID),
            null, null, null
        )?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(CartSQLSchema.COLUMN_CART_ID)) else null
        }

    private fun itemsUri(basketType: BasketType, divisionNumber: String, storeNumber: String, withProductData: Boolean): Uri =
        if (withProductData) {
            CartItemSQLSchema.buildBasketItemsUriForUIByType(basketType, divisionNumber, storeNumber)
        } else {
            CartItemSQLSchema.buildBasketItemsUriByType(basketType)
        }

    private fun deletedValues() = ContentValues().apply {
        put(CartItemSQLSchema.COLUMN_ITEM_SYNC_ACTION, CartItemSQLSchema.SYNC_ITEM_ACTION_DELETE)
    }

    private fun readCartItems(uri: Uri, query: String?, read: (Cursor) -> CartItem): MutableList<CartItem> {
        val items = mutableListOf<CartItem>()
        contentResolver.query(uri, null, query?.takeIf { it.isNotBlank() }, null, null)?.use { cursor ->
            while (cursor.moveToNext()) {
                items.add(read(cursor))
            }
        }
        return items
    }

    private fun countRows(uri: Uri, query: String?): Int =
        contentResolver.query(uri, null, query?.takeIf { it.isNotBlank() }, null, null)?.use { it.count } ?: 0

    private fun sumQuantities(uri: Uri, query: String?): Int {
        var total = 0
        contentResolver.query(uri, null, query?.takeIf { it.isNotBlank() }, null, null)?.use { cursor ->
            val column = cursor.getColumnIndexOrThrow(CartItemSQLSchema.COLUMN_CART_ITEM_QTY)
            while (cursor.moveToNext()) {
                total += cursor.getInt(column)
            }
        }
        return total
    }
}
