package com.taltelin.mobile.instore.map.models

import com.taltelin.mobile.instore.map.interactors.MapStateChanger
import com.taltelin.mobile.instore.map.interactors.MapStateChanger.MapState
import com.taltelin.mobile.instore.map.models.InStoreMapStateData.MapSearchState
import com.taltelin.mobile.instore.map.models.InStoreMapStateData.MapShoppingListState
import com.taltelin.mobile.instore.map.models.InStoreMapStateData.MapStartState
import com.taltelin.mobile.instore.map.shoppinglist.model.InStoreMapShoppingListHelper
import com.taltelin.mobile.instore.map.ui.adapter.InStoreMapContainerFragment.MapConfiguration
import com.taltelin.mobile.modality.data.UserModalityManager
import java.util.UUID
import javax.inject.Inject

/**
 * A helper class that brings business logic for a flow within the in-store map.
 */
class InStoreMapFlow @Inject constructor(
    private val shoppingListHelper: InStoreMapShoppingListHelper,
    private val userModalityManager: UserModalityManager
) {

    /**
     * Returns the default data corresponding to a given map configuration.
     */
    fun getDefaultInStoreMapStateData(
        currentConfiguration: MapConfiguration
    ): InStoreMapStateData = when (currentConfiguration) {
        is MapConfiguration.AllFeatures ->
            MapStartState(DrawerState.QuickOptions(getVanityName()))
        MapConfiguration.Search ->
            MapSearchState(drawerState = DrawerState.Search)
        is MapConfiguration.List ->
            MapShoppingListState(
                selectedShoppingList = currentConfiguration.selectedShoppingList,
                sortInformation = Pair(true, shoppingListHelper.getShoppingListSortName()),
                drawerState = when (currentConfiguration.selectedShoppingList.itemCount > 0) {
                    // Any itemCount of zero or below counts as an empty list.
                    true -> DrawerState.SelectedShoppingList
                    false -> DrawerState.EmptyShoppingList
                }
            )
    }

    /**
     * Gives the map-state counterpart of getDefaultInStoreMapStateData. The List branch uses the
     * same itemCount > 0 test, so the two defaults agree on empty versus selected list.
     */
    fun getDefaultMapStateChangerData(
        currentConfiguration: MapConfiguration
    ): MapStateChanger.MapState = when (currentConfiguration) {
        is MapConfiguration.AllFeatures -> {
            // With startSearch set, AllFeatures skips quick options and begins in search.
            if (currentConfiguration.startSearch) {
                // A new random id is made on every call, so no two search starts carry the same
                // value.
                MapStateChanger.MapState.InitiateSearch(UUID.randomUUID().toString())
            } else {
                MapStateChanger.MapState.QuickOptions
            }
        }
        // Search-only configuration always opens by starting a search, with its own fresh id.
        MapConfiguration.Search -> MapStateChanger.MapState.InitiateSearch(UUID.randomUUID().toString())
        is MapConfiguration.List -> {
            if (currentConfiguration.selectedShoppingList.itemCount > 0) {
                MapStateChanger.MapState.SelectedShoppingList(currentConfiguration.selectedShoppingList)
            } else {
                MapStateChanger.MapState.EmptyShoppingList(currentConfiguration.selectedShoppingList)
            }
        }
    }

    /**
     * Returns whether the map itself should handle a back press, based on the current
     * configuration and [currentMapStateData]'s drawer state.
     */
    fun shouldMapHandleBackPress(
        currentConfiguration: MapConfiguration,
        currentMapStateData: InStoreMapStateData
    ): Boolean = when (currentConfiguration) {
        is MapConfiguration.AllFeatures -> {
            // If Quick Options -> Let the navigation decide the back pressed action on the map
            currentMapStateData.drawerState !is DrawerState.QuickOptions
        }
        is MapConfiguration.List -> {
            // else if sort shopping list -> Display shopping list.
            // else if detail -> Display shopping list.
            currentMapStateData.drawerState is DrawerState.SortShoppingList ||
                currentMapStateData.drawerState is DrawerState.Detail
        }
        // In search mode the map handles back only from a cluster or a detail; in any other drawer
        // state, navigation handles it.
        MapConfiguration.Search -> {
            // else if Cluster -> Cluster Search or List
            // else if Detail -> Search Results
            currentMapStateData.drawerState is DrawerState.Cluster ||
                currentMapStateData.drawerState is DrawerState.Detail
        }
    }

    /**
     * When there is no active modality, or it has no display string, the vanity name is an empty
     * string.
     */
    private fun getVanityName() = userModalityManager.getActiveModality()?.customerDisplayString ?: ""

    /**
     * Creates the next [InStoreMapStateData] to be displayed in the map. Each change in state data
     * for the fragment displays a different view.
     * Is called for each change in [InStoreMapStateData], hence, it does not need to handle default view creation
     * as the method [InStoreMapFlow.getDefaultInStoreMapStateData] handles that case.
     */
    fun buildNextState(
        newState: MapState,
        currentMapStateData: InStoreMapStateData,
        shouldShowSearchCTA: Boolean
    ): InStoreMapStateData? = when (newState) {

        // Rebuilt each time, so the vanity name reflects the current active modality.
        MapState.QuickOptions ->
            MapStartState(DrawerState.QuickOptions(getVanityName()))

        // Starts a fresh list state; no selected list or items are carried over.
        MapState.ShoppingLists ->
            MapShoppingListState(drawerState = DrawerState.ShoppingLists)

        is MapState.SelectedShoppingList ->
            MapShoppingListState(
                selectedShoppingList = newState.shoppingList,
                drawerState = DrawerState.SelectedShoppingList,
                sortInformation =
                    Pair(true, shoppingListHelper.getShoppingListSortName())
            )

        is MapState.EmptyShoppingList ->
            MapShoppingListState(
                selectedShoppingList = newState.shoppingList,
                drawerState = DrawerState.EmptyShoppingList,
                sortInformation = Pair(true, "")
            )

        is MapState.SortShoppingList ->
            MapShoppingListState(
                selectedShoppingList = newState.currentList,
                drawerState = DrawerState.SortShoppingList
            )

        is MapState.SearchedProducts ->
            InStoreMapStateData.buildMapSearchFromResponse(
                searchTerm = newState.searchKey,
                mappedItems = newState.products,
                productSearchId = newState.productSearchId,
                empathyClickEvent = newState.empathyClickEvent,
                showCardCTA = shouldShowSearchCTA
            )

        is MapState.PerformSearch -> {
            // A null search term is shown as an empty search field.
            MapSearchState(
                drawerState = DrawerState.Search,
                searchTerm = newState.searchTerm ?: "",
                showCardCTA = shouldShowSearchCTA
            )
        }

        is MapState.ProductSelected -> {
            when (currentMapStateData) {
                /**
                 * Product to detail from search results
                 */
                is MapSearchState -> {
                    // Both mappedItems and sortItems are carried into the detail state so that
                    // back can restore either the results or the cluster, depending on the detail
                    // source.
                    MapSearchState(
                        searchTerm = currentMapStateData.searchTerm,
                        productSearchId = currentMapStateData.productSearchId,
                        empathyClickEvent = currentMapStateData.empathyClickEvent,
                        showCardCTA = shouldShowSearchCTA,
                        drawerState = DrawerState.Detail(newState.product, source = getDetailSource(currentMapStateData, newState.fromMap)),
                        mappedItems = currentMapStateData.mappedItems,
                        sortItems = currentMapStateData.sortItems
                    )
                }

                /**
                 * Product to detail from shopping list
                 */
                is MapShoppingListState -> {
                    // Keeps the selected list, the lists, and both item collections, so returning
                    // from the detail can go back to the same list.
                    MapShoppingListState(
                        selectedShoppingList = currentMapStateData.selectedShoppingList,
                        shoppingLists = currentMapStateData.shoppingLists,
                        drawerState = DrawerState.Detail(newState.product, source = getDetailSource(currentMapStateData, newState.fromMap)),
                        mappedItems = currentMapStateData.mappedItems,
                        sortItems = currentMapStateData.sortItems
                    )
                }

                /**
                 * Product to detail from quick options
                 */
                is MapStartState -> {
                    // Selecting a product while in the start state opens no detail; quick options
                    // are rebuilt instead.
                    MapStartState(DrawerState.QuickOptions(getVanityName()))
                }
            }
        }

        is MapState.ClusterSelected -> {
            when (currentMapStateData) {
                /**
                 * Cluster selected from search results
                 */
                is MapSearchState -> {
                    MapSearchState(
                        searchTerm = currentMapStateData.searchTerm,
                        productSearchId = currentMapStateData.productSearchId,
                        empathyClickEvent = currentMapStateData.empathyClickEvent,
                        showCardCTA = shouldShowSearchCTA,
                        drawerState = DrawerState.Cluster,
                        mappedItems = currentMapStateData.mappedItems,
                        sortItems = newState.clusterProducts
                    )
                }

                /**
                 * Cluster selected from shopping list
                 */
                is MapShoppingListState -> {
                    // The sort name is fetched again for the list view. The selected list and
                    // mappedItems are kept while sortItems becomes the cluster.
                    MapShoppingListState(
                        sortInformation = Pair(true, shoppingListHelper.getShoppingListSortName()),
                        selectedShoppingList = currentMapStateData.selectedShoppingList,
                        drawerState = DrawerState.Cluster,
                        mappedItems = currentMapStateData.mappedItems,
                        sortItems = newState.clusterProducts
                    )
                }

                /**
                 * Cluster selected from quick options which would never happen
                 */
                is MapStartState -> {
                    // Same as the product case: a cluster in the start state leaves quick options
                    // in place.
                    MapStartState(DrawerState.QuickOptions(getVanityName()))
                }
            }
        }

        is MapState.OnNewShoppingListCreated -> null
        is MapState.InitiateSearch -> null
        is MapState.EmpathySearch -> null
        is MapState.NavigateToWeeklyAdPdp -> null
    }

    /**
     * Picks one of four sources from two inputs. If the drawer is currently Cluster, the result is
     * FromMapOnClusterList or FromClusterList; otherwise it is FromMap or FromList, chosen by
     * fromMap.
     */
    private fun getDetailSource(mapStateData: InStoreMapStateData, fromMap: Boolean = false) =
        if (mapStateData.drawerState == DrawerState.Cluster) {
            if (fromMap) DetailSource.FromMapOnClusterList else DetailSource.FromClusterList
        } else {
            if (fromMap) DetailSource.FromMap else DetailSource.FromList
        }

    /**
     * Based on [currentMapStateData]'s drawer state, [buildPreviousStep] builds the previous step
     * which should be displayed on the map
     */
    suspend fun buildPreviousStep(
        currentMapStateData: InStoreMapStateData,
        shouldGoToSelectedShoppingList: Boolean = false
    ): MapState? = when (currentMapStateData.drawerState) {

        is DrawerState.QuickOptions -> null

        /**
         * From search, go back to the active shopping list when requested, else to quick options
         */
        DrawerState.Search -> {
            if (shouldGoToSelectedShoppingList) {
                // Reads the active list from the helper rather than from the current state,
                // because the search state holds no shopping list.
                val list = shoppingListHelper.getActiveList()
                MapState.SelectedShoppingList(list)
            } else {
                MapState.QuickOptions
            }
        }

        // The lists overview steps back to quick options.
        DrawerState.ShoppingLists -> {
            MapState.QuickOptions
        }

        // Both the empty list and the filled list step back to the overview of lists.
        DrawerState.EmptyShoppingList,
        DrawerState.SelectedShoppingList -> {
            MapState.ShoppingLists
        }

        DrawerState.Cluster -> {
            when (currentMapStateData) {
                is MapSearchState -> {
                    // Rebuilds the search results from the stored term, mappedItems and ids
                    // instead of searching again.
                    MapState.SearchedProducts(
                        searchKey = currentMapStateData.searchTerm,
                        products = currentMapStateData.mappedItems,
                        productSearchId = currentMapStateData.productSearchId,
                        empathyClickEvent = currentMapStateData.empathyClickEvent
                    )
                }
                is MapShoppingListState -> {
                    // Back from a cluster reached through a shopping list goes to the overview of
                    // lists, not to the selected list.
                    MapState.ShoppingLists
                }
                is MapStartState -> {
                    // A cluster never opens from the start state, so there is no previous step and
                    // null is returned.
                    null
                }
            }
        }

        DrawerState.SortShoppingList -> {
            // Leaving the sort screen returns to the list being sorted, or to quick options if
            // none is set.
            goToSelectedListOrDefaultToLists(currentMapStateData)
        }

        is DrawerState.Detail -> {
            when (currentMapStateData) {
                /**
                 * Selected product from Detail to Search Results or map
                 */
                is MapSearchState -> {
                    // The outer branch already matched Detail, so this cast holds. The stored
                    // source decides whether back returns to the full search results or to the
                    // cluster list the detail was opened from.
                    when ((currentMapStateData.drawerState as DrawerState.Detail).source) {
                        DetailSource.FromList, DetailSource.FromMap -> {
                            MapState.SearchedProducts(
                                searchKey = currentMapStateData.searchTerm,
                                products = currentMapStateData.mappedItems,
                                productSearchId = currentMapStateData.productSearchId,
                                empathyClickEvent = currentMapStateData.empathyClickEvent
                            )
                        }
                        DetailSource.FromClusterList, DetailSource.FromMapOnClusterList -> {
                            MapState.ClusterSelected(
                                clusterProducts = currentMapStateData.sortItems,
                                productSearchId = currentMapStateData.productSearchId,
                                empathyClickEvent = currentMapStateData.empathyClickEvent
                            )
                        }
                    }
                }
                /**
                 * if selected product from shopping list detail, goToSelectedListOrDefaultToLists will get the
                 * shopping list in mapShoppingListState.selectedShoppingList and will return selected shopping list
                 * state or quick options
                 */
                is MapShoppingListState -> {
                    // A detail reached from a shopping list returns to that list, or to quick
                    // options if none is set.
                    goToSelectedListOrDefaultToLists(currentMapStateData)
                }
                /**
                 * The detail never opens from quick options, so there is no previous step
                 */
                is MapStartState -> {
                    // Null means the map has no previous step to show.
                    null
                }
            }
        }
    }

    /**
     * If [MapShoppingListState.selectedShoppingList] exists
     * then it will go to the associated selected shopping list, else it will go to
     * quick options.
     * It can apply for any sort state reached from [MapShoppingListState]
     */
    private fun goToSelectedListOrDefaultToLists(
        state: InStoreMapStateData
    ) = if (state is MapShoppingListState && state.selectedShoppingList != null) {
        // The null check above lets selectedShoppingList be passed as non-null.
        MapState.SelectedShoppingList(state.selectedShoppingList)
    } else {
        // Reached for any other state type, or when no list is selected.
        MapState.QuickOptions
    }

    /**
     * When the search button should be visible in the toolbar then this function will return true
     * else false. If we return null then it should not be changed on the view.
     */
    fun shouldShowSearchCTA(newState: MapState, currentMapStateData: InStoreMapStateData): Boolean? = when (newState) {
        is MapState.QuickOptions -> false
        is MapState.ProductSelected -> when (currentMapStateData) { /* When on quick options and product is selected */
            is MapStartState -> false
            is MapShoppingListState -> true
            else -> null
        }
        is MapState.ClusterSelected -> when (currentMapStateData) { /* Cluster from quick options or shopping list */
            is MapStartState -> false
            is MapShoppingListState -> true
            else -> null
        }
        is MapState.SelectedShoppingList,
        is MapState.EmptyShoppingList -> true
        else -> null
    }
}
