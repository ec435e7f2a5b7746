/*
 * Bridges the local cart content provider and the basket sync call. getCartSyncRequest reads every
 * item row whose itemSyncStatus is not 0 and sorts the rows into new, updated and removed lists.
 * updateCartCache then replaces the local basket and its items with the server's response.
 * updateCartCacheOnModifySync instead marks pending changes in the modifiable basket as done
 * without a server copy: rows with status 1 or 2 become 0 and rows with status 3 are deleted, so
 * they drop out of the next request.
 */
package com.taltelin.mobile.cart.service

import android.content.ContentResolver
import android.content.ContentValues
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.domain.CartSyncRequest
import com.taltelin.mobile.cart.domain.CartSyncResponse
import com.taltelin.mobile.cart.domain.SyncItem
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.cart.sql.CartSQLSchema
import com.taltelin.mobile.cart.utils.CartUtils
import com.taltelin.mobile.checkout.domain.FulfillmentType
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.newcart.ui.ErrorClasses
import com.taltelin.mobile.util.StringUtil
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

class CartSyncHelper @Inject constructor(
    private val preferencesManager: TaltelinPreferencesManager,
    private val contentResolver: ContentResolver
) {

    fun getCartSyncRequest(
        callerName: String?,
        basketType: BasketType = BasketType.FULFILLABLE
    ): CartSyncRequest {
        // Status 0 rows are excluded, so only rows with a pending change are read.
        val cartItemSyncStatus = arrayOf(
            "0"
        )
        val cursor = contentResolver.query(
            CartItemSQLSchema.buildBasketItemsUriByType(basketType),
            null,
            "itemSyncStatus<>?", cartItemSyncStatus,
            null,
            null
        )
        val syncItemsNew: MutableList<SyncItem> = ArrayList()
        val syncItemsUpdated: MutableList<SyncItem> = ArrayList()
        val syncItemsRemoved: MutableList<SyncItem> = ArrayList()
        val syncItemsZeroQty: MutableList<SyncItem> = ArrayList()
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                do {
                    // Each row becomes a SyncItem whose special instructions are stripped by the
                    // regexp and whose fulfillment is mapped to the sync item type.
                    val cartItem = CartItem.READER.readFromCursor(cursor) as CartItem
                    var fulfillmentType = cartItem.itemFulfillment

                    // Default all null Fulfillments to Curbside
                    if (fulfillmentType == null) {
                        fulfillmentType = FulfillmentType.CURBSIDE.toString()
                        Telemetry.record("itemFulfillment null")
                    }
                    val syncItem = SyncItem(
                        cartItem.upc,
                        cartItem.isAllowSubstitutes,
                        cartItem.cartQuantity,
                        StringUtil.removeSpecialCharactersAndEmojies(
                            CartItem.SPECIAL_INSTRUCTIONS_REGEXP,
                            cartItem.specialInstructions
                        ),
                        cartItem.itemId,
                        cartItem.actionedTime,
                        cartItem.createdDate,
                        FulfillmentType.byName(fulfillmentType).basketSyncItemType
                    )
                    // Action 1 goes to the updated list when the item has an itemId and to the new
                    // list when it has none. Action 2 is new and action 3 is removed; any other
                    // value is logged, and the row is left out of the request.
                    when (cartItem.syncAction) {
                        1 -> {
                            if (cartItem.itemId != null) syncItemsUpdated.add(syncItem) else {
                                syncItemsNew.add(syncItem)
                                Telemetry.record("cartItem contained itemId and shouldn't")
                            }
                        }
                        2 -> syncItemsNew.add(syncItem)
                        3 -> syncItemsRemoved.add(syncItem)
                        else -> Log.e(callerName, "Unknown sync action")
                    }
                } while (cursor.moveToNext())
            }
            // The cursor is closed only when the query returned one. A null cursor gives a request
            // with three empty lists.
            cursor.close()
        }

        //iterate to find quantity zero item. It may happen that use cart add item with qty zero.
        for (item in syncItemsUpdated) {
            if (item.quantity <= 0) syncItemsZeroQty.add(item)
        }
        for (item in syncItemsRemoved) {
            if (item.quantity <= 0) syncItemsZeroQty.add(item)
        }

        //remove 0 qty items from update or delete list
        syncItemsUpdated.removeAll(syncItemsZeroQty)
        syncItemsRemoved.removeAll(syncItemsZeroQty)

        //set qty 1 and add to delete list
        for (item in syncItemsZeroQty) {
            item.quantity = 1
        }
        syncItemsRemoved.addAll(syncItemsZeroQty)

        //remove 0 qty items from quantity zero list
        syncItemsZeroQty.clear()
        return CartSyncRequest(syncItemsNew, syncItemsUpdated, syncItemsRemoved)
    }

    /**
     * A null response changes nothing and returns null. Otherwise the item rows at the basket
     * type's URI are deleted with no selection, the basket row is inserted, and the basket id is
     * saved under that type's preference key. The response items are then bulk inserted, and their
     * UPCs are returned in response order. A null item list leaves the basket with no items and
     * returns null.
     */
    fun updateCartCache(cartSyncResponse: CartSyncResponse?, basketType: BasketType = BasketType.FULFILLABLE): ArrayList<String>? {
        var upcList: ArrayList<String>? = null
        if (cartSyncResponse != null) {
            val contentValues = CartSQLSchema.convertToContentValue(cartSyncResponse)
            ErrorClasses.recordContentResolver(
                contentResolver.delete(
                    CartItemSQLSchema.buildBasketItemsUriByType(basketType),
                    null,
                    null)
            )
            contentResolver.insert(CartSQLSchema.buildBasketUriByType(basketType), contentValues)
            val preferenceKey = when (basketType) {
                BasketType.FULFILLABLE -> CartUtils.FULFILLABLE_BASKET_ID
                BasketType.MODIFIABLE -> CartUtils.MODIFIABLE_BASKET_ID
            }
            preferencesManager.setString(preferenceKey, cartSyncResponse.basketId)
            val cartItems = cartSyncResponse.cartItemList
            if (cartItems != null) {
                upcList = ArrayList()
                val cartItemsContentValues = arrayOfNulls<ContentValues>(cartItems.size)
                var i = 0
                for (cartItem in cartItems) {
                    // Each item is tied to the response's basket id before conversion, so the
                    // stored rows point at the basket row just inserted.
                    cartItem.cartId = cartSyncResponse.basketId
                    cartItemsContentValues[i] = cartItem.toContentValues()
                    upcList.add(cartItem.upc)
                    i++
                }
                contentResolver.bulkInsert(CartItemSQLSchema.buildBasketItemsUriByType(basketType), cartItemsContentValues)
            }
        }
        return upcList
    }

    fun updateCartCacheOnModifySync() {
        val cv = ContentValues()
        cv.put("itemSyncStatus", 0)
        val updatedSaleSyncStatus = arrayOf(
            2.toString(),
            1.toString()
        )
        val basketType = BasketType.MODIFIABLE
        ErrorClasses.recordContentResolver(
            contentResolver.update(
                CartItemSQLSchema.buildBasketItemsUriByType(basketType),
                cv,
                "itemSyncStatus IN (?, ?)",
                updatedSaleSyncStatus)
        )
        val removedSaleSyncStatus = arrayOf(3.toString())
        ErrorClasses.recordContentResolver(
            contentResolver.delete(
                CartItemSQLSchema.buildBasketItemsUriByType(basketType),
                "itemSyncStatus=?", removedSaleSyncStatus)
        )
    }
}
