/*
 * Loads item cache rows whose source is Usuals for the modality's division and store, and returns
 * them as cart products that carry both list and cart quantities. getFavoritesItems reads the
 * store filters, builds a cart cache, queries the rows and converts them, and applies the cart
 * quantities last.
 */
package com.taltelin.mobile.favorites.view.data

import android.net.Uri
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.setCartQuantitiesForProducts
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.domains.ItemSource
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.itemcache.domain.Item
import com.taltelin.mobile.itemcache.sql.ItemCursorReader
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.util.app.StoreUtil
import javax.inject.Inject

class FavoritesFetcher @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val cartHelper: CartHelper
) {

    /**
     * Fetches the favorites items and sets the cart quantity for each item.
     * @param modality the modality for fulfillment.
     * @return The list of [CartProduct]s.
     */
    fun getFavoritesItems(modality: Modality): List<CartProduct> {
        val storeUtil = StoreUtil.getInstance(taltelinContext)
        val filterAvailableInStore = storeUtil.filterAvailableInStore()
        val fulfillmentTypesToFilter = storeUtil.fulfillmentTypesToFilter

        // The cache is built before the query but applied only after conversion, because
        // quantities are set on the CartProduct wrappers, not on the cached items.
        val cartCache = cartHelper.buildCartCacheSynchronous(BasketType.FULFILLABLE)

        val favoritesItems = queryDatabase(
            modality,
            filterAvailableInStore,
            fulfillmentTypesToFilter
        )

        val cartProducts = convertFavoritesToCartProducts(favoritesItems)

        cartProducts.setCartQuantitiesForProducts(cartCache)

        return cartProducts
    }

    private fun queryDatabase(
        modality: Modality,
        filterAvailableInStore: Boolean,
        fulfillmentTypesToFilter: String
    ): List<Item> {
        val itemList = mutableListOf<Item>()

        val itemUri: Uri = Item.buildUriForItemsUi(
            modality.divisionNumber,
            modality.storeNumber,
            filterAvailableInStore,
            fulfillmentTypesToFilter
        )
        val selection = FAVORITES_SELECTION
        // Both sides are upper-cased, so the match ignores case and a stored value in any letter
        // case equals the upper-cased enum name.
        val selectionArgs = arrayOf(ItemSource.Usuals.toString().toUpperCase())
        // Rows come back in ascending cache id order, and the returned list keeps that order.
        val order = "itemCache._id"

        // A null cursor skips this block, so the method returns an empty list. use closes the
        // cursor even if reading throws.
        taltelinContext.applicationContext.contentResolver
            .query(itemUri, null, selection, selectionArgs, order)?.use { cursor ->

                if (cursor.count > 0) {
                    // The count check guards the do-while, which reads a row before it tests
                    // moveToNext. With 3 rows it reads rows 1, 2 and 3 and stops when the third
                    // moveToNext returns false.
                    cursor.moveToFirst()
                    do {
                        val item = ItemCursorReader.getInstance().readFromCursor(cursor)
                        itemList.add(item)
                    } while (cursor.moveToNext())
                }
            }
        return itemList
    }

    private fun convertFavoritesToCartProducts(favorites: List<Item>): List<CartProduct> {
        // The list is presized to the input size, and the output order matches the query order.
        return favorites.mapTo(ArrayList(favorites.size)) {
            // The list quantity is set after wrapping each item. getFavoritesItems sets the cart
            // quantity later.
            CartProduct(
                it as EnrichedProduct
            ).apply { listQuantity = it.listQuantity }
        }
    }

    companion object {
        private const val FAVORITES_SELECTION = "upper(itemSource) = ?"
    }
}
