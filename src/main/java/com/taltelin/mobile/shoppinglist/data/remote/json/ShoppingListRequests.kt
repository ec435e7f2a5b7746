package com.taltelin.mobile.shoppinglist.data.remote.json

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.shoppinglist.domain.ShoppingList

/**
 * The body creating a list: its name.
 */
data class ShoppingListNameRequest(
    @Expose @SerializedName("name") val name: String
)

/**
 * The body renaming a list, with the version of the list it changes.
 */
data class ShoppingListUpdateRequest(
    @Expose @SerializedName("name") val name: String,
    @Expose @SerializedName("versionKey") val versionKey: String
)

/**
 * The customer's lists as the service returns them, under "data".
 */
data class ShoppingListsResponse(
    @Expose @SerializedName("data") val data: ShoppingListsData?
)

data class ShoppingListsData(
    @Expose @SerializedName("shoppingLists") val shoppingLists: List<ShoppingList>?
)
