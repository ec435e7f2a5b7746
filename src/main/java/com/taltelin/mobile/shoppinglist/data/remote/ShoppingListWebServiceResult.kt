package com.taltelin.mobile.shoppinglist.data.remote

/**
 * Sealed class to represent shopping list web service results:
 *  - [Success] A successful case, with the resulting data object of [Any] type,
 *              or [Error] for a failure case with optional error message or error title.
 */
sealed class ShoppingListWebServiceResult {
    /**
     * data is untyped. It holds a ShoppingList for create and rename, and the deleted list's ID
     * String for delete, so callers must cast it to the right type.
     */
    data class Success(val data: Any) : ShoppingListWebServiceResult()

    data class Error(
        val errorMessage: String?,
        val errorTitle: String? = ShoppingListWebServiceInteractor.genericError
    ) : ShoppingListWebServiceResult()
}
