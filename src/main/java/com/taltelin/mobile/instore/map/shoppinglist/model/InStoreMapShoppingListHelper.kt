package com.taltelin.mobile.instore.map.shoppinglist.model

import android.content.Context
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.instore.map.models.InStoreProduct
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.LAFSelectors
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.shoppinglist.action.CartAction
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSort
import com.taltelin.mobile.toggle.Toggles
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/**
 * Helper for the shopping list and cart data used by the in-store map
 */
@Reusable
class InStoreMapShoppingListHelper @Inject constructor(
    private val context: Context,
    internal val shoppingListRepository: ShoppingListRepository,
    private val cartAction: CartAction,
    private val cartHelper: CartHelper,
    private val toggles: Toggles,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    internal val lafSelectors: LAFSelectors
) {

    /**
     * Given a ShoppingList, returns a Flow that will emit an iterable of plottable items on that list
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    fun shoppingListItemPlots(
        shoppingList: ShoppingList
    ): Flow<ShoppingListItemResults> {
        // Create a flow to handle the async callback
        return callbackFlow {
            val itemChangeCallback = object : ShoppingListRepository.ItemsForListCallback {
                override fun onListItemsRetrieved(items: List<ShoppingListItem>) {
                    // offer does not suspend, so it can be called from a plain callback. Its
                    // Boolean result is ignored, so an emission the channel does not accept is
                    // dropped.
                    trySend(
                        // Items without a contained product are skipped
                        ShoppingListItemResults.Success(
                            items.map {
                                // A null containedProduct yields null here, which mapNotNull then
                                // removes. Success keeps the list order but may hold fewer items
                                // than were retrieved, or none.
                                it.containedProduct?.let { product ->
                                    InStoreProduct(CartProduct(product), it.isChecked)
                                }
                            }.mapNotNull { it }
                        )
                    )
                }

                override fun onListItemsFailure(e: Exception) {
                    // A null exception message becomes an empty string, so Failure always carries
                    // a non-null message.
                    trySend(ShoppingListItemResults.Failure(e.message ?: ""))
                }
            }

            // List-level changes produce no emission. Only item callbacks feed the flow.
            val listChangeCallback = object : ShoppingListRepository.ListChangeCallback {
                override fun onListChanged() {
                    // no-op
                }
            }

            // Division and store numbers are read once, when observing begins. Later changes to
            // the selectors do not restart observation.
            shoppingListRepository.beginObserving(
                lafSelectors.divNumber(),
                lafSelectors.storeNumber(),
                shoppingList,
                itemChangeCallback,
                listChangeCallback
            )

            // Stop observing the repository once the flow is closed
            this.awaitClose {
                // Runs when the collector cancels or the channel closes, so the repository stops
                // observing once nobody collects. Without awaitClose, callbackFlow would end the
                // producer block right after registering.
                shoppingListRepository.stopObserving()
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Returns a list of shopping lists
     */
    suspend fun getAllShoppingLists(): List<ShoppingList> =
        withContext(Dispatchers.IO) {
            return@withContext shoppingListRepository.getAllShoppingLists()
        }

    /**
     * Updates the current active List in the repository
     */
    suspend fun setActiveList(newActiveList: ShoppingList) {
        withContext(Dispatchers.IO) {
            // A list with a null shoppingListId leaves the active list unchanged, with no error.
            newActiveList.shoppingListId?.let { shoppingListRepository.setActiveList(it) }
        }
    }

    /**
     * Returns the current active list
     */
    suspend fun getActiveList(): ShoppingList =
        withContext(Dispatchers.IO) {
            return@withContext shoppingListRepository.getActiveList()
        }

    /**
     * Adds the items in the cart to the list
     */
    suspend fun createListFromCart(modality: Modality) {
        // This call makes no dispatcher switch, unlike the other repository calls in this class.
        cartAction.copyCartItemsToList(modality)
    }

    /**
     * Gets the cart total and item count
     */
    suspend fun getCartTotalAndCount(modality: Modality, basketType: BasketType, modalityType: ModalityType?): Pair<Int, Double> =
        withContext(Dispatchers.IO) {
            // The count stays first and the total is widened to Double, giving Pair(count, total).
            cartHelper.getCartTotalsAndQuantitiesSynchronous(modality,
                basketType,
                modalityType).let { return@withContext Pair(it.first, it.second.toDouble()) }
        }

    /**
     * Returns the name of the selected sort in the user's preferences
     */
    fun getShoppingListSortName(): String =
        context.getString(
            ShoppingListSort.getSelectedSort(taltelinPreferencesManager, toggles)
                .descriptionResource
        )

    sealed class ShoppingListItemResults {
        data class Success(val items: List<InStoreProduct>) : ShoppingListItemResults()
        data class Failure(val errorMessage: String) : ShoppingListItemResults()
    }
}
