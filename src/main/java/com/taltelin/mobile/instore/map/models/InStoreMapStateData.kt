package com.taltelin.mobile.instore.map.models

import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.shoppinglist.domain.ShoppingList

/**
 * We use the sealed class concept to accommodate for multiple states of the in-store map
 * since each might need different props for the user to interact with
 */
sealed class InStoreMapStateData(
    /**
     * [mappedItems] will be a list of [InStoreProduct] regardless of state
     * But, other fields will be required for additional event handling
     * @param mappedItems list of items for route mapping
     * @param sortItems list items for sorting in lists or search results
     */
    val mappedItems: List<InStoreProduct>,
    val sortItems: List<InStoreProduct>,
    /**
     * The drawer shown alongside the map, defaults to [DrawerState.QuickOptions]
     */
    val drawerState: DrawerState = DrawerState.QuickOptions(""),
    /**
     * To control the visibility state of the search card
     */
    val showSearchCardCTA: Boolean = false
) {

    /**
     * This is the starting state of the map
     */
    class MapStartState(drawerState: DrawerState, mappedItems: List<InStoreProduct> = emptyList(), sortItems: List<InStoreProduct> = emptyList()) : InStoreMapStateData(mappedItems, sortItems, drawerState)

    /**
     * This is the state of the map when data is loaded from the endpoint
     * @param searchTerm current user search term
     * @param productSearchId unique id for the request
     */
    class MapSearchState(val searchTerm: String = "", val productSearchId: String = "", val empathyClickEvent: EmpathyClickEvent? = null, showCardCTA: Boolean = false, drawerState: DrawerState, mappedItems: List<InStoreProduct> = emptyList(), sortItems: List<InStoreProduct> = emptyList()) : InStoreMapStateData(mappedItems, sortItems, drawerState, showCardCTA)

    /**
     * This is the state of the map search when load from shopping list is clicked
     * @param shoppingLists all shopping lists for the loaded members
     * @param selectedShoppingList the current selected shopping list by the user to load on the map
     * @param sortInformation information for the sort and filter
     */
    class MapShoppingListState(
        val shoppingLists: List<ShoppingList> = emptyList(),
        val selectedShoppingList: ShoppingList? = null,
        val sortInformation: Pair<Boolean, String> = Pair(false, ""),
        drawerState: DrawerState,
        mappedItems: List<InStoreProduct> = emptyList(),
        sortItems: List<InStoreProduct> = emptyList()
    ) : InStoreMapStateData(mappedItems, sortItems, drawerState)

    companion object {

        /**
         * Builds the state shown once search results arrive. showCardCTA ends up as
         * showSearchCardCTA on the base class. MapSearchState is the only state that passes this
         * flag on, so MapStartState and MapShoppingListState always leave the search card hidden.
         * A null empathyClickEvent is stored as null.
         */
        fun buildMapSearchFromResponse(
            searchTerm: String,
            mappedItems: List<InStoreProduct>,
            productSearchId: String,
            empathyClickEvent: EmpathyClickEvent?,
            showCardCTA: Boolean
        ): MapSearchState {
            // The drawer is always DrawerState.Search here, whatever state came before. sortItems
            // is not passed, so it stays an empty list and only mappedItems carries the response
            // results.
            return MapSearchState(
                searchTerm = searchTerm,
                productSearchId = productSearchId,
                empathyClickEvent = empathyClickEvent,
                showCardCTA = showCardCTA,
                drawerState = DrawerState.Search,
                mappedItems = mappedItems
            )
        }
    }
}
