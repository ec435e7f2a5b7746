/*
 * Decides when a real shopping list must be made and makes it, by writing the web service's answer
 * into the placeholder list the repository holds. shouldCreateNewList and shouldListBeCreated test
 * for that placeholder. createDefaultShoppingList reads the first stored list, so at least one
 * list must exist when it is called.
 */
package com.taltelin.mobile.shoppinglist.interactor

import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListWebServiceInteractor
import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListWebServiceResult
import com.taltelin.mobile.shoppinglist.data.repository.ShoppingListRepository
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import javax.inject.Inject

class ShoppingListInteractor @Inject constructor(
    private val shoppingListRepository: ShoppingListRepository,
    private val shoppingListWebServiceInteractor: ShoppingListWebServiceInteractor
) {

    data class ItemActionData(
        val quantity: Int,
        val position: Int,
        val itemAction: ItemAction
    )

    fun shouldCreateNewList(): Boolean {

        val shoppingLists = shoppingListRepository.getAllShoppingLists()
        /**
         * True only for exactly one list that has a null id and an empty name; for example, one
         * unnamed list without an id gives true, while two lists, or one named list, give false.
         */
        if (shoppingLists.size == 1 && shoppingLists[0].shoppingListId == null &&
            shoppingLists[0].name.isEmpty()
        ) {
            return true
        }

        return false
    }

    suspend fun createDefaultShoppingList(listName: String, successAction: () -> Unit) {

        val default = shoppingListRepository.getAllShoppingLists()[0]

        when (val webServiceResult = shoppingListWebServiceInteractor.createNewShoppingList(listName)) {
            is ShoppingListWebServiceResult.Error -> {
                // If the service call fails, the placeholder still takes the requested name
                // locally and its id is left unchanged.
                default?.name = listName
                default?.let { shoppingListRepository.updateDefaultList(it) }
            }
            is ShoppingListWebServiceResult.Success -> {
                val newList: ShoppingList = webServiceResult.data as ShoppingList
                newList.defaultList = true
                // The placeholder takes the server's name and id only when the returned name is
                // not empty; otherwise nothing is saved, yet successAction below still runs.
                if (newList.name.isNotEmpty() && default != null) {
                    default.name = newList.name
                    default.shoppingListId = newList.shoppingListId

                    shoppingListRepository.updateDefaultList(default)
                }
            }
        }

        successAction()
    }

    fun deleteAllShoppingListItem() {
        shoppingListRepository.deleteAllItemsInActiveList()
    }

    /**
     * True only for a list increment while the single-placeholder state holds.
     */
    fun shouldListBeCreated(itemAction: ItemAction): Boolean {
        return shouldCreateNewList() && itemAction == ItemAction.LIST_INCREMENT
    }
}
