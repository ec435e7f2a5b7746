package com.taltelin.mobile.instore.map.models

import com.google.android.gms.maps.model.LatLng

/**
 * State of the persistent drawer in the bottom sheet of the store map.
 * Only one "state" should be represented at a time.
 */
sealed class DrawerState {

    /**
     * Represents the initial search state of the store map.
     */
    object Search : DrawerState()

    /**
     * Represents the state of showing clusters in the store map to users.
     */
    object Cluster : DrawerState()

    /**
     * Represents the state of showing the shopping list to users.
     */
    object ShoppingLists : DrawerState()

    /**
     * Represents the state of showing the shopping list drawer with empty state.
     */
    object EmptyShoppingList : DrawerState()

    /**
     * Represents the state of showing a selected shopping list to users.
     */
    object SelectedShoppingList : DrawerState()

    /**
     * Represents the state of sorting the selected shopping lists to users.
     */
    object SortShoppingList : DrawerState()

    /**
     * Represents the state of showing product details to users.
     */
    data class Detail(
        val product: InStoreProduct,
        val productLocation: LatLng? = null,
        val source: DetailSource = DetailSource.FromList
    ) : DrawerState()

    /**
     * Represents the state of showing the store quick options to users.
     */
    data class QuickOptions(val storeLocationName: String) : DrawerState()
}
