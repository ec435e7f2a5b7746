/*
 * Wraps the adapter's create, rename and delete calls so that each one runs on the IO dispatcher
 * and returns a ShoppingListWebServiceResult instead of throwing. The three methods share only the
 * injected adapter, and any of them can be called in any order. When a call fails, the caught
 * Exception's message becomes errorMessage, and the title is always genericError.
 */
package com.taltelin.mobile.shoppinglist.data.remote

import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each suspend method switches to Dispatchers.IO itself, so callers may invoke it from the main
 * dispatcher.
 */
class ShoppingListWebServiceInteractor @Inject constructor(private val shoppingListWebServiceAdapter: ShoppinglistWebServiceAdapter) {

    /**
     * Rename the shopping list.
     */
    suspend fun renameShoppingList(
        shoppingListId: String,
        name: String,
        versionKey: String
    ): ShoppingListWebServiceResult = withContext(Dispatchers.IO) {
        try { // updates list with new name
            val updatedShoppingList: ShoppingList =
                shoppingListWebServiceAdapter.updateShoppingList(
                    shoppingListId,
                    name,
                    versionKey
                )
            // Success carries the ShoppingList the adapter returned rather than the inputs, so
            // callers see the list as the server now holds it.
            ShoppingListWebServiceResult.Success(updatedShoppingList)
        } catch (e: Exception) {
            // e.message can be null, which Error accepts because its errorMessage is nullable.
            ShoppingListWebServiceResult.Error(
                errorMessage = e.message,
                errorTitle = genericError
            )
        }
    }

    /**
     * Create a new shopping list with the input name.
     */
    suspend fun createNewShoppingList(name: String): ShoppingListWebServiceResult =
        withContext(Dispatchers.IO) {
            try {
                val newlyCreatedShoppingList =
                    shoppingListWebServiceAdapter.createShoppingList(name)
                // The created list comes from the adapter, so any server-assigned ID is only known
                // from this Success value.
                ShoppingListWebServiceResult.Success(newlyCreatedShoppingList)
            } catch (e: Exception) {
                ShoppingListWebServiceResult.Error(
                    errorMessage = e.message,
                    errorTitle = genericError
                )
            }
        }

    /**
     * Delete shopping list with given ID
     */
    suspend fun deleteShoppingList(shoppingListId: String): ShoppingListWebServiceResult =
        withContext(Dispatchers.IO) {
            try {
                // The adapter's return value is ignored here, and only a thrown Exception counts
                // as a failure.
                shoppingListWebServiceAdapter.deleteShoppingList(shoppingListId)
                // Return the ID that was deleted to the caller.
                ShoppingListWebServiceResult.Success(shoppingListId)
            } catch (e: Exception) {
                ShoppingListWebServiceResult.Error(
                    errorMessage = e.message,
                    errorTitle = genericError
                )
            }
        }

    companion object {
        /**
         * Error also uses this constant as its default title, so both paths show the same text.
         */
        const val genericError =
            "We are experiencing technical difficulties."
    }
}
