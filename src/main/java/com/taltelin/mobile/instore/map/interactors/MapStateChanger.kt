/*
 * Keeps the in-store map's current mode as one shared StateFlow that starts at QuickOptions.
 * Callers replace the whole state through currentMapState or the helper methods, and collectors of
 * mapStateFlow see each new value. The sealed MapState subclasses carry the data each mode needs.
 */
package com.taltelin.mobile.instore.map.interactors

import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.home.search.model.EmpathyClickEvent
import com.taltelin.mobile.instore.map.models.InStoreProduct
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.util.app.Optional
import com.taltelin.mobile.weeklyads.entity.WeeklyAdItem
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * As a singleton, every injection point shares this one flow, so a state set anywhere reaches all
 * collectors.
 */
@Singleton
class MapStateChanger @Inject constructor() {

    sealed class MapState {
        object QuickOptions : MapState()
        data class SearchedProducts(
            val searchKey: String,
            val products: List<InStoreProduct>,
            val productSearchId: String = "",
            val empathyClickEvent: EmpathyClickEvent? = null
        ) : MapState()

        data class ProductSelected(
            val product: InStoreProduct,
            val fromMap: Boolean = false,
            val analyticPosition: Int = NO_ANALYTIC_POSITION
        ) : MapState()

        data class ClusterSelected(
            val clusterProducts: List<InStoreProduct>,
            val productSearchId: String = "",
            val empathyClickEvent: EmpathyClickEvent? = null
        ) : MapState()

        data class PerformSearch(
            val searchTerm: String?,
            val empathyClickEvent: EmpathyClickEvent? = null
        ) : MapState()

        data class InitiateSearch(
            val guid: String
        ) : MapState()

        data class EmpathySearch(val searchString: String) : MapState()

        object ShoppingLists : MapState()
        data class EmptyShoppingList(
            val shoppingList: ShoppingList
        ) : MapState()

        data class SelectedShoppingList(val shoppingList: ShoppingList) : MapState()

        data class OnNewShoppingListCreated(
            val shoppingListStatus: CreateNewShoppingListStatus
        ) : MapState()

        data class SortShoppingList(
            val currentList: ShoppingList
        ) : MapState()

        /**
         * The random default uniqueId makes two navigations to an equal item unequal, so the
         * StateFlow still emits the second one.
         */
        data class NavigateToWeeklyAdPdp(
            val weeklyAdItem: WeeklyAdItem,
            val uniqueId: String = UUID.randomUUID().toString()
        ) : MapState()
    }

    data class CreateNewShoppingListStatus(
        val success: Boolean = false,
        val shoppingList: Optional<ShoppingList>,
        val errorMessage: Optional<String>
    )

    /**
     * A MutableStateFlow skips an assignment equal to its current value, so setting an equal
     * data-class state again emits nothing.
     */
    private val _mapStateFlow = MutableStateFlow<MapState>(MapState.QuickOptions)
    val mapStateFlow: StateFlow<MapState> = _mapStateFlow

    /**
     * Reads and writes go straight through the flow, so a write here is the same as
     * updateMapState.
     */
    var currentMapState: MapState
        get() = mapStateFlow.value
        set(value) {
            _mapStateFlow.value = value
        }

    fun updateMapState(newState: MapState) {
        currentMapState = newState
    }

    fun resetMapState() {
        currentMapState = MapState.QuickOptions
    }

    /**
     * The EnrichedProduct is wrapped in a CartProduct and then an InStoreProduct, and fromMap
     * stays false.
     */
    fun productSelectedFromFeature(enrichedProduct: EnrichedProduct, position: Int) {
        currentMapState = MapState.ProductSelected(
            product =
            InStoreProduct(
                CartProduct(enrichedProduct)
            ),
            analyticPosition = position
        )
    }

    companion object {
        /**
         * Default for analyticPosition when a selection comes without a list position.
         */
        const val NO_ANALYTIC_POSITION = -1
    }
}
