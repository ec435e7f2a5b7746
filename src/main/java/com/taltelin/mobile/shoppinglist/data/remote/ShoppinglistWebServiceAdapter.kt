package com.taltelin.mobile.shoppinglist.data.remote

import com.taltelin.mobile.shoppinglist.data.remote.json.ShoppingListJsonEncoder
import com.taltelin.mobile.shoppinglist.data.remote.json.ShoppingListNameRequest
import com.taltelin.mobile.shoppinglist.data.remote.json.ShoppingListUpdateRequest
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListSync
import com.taltelin.mobile.util.app.ApplicationException
import java.io.IOException
import javax.inject.Inject
import retrofit2.Call

/**
 * Calls the shopping list service on the calling thread. A call that cannot reach the service,
 * or that the service answers with an error, throws [ApplicationException] with the HTTP status.
 */
class ShoppinglistWebServiceAdapter @Inject constructor(
    private val shoppingListApi: ShoppingListApi
) {

    /**
     * The customer's lists on the server.
     */
    val shoppingLists: List<ShoppingList>
        @Throws(ApplicationException::class)
        get() = execute(shoppingListApi.getShoppingLists()).data?.shoppingLists.orEmpty()

    /**
     * @return the new list as the server created it
     */
    @Throws(ApplicationException::class)
    fun createShoppingList(name: String): ShoppingList =
        execute(shoppingListApi.createShoppingList(ShoppingListNameRequest(name))).shoppingListCreateData.shoppingLists

    /**
     * Renames the list, which must still be at [versionKey] on the server.
     *
     * @return the renamed list
     */
    @Throws(ApplicationException::class)
    fun updateShoppingList(shoppingListId: String, name: String, versionKey: String): ShoppingList =
        execute(
            shoppingListApi.updateShoppingList(shoppingListId, ShoppingListUpdateRequest(name, versionKey))
        ).shoppingListCreateData.shoppingLists

    @Throws(ApplicationException::class)
    fun deleteShoppingList(shoppingListId: String) {
        execute(shoppingListApi.deleteShoppingList(shoppingListId))
    }

    /**
     * Sends the changes of [queueItems] to the list [shoppingListId] (stored locally as
     * [listToPersistTo], row [localListId]).
     *
     * @return the list's items as the server now holds them, for the local row
     */
    @Throws(ApplicationException::class)
    fun syncShoppingListItems(
        listToPersistTo: ShoppingList,
        localListId: Long,
        shoppingListId: String,
        queueItems: List<ShoppingListItem>
    ): ShoppingListSync? {
        val modification = ShoppingListJsonEncoder.formatJsonData(queueItems, listToPersistTo)
        val response = execute(shoppingListApi.syncShoppingListItems(shoppingListId, modification))
        return SyncResponseFormatter.formatResponseToShoppingListSync(response, localListId)
    }

    private fun <T> execute(call: Call<T>): T {
        val endpoint = call.request().url.encodedPath
        val response = try {
            call.execute()
        } catch (e: IOException) {
            throw ApplicationException(e.message, endpoint, null)
        }
        if (!response.isSuccessful) {
            throw ApplicationException(
                "Shopping list request failed with HTTP ${response.code()}",
                endpoint,
                response.code().toString()
            )
        }
        return response.body()
            ?: throw ApplicationException("Shopping list response had no body", endpoint, response.code().toString())
    }
}
