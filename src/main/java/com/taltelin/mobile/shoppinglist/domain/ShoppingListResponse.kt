/*
 * Gson root that unwraps the "data" key of a shopping list response into its create data.
 */
package com.taltelin.mobile.shoppinglist.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShoppingListResponse(
    @SerializedName("data")
    @Expose
    var shoppingListCreateData: ShoppingListCreateData
)
