/*
 * Reacts to one map state in a fixed order. First it updates the search-CTA flag and the stored
 * map state data through inStoreMapFlow. Then it runs the side effect for that state: recentering
 * the camera, posting navigation or search events, toggling loading, or rebuilding map plots.
 */
package com.taltelin.mobile.instore.map.models

import com.taltelin.mobile.instore.map.interactors.MapStateChanger.MapState

internal suspend fun InStoreMapViewModel.handleMapState(mapState: MapState) {
    checkForListObserving(mapState)
    // Get the current map state data
    val mapStateData = this.mapStateData

    // Check if we should show the search CTA button on the map
    inStoreMapFlow.shouldShowSearchCTA(mapState, mapStateData)?.let {
        // A null result keeps the previous flag, and the next step is given that flag.
        shouldShowSearchCTA = it
    }

    // Set the new state data
    inStoreMapFlow.buildNextState(mapState, mapStateData, shouldShowSearchCTA)?.let { this.mapStateData = it }

    when (mapState) {
        is MapState.ProductSelected -> {
            // Selections made on the map itself don't move the camera. Other selections recenter
            // only when the product has a location on the map.
            if (!mapState.fromMap) {
                getProductLatLongOnMap(mapState.product)?.let { latLng ->
                    recenterOnLocation(
                        InStoreMapViewModel.CenterCamera.ProductCenter(
                            polygonMapUtils.buildLatLngBounds(listOf(latLng)),
                            InStoreMapViewModel.PRODUCT_PIN_ZOOM_PADDING
                        )
                    )
                }
            }
        }
        is MapState.NavigateToWeeklyAdPdp -> {
            _navigateToWeeklyAdPdp.postValue(mapState.weeklyAdItem)
        }
        is MapState.InitiateSearch -> {
            _searchStateLiveEvent.postValue(true)
        }
        is MapState.PerformSearch -> {
            // Loading is switched off again by the SearchedProducts branch once results arrive.
            loading(true)
            _searchStateLiveEvent.postValue(false)
        }
        is MapState.SearchedProducts -> {
            loading(false)
            buildMapPlots(
                searchItemsToShow = mapState.products,
                moveCamera = true
            )
        }
        is MapState.SelectedShoppingList -> {
            observeListItems(mapState.shoppingList)
        }
        MapState.ShoppingLists -> {
            buildMapPlots()
        }
        MapState.QuickOptions -> {
            buildMapPlots()
        }
        else -> Unit
    }
}
