package com.taltelin.mobile.saleitems.view.data

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.cart.repository.setCartQuantitiesForProducts
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.sql.EnrichedProductCursorReader
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.util.app.StoreUtil
import com.taltelin.mobile.yellowtag.provider.YellowTagShoppingListItemsUriDelegate
import javax.inject.Inject

/**
 * Reads the stored sale items (yellow tags) of the modality's store from the content provider,
 * in the service's rank order, with their list and cart quantities.
 */
class SaleItemsFetcher @Inject constructor(
    private val taltelinContext: TaltelinContext,
    private val cartHelper: CartHelper
) {

    /**
     * Fetches the sale items and sets the cart quantity for each item. Blocks its caller: call it
     * off the main thread.
     * @param modality the modality for fulfillment.
     * @return The list of [CartProduct]s.
     */
    fun getSaleItems(modality: Modality): List<CartProduct> {
        val storeUtil = StoreUtil.getInstance(taltelinContext)
        val filterAvailableInStore = storeUtil.filterAvailableInStore()
        val fulfillmentTypesToFilter = storeUtil.fulfillmentTypesToFilter

        val cartCache = cartHelper.buildCartCacheSynchronous(BasketType.FULFILLABLE)

        val cartProducts = queryDatabase(modality, filterAvailableInStore, fulfillmentTypesToFilter)

        cartProducts.setCartQuantitiesForProducts(cartCache)

        return cartProducts
    }

    private fun queryDatabase(
        modality: Modality,
        filterAvailableInStore: Boolean,
        fulfillmentTypesToFilter: String
    ): List<CartProduct> {
        val products = mutableListOf<CartProduct>()
        val uri = YellowTagShoppingListItemsUriDelegate.buildUri(
            modality.divisionNumber,
            modality.storeNumber,
            filterAvailableInStore,
            fulfillmentTypesToFilter
        )
        val reader = EnrichedProductCursorReader()
        // No sort order: the delegate orders the items by their rank.
        taltelinContext.applicationContext.contentResolver
            .query(uri, null, null, null, null)?.use { cursor ->
                val listQuantityColumn = cursor.getColumnIndex(COLUMN_LIST_QUANTITY)
                while (cursor.moveToNext()) {
                    products.add(
                        CartProduct(reader.readFromCursor(cursor)).apply {
                            if (listQuantityColumn >= 0) {
                                listQuantity = cursor.getInt(listQuantityColumn)
                            }
                        }
                    )
                }
            }
        return products
    }

    companion object {
        /** The quantity on the active list the delegate adds to each row. */
        private const val COLUMN_LIST_QUANTITY = "qtyOnList"
    }
}
