/*
 * Gson wrapper holding the one shopping list found under the "shoppingLists" key.
 */
package com.taltelin.mobile.shoppinglist.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShoppingListCreateData(
    @SerializedName("shoppingLists")
    @Expose
    var shoppingLists: ShoppingList
)
