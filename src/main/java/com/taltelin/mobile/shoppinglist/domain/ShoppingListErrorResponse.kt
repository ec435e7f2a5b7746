/*
 * Holds the errors object of a shopping list error response body.
 */
package com.taltelin.mobile.shoppinglist.domain

data class ShoppingListErrorResponse(
    val errors : Errors
)
