package com.taltelin.mobile.shoppinglist.data.remote

import com.taltelin.mobile.shoppinglist.data.remote.json.ShoppingListNameRequest
import com.taltelin.mobile.shoppinglist.data.remote.json.ShoppingListUpdateRequest
import com.taltelin.mobile.shoppinglist.data.remote.json.ShoppingListsResponse
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemModification
import com.taltelin.mobile.shoppinglist.domain.ShoppingListResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Service for the customer's shopping lists kept on the server: the lists, creating, renaming
 * and deleting one, and sending a list's item changes (answered with the list as the server then
 * holds it).
 */
interface ShoppingListApi {

    @GET("/mobileshoppinglist/api/v1/shoppinglists")
    fun getShoppingLists(): Call<ShoppingListsResponse>

    @POST("/mobileshoppinglist/api/v1/shoppinglists")
    fun createShoppingList(@Body request: ShoppingListNameRequest): Call<ShoppingListResponse>

    @PUT("/mobileshoppinglist/api/v1/shoppinglists/{shoppingListId}")
    fun updateShoppingList(
        @Path("shoppingListId") shoppingListId: String,
        @Body request: ShoppingListUpdateRequest
    ): Call<ShoppingListResponse>

    @DELETE("/mobileshoppinglist/api/v1/shoppinglists/{shoppingListId}")
    fun deleteShoppingList(@Path("shoppingListId") shoppingListId: String): Call<ResponseBody>

    @PUT("/mobileshoppinglist/api/v1/shoppinglists/{shoppingListId}/items")
    fun syncShoppingListItems(
        @Path("shoppingListId") shoppingListId: String,
        @Body modification: ShoppingListItemModification
    ): Call<ShoppingListResponse>
}
