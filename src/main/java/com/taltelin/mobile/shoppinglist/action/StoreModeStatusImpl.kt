/*
 * Reports whether store mode is on by reading InStoreComponentUtils.isInStoreActive on every
 * access. It also relays shopping-list events to the in-store map through MapStateChanger.
 * List-creation results and weekly-ad selections are wrapped as MapState values for
 * updateMapState, while a product selection goes through productSelectedFromFeature instead. The
 * class keeps no state of its own.
 */
package com.taltelin.mobile.shoppinglist.action

import com.taltelin.mobile.instore.map.interactors.MapStateChanger
import com.taltelin.mobile.instore.utils.InStoreComponentUtils
import com.taltelin.mobile.shoppinglist.domain.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.extensions.getWeeklyAdItem
import com.taltelin.mobile.util.app.Optional
import javax.inject.Inject

/**
 * Feature to check if we are in store mode.
 */
class StoreModeStatusImpl @Inject constructor(
    val inStoreComponentUtils: InStoreComponentUtils,
    val mapStateChanger: MapStateChanger
) : StoreModeStatus {
    /**
     * This is a getter, not a stored value, so each read reflects the current in-store state.
     */
    override val isStoreModeActive: Boolean
        get() = inStoreComponentUtils.isInStoreActive

    override fun onNewShoppingListStatus(
        success: Boolean,
        shoppingList: Optional<ShoppingList>,
        errorMessage: Optional<String>
    ) {
        // The three arguments are wrapped unchanged into a CreateNewShoppingListStatus inside an
        // OnNewShoppingListCreated state.
        mapStateChanger.updateMapState(
            MapStateChanger.MapState.OnNewShoppingListCreated(
                MapStateChanger.CreateNewShoppingListStatus(success, shoppingList, errorMessage)
            )
        )
    }

    override fun onProductSelected(product: ProductShoppingListItem, position: Int) {
        // Only the item's inner product is passed on, together with its position.
        mapStateChanger.productSelectedFromFeature(product.product, position)
    }

    override fun onWeeklyAdProductSelected(
        shoppingListWeeklyAdProjection: ShoppingListWeeklyAdProjection,
        position: Int
    ) {
        // Only the weekly ad item obtained through getWeeklyAdItem goes into the
        // NavigateToWeeklyAdPdp state; position is not part of it.
        mapStateChanger.updateMapState(
            MapStateChanger.MapState.NavigateToWeeklyAdPdp(
                shoppingListWeeklyAdProjection.getWeeklyAdItem()
            )
        )
    }
}
