package com.taltelin.mobile.instore.map.ui.adapter.view

import com.taltelin.mobile.instore.map.models.InStoreProduct
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction

/**
 * The listener for in-store search list views.
 */
interface InStoreSearchListListener {
    /**
     * Fires when the user clicks on an item.
     */
    fun onProductClicked(product: InStoreProduct, position: Int)
    /**
     * Fires when the user triggers an ItemAction on the product at the given position.
     */
    fun onProductAction(product: InStoreProduct, position: Int, itemAction: ItemAction)
}
