package com.taltelin.mobile.shoppinglist.data.repository

import com.taltelin.mobile.shoppinglist.data.local.room.model.StoreInfo
import com.taltelin.mobile.shoppinglist.data.local.sql.provider.ShoppingListItemDelegate
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.util.app.Optional

/**
 * Storage for shopping lists and their items. Each suspend member has a blocking twin for Java
 * callers, because Java cannot call suspend functions without supplying a Continuation.
 */
interface ShoppingListRepo {

    /**
     * Matches on name plus category. An item that isn't there comes back as an empty Optional, not
     * null.
     */
    suspend fun findItemInShoppingList(
        shoppingList: ShoppingList,
        itemName: String,
        itemCategoryId: Long
    ): Optional<ShoppingListItem>

    /**
     * Same as the name lookup, but matches on reference id plus category.
     */
    suspend fun findItemInShoppingListByReferenceId(
        shoppingList: ShoppingList,
        itemReferenceId: String,
        itemCategoryId: Long
    ): Optional<ShoppingListItem>


    /**
     * Blocking counterpart of getAllLists for callers outside a coroutine.
     */
    fun getAllShoppingLists(): List<ShoppingList>

    suspend fun getAllLists(): List<ShoppingList>

    suspend fun fetchAllItemsInShoppingList(
        shoppingList: ShoppingList,
        order: ShoppingListItemDelegate.ShoppingListSort,
        storeInfo: StoreInfo
    ): List<ShoppingListItem>?

    suspend fun fetchAllItemsInActiveShoppingList(): List<ShoppingListItem>?

    suspend fun fetchShoppingItemsToSync(shoppingList: ShoppingList): List<ShoppingListItem>?

    /**
     * Lookup by local row id. The String overload below takes the list id instead, so the argument
     * type chooses the key.
     */
    suspend fun getOptionalShoppingList(rowId: Long): Optional<ShoppingList>

    suspend fun getOptionalShoppingList(shoppingListId: String): Optional<ShoppingList>

    suspend fun updateDefaultList(shoppingList: ShoppingList)

    suspend fun updateShoppingListItem(item: ShoppingListItem)

    suspend fun updateShoppingListName(name: String, shoppingListId: String)

    suspend fun removeShoppingList(shoppingList: ShoppingList)

    /**
     * Not suspend, so it runs on the caller's thread.
     */
    fun deleteRegulars()

    suspend fun findItemInActiveShoppingList(name: String, categoryId: Long): Optional<ShoppingListItem>

    suspend fun getActiveShoppingListItemCount(): Int

    suspend fun createShoppingListItem(shoppingListItem: ShoppingListItem)

    /**
     * This method is need for some of old classes implemented in Java
     */
    @Deprecated("This method is only for old java classes. " +
            "Use #updateShoppingList() instead in kotlin files")
    /**
     * Blocking twin of updateShoppingList.
     */
    fun updateList(shoppingList: ShoppingList)

    suspend fun updateShoppingList(shoppingList: ShoppingList)

    suspend fun getActiveShoppingList(): ShoppingList

    /**
     * This method is need for some of old classes implemented in Java
     */
    @Deprecated("This method is only for old java classes. " +
            "Use #getActiveShoppingList() instead in kotlin files")
    /**
     * Returns a non-null type, unlike getActiveShoppingList, so Java callers get no null signal
     * from the signature.
     */
    fun getActiveList(): ShoppingList

    suspend fun updateActiveShoppingList()

    /**
     * This method is need for some of old classes implemented in Java
     */
    @Deprecated("This method is only for old java classes. " +
            "Use #updateActiveShoppingList() instead in kotlin files")
    fun updateActiveList()

    suspend fun addActiveShoppingList(shoppingList: ShoppingList)

    /**
     * This method is need for some of old classes implemented in Java
     */
    @Deprecated("This method is only for old java classes. " +
            "Use #addActiveShoppingList() instead in kotlin files")
    fun addActiveList(shoppingList: ShoppingList)

    suspend fun addShoppingList(shoppingList: ShoppingList)

    /**
     * This method is need for some of old classes implemented in Java
     */
    @Deprecated("This method is only for old java classes. " +
            "Use #addShoppingList() instead in kotlin files")
    fun addList(shoppingList: ShoppingList)

    suspend fun deleteShoppingListItem(item: ShoppingListItem, shoppingList: ShoppingList)

    suspend fun addItemToShoppingList(shoppingList: ShoppingList, item: ShoppingListItem)

    suspend fun deleteAllShoppingListItems(shoppingList: ShoppingList)

    suspend fun getCheckedShoppingItems(shoppingList: ShoppingList): List<ShoppingListItem>?

    suspend fun uncheckAllShoppingListItems(
        currentShoppingList: ShoppingList
    )

    suspend fun checkAllShoppingListItems(
        currentShoppingList: ShoppingList
    )

    /**
     * The caller supplies itemCount alongside the list.
     */
    suspend fun deleteAllCheckedItems(shoppingList: ShoppingList, itemCount: Int)

    suspend fun setActiveShoppingList(shoppingListId: String)

    /**
     * This method is need for some of old classes implemented in Java
     */
    @Deprecated("This method is only for old java classes. " +
            "Use #setActiveShoppingList() instead in kotlin files")
    /**
     * Blocking twin of setActiveShoppingList, keyed by list id.
     */
    fun setActiveList(shoppingListId: String)

    /**
     * Not suspend, so it runs on the caller's thread.
     */
    fun removeAllLists()

    /**
     * This method is need for some of old classes implemented in Java
     */
    @Deprecated("This method is only for old java classes. " +
            "Use #updateShoppingListName() instead in kotlin files")
    fun updateName(name: String, shoppingListId: String)

    /**
     * This method is need for some of old classes implemented in Java
     */
    @Deprecated("This method is only for old java classes. " +
            "Use #removeShoppingList() instead in kotlin files")
    fun removeList(shoppingList: ShoppingList)

    suspend fun insertOrUpdateShoppingListItems(shoppingList: ShoppingList, shoppingListItems: List<ShoppingListItem>)


}
