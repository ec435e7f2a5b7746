/*
 * Copies shopping-cart contents into the active shopping list held by the repository and reports
 * the bulk add to analytics. The suspend entry point reads the fulfillable basket for a modality.
 * It then hands the items to a step that merges them by UPC, logs analytics and asks the
 * repository to insert or update them with the division and store numbers. A separate path copies
 * items one by one without merging, counting each one and notifying observers once at the end.
 */
package com.taltelin.mobile.shoppinglist.action

import androidx.annotation.VisibleForTesting
import com.taltelin.mobile.analyticsmanager.shoppingList.AddAllItemsToListAnalytics
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddToListComponentName
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.domain.CartItem
import com.taltelin.mobile.cart.repository.CartHelper
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ProductShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Handler for CartToList tasks.
 */
class CartToListTaskExecutor @Inject constructor(
    /**
     * Async Threads Executor
     */
    var executor: Executor,

    /**
     * Cart helper for reading cart items
     */
    var cartHelper: CartHelper,

    /**
     * Shopping List Repository
     */
    var shoppingListRepo: ShoppingListRepository,

    val taltelinContext: TaltelinContext,

    val addAllItemsToListAnalytics: AddAllItemsToListAnalytics
) {

    /**
     * Adds one list item per cart item, keeping each item's special instructions and cart
     * quantity, and does not merge duplicate UPCs; an empty list still triggers the final update.
     */
    fun copyCartItemsToInstoreList(cartItems: List<CartItem>) {
        val instoreShoppingList = shoppingListRepo.activeList
        for (cartItem in cartItems) {
            val shoppingListItem = ProductShoppingListItem(
                cartItem,
                0,
                instoreShoppingList.rowId,
                cartItem.specialInstructions,
                cartItem.cartQuantity,
                false,
                ShoppingListItemSyncAction.ADD,
                null
            )
            shoppingListRepo.createShoppingListItem(shoppingListItem)
            // Keeps the list's item count in step with each created row, so two cart items raise
            // it by two.
            instoreShoppingList.increaseItemCount()
        }
        // Runs once after the loop, so observers are notified a single time with the final count.
        shoppingListRepo.updateListAndNotifyItemObserver(instoreShoppingList)
    }

    /**
     * Copies all cart items to the current active list.
     * Merges duplicates by UPC.
     */
    suspend fun copyCartItemsToList(modality: Modality) {
        // Only the fulfillable basket is read; items in other basket types are not copied.
        val cartItems = cartHelper.getCartItemList(modality, BasketType.FULFILLABLE, null)
        addCartItemsToList(
            modality.modalityType,
            modality.divisionNumber,
            modality.storeNumber,
            cartItems
        )
    }

    /**
     * Adds the given cart items to the active list and sends the add all to list analytics.
     */
    @VisibleForTesting
    fun addCartItemsToList(
        modalityType: ModalityType,
        divNumber: String,
        storeNumber: String,
        cartItems: List<CartItem>
    ) {
        val activeShoppingList = shoppingListRepo.activeList
        val instoreListItems = cartToListItems(cartItems, activeShoppingList.rowId)
        // Analytics is sent before the repository write, so it goes out even if that write throws.
        logAddAllToListAnalytics(cartItems, modalityType)
        shoppingListRepo.insertOrUpdateItems(
            activeShoppingList,
            instoreListItems,
            divNumber,
            storeNumber
        )
    }

    /**
     * Method to send the add all to list analytics
     *
     * @param cartItems list of cart items
     * @param modality modality type of the user
     */
    private fun logAddAllToListAnalytics(cartItems: List<CartItem>, modality: ModalityType) {
        val productQuantityMap = getProductQuantityMap(cartItems)
        addAllItemsToListAnalytics.sendAddAllItemsToListAnalytics(
            null,
            productQuantityMap,
            modality,
            component = AddToListComponentName.AddAllCart,
            page = AnalyticsPageName.CartAndList.List
        )
    }

    /**
     * Groups cart items by UPC and builds one ADD-action list item per group for the given list
     * row id. For example, two items sharing a UPC with quantities 2 and 3 yield a single item
     * with quantity 5, and special instructions are not carried over.
     */
    private fun cartToListItems(
        items: List<CartItem>,
        activeList: Long
    ): List<ShoppingListItem> {
        val map = mutableMapOf<String, MutableList<CartItem>>()
        for (item: CartItem in items) {
            val list = map.getOrPut(item.upc) { mutableListOf() }
            list += item
        }

        // The first cart item of each group serves as the product, so the other items in the group
        // add only their quantity; groups keep the order in which their UPC first appeared.
        return map.entries.map { (_, cartItems: MutableList<CartItem>) ->
            val product: EnrichedProduct = cartItems[0]
            val quantity: Int = cartItems.sumBy { item: CartItem -> item.cartQuantity }
            ProductShoppingListItem(
                product,
                0,
                activeList,
                null,
                quantity,
                false,
                ShoppingListItemSyncAction.ADD,
                null
            )
        }
    }

    private fun getProductQuantityMap(cartItems: List<CartItem>): HashMap<EnrichedProduct, Int> {
        return HashMap<EnrichedProduct, Int>().apply {
            // Keys are the cart items themselves, not UPCs, so quantities are not summed; items
            // that compare equal keep only the later quantity.
            cartItems.map { item: CartItem -> this[item] = item.cartQuantity }
        }
    }
}
