/*
 * Maps domain ShoppingList and ShoppingListItem objects to Room entities and back, handing every
 * read and write to ShoppingListDao. There are two families of methods. The suspend ones run in
 * the caller's coroutine context or, where wrapped in withContext, on Dispatchers.IO. The plain
 * ones either query on the calling thread or post writes to the injected Executor through execute,
 * so they return before the write has run. Reading the active list falls back to the first stored
 * list and then to a newly inserted list flagged active and default. Store filtering and sorting
 * of items happen in memory after the DAO returns.
 */
package com.taltelin.mobile.shoppinglist.data.repository

import com.taltelin.mobile.shoppinglist.data.local.room.dao.ShoppingListDao
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListEntity
import com.taltelin.mobile.shoppinglist.data.local.room.model.StoreInfo
import com.taltelin.mobile.shoppinglist.data.local.room.toShoppingList
import com.taltelin.mobile.shoppinglist.data.local.room.toShoppingListEntity
import com.taltelin.mobile.shoppinglist.data.local.room.toShoppingListItem
import com.taltelin.mobile.shoppinglist.data.local.room.toShoppingListItemEntity
import com.taltelin.mobile.shoppinglist.data.local.room.toShoppingListItems
import com.taltelin.mobile.shoppinglist.data.local.room.toShoppingListItemsEntity
import com.taltelin.mobile.shoppinglist.data.local.sql.provider.ShoppingListItemDelegate
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.util.app.Optional
import java.util.concurrent.Executor
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * [ShoppingListRepo] implementation.
 *
 */
class ShoppingListRepoImpl @Inject constructor(private val shoppingListDao: ShoppingListDao,
                                               private val executor: Executor) : ShoppingListRepo {
    /**
     * No dispatcher switch here, so the insert runs in whatever context the caller's coroutine
     * uses.
     */
    override suspend fun addShoppingList(shoppingList: ShoppingList) {
        shoppingListDao.insert(shoppingList.toShoppingListEntity())
    }

    /**
     * The delete and the follow-up call run in sequence on the IO dispatcher. The DAO's
     * active-list update is only invoked when the list being removed was flagged active.
     */
    override suspend fun removeShoppingList(shoppingList: ShoppingList) = withContext(Dispatchers.IO) {
        shoppingListDao.deleteShoppingList(shoppingList.toShoppingListEntity())
        if (shoppingList.activeList) {
            updateActiveShoppingList()
        }
    }

    override suspend fun getActiveShoppingListItemCount(): Int {
        return shoppingListDao.getActiveShoppingListItemCount(true)
    }

    override suspend fun createShoppingListItem(shoppingListItem: ShoppingListItem) {
        shoppingListDao.insertShoppingListItem(shoppingListItem.toShoppingListItemEntity())
    }

    /**
     * A null result from the DAO stays null; otherwise each entity is mapped to a domain item.
     */
    override suspend fun fetchShoppingItemsToSync(shoppingList: ShoppingList): List<ShoppingListItem>? {
        return shoppingListDao.fetchShoppingItemsToSync(shoppingList.rowId, true)?.toShoppingListItems()
    }

    override suspend fun getCheckedShoppingItems(shoppingList: ShoppingList): List<ShoppingListItem>? {
        return shoppingListDao.getCheckedShoppingItems(shoppingList.rowId)?.toShoppingListItems()
    }

    override suspend fun deleteAllShoppingListItems(shoppingList: ShoppingList) {
        shoppingListDao.deleteAllShoppingListItems(shoppingList.rowId)
    }

    override suspend fun updateDefaultList(shoppingList: ShoppingList) {
        shoppingListDao.update(shoppingList.toShoppingListEntity())
    }

    /**
     * The list is resolved through getActiveShoppingList, which inserts a new list when none
     * exist, so this lookup can write to the database. The Optional is empty when no item matches
     * the name and category.
     */
    override suspend fun findItemInActiveShoppingList(name: String, categoryId: Long): Optional<ShoppingListItem> {
        val shoppingList = getActiveShoppingList()
        return Optional.ofNullable(shoppingListDao?.
                getItemInActiveList(shoppingList.rowId, name, categoryId)?.toShoppingListItem())
    }

    override suspend fun findItemInShoppingListByReferenceId(shoppingList: ShoppingList,
                                                     itemReferenceId: String,
                                                     itemCategoryId: Long): Optional<ShoppingListItem> {
        // The lookup is scoped to the given list's rowId plus the reference id and category. The
        // Optional is empty only when the mapped item comes back null.
        return Optional.ofNullable(shoppingListDao.findItemInShoppingListByReferenceId(shoppingList.rowId,
                itemReferenceId, itemCategoryId).toShoppingListItem())
    }

    override suspend fun findItemInShoppingList(shoppingList: ShoppingList, itemName: String,
                                                itemCategoryId: Long): Optional<ShoppingListItem> {
        return Optional.ofNullable(shoppingListDao.findItemInShoppingList(shoppingList.rowId,
                itemName, itemCategoryId).toShoppingListItem())
    }

    /**
     * Like findItemInActiveShoppingList, this can create the active list as a side effect.
     */
    override suspend fun fetchAllItemsInActiveShoppingList(): List<ShoppingListItem>? {
        val shoppingList = getActiveShoppingList()
        return shoppingListDao.getAllItems(shoppingList.rowId)?.toShoppingListItems()
    }

    override suspend fun fetchAllItemsInShoppingList(shoppingList: ShoppingList,
                                                     order: ShoppingListItemDelegate.ShoppingListSort,
                                                     storeInfo: StoreInfo): List<ShoppingListItem>? {
        // Only items whose product divStore equals storeInfo.divStore are kept. An item with no
        // productDetail compares as null, so it survives only when storeInfo.divStore is also
        // null. For example, items with divStore A, B and none, filtered for A, leave just the
        // first.
        val shoppingListItems = shoppingListDao.getAllItems(shoppingList.rowId)?.filter {
            it.productDetail?.productDivStore?.divStore == storeInfo.divStore
        }

        // sortedWith is stable, so items with equal keys keep the order the DAO returned. The else
        // branch returns the filtered list unsorted.
        return when (order) {
            ShoppingListItemDelegate.ShoppingListSort.AISLE_ASC -> {
                // firstOrNull gives null when productLocations has no location for this store, and
                // the safe call covers a null list. Null aisle descriptions sort ahead of all others.
                shoppingListItems?.sortedWith(compareBy { it.productDetail?.productLocations?.firstOrNull {
                    location -> location.productDivStoreId == storeInfo.divStore
                }?.aisleDescription })
            }
            // Reversing the comparison moves items whose aisle description resolves to null to the
            // end instead of the front.
            ShoppingListItemDelegate.ShoppingListSort.AISLE_DESC -> {
                shoppingListItems?.sortedWith(compareByDescending { it.productDetail?.productLocations?.firstOrNull {
                    location -> location.productDivStoreId == storeInfo.divStore
                }?.aisleDescription })
            }
            ShoppingListItemDelegate.ShoppingListSort.CATEGORY_ASC -> {
                // Sorting uses the natural order of categoryName; items in the same category keep
                // their DAO order.
                shoppingListItems?.sortedWith(compareBy { it.shoppingListItemEntity.categoryName })
            }
            ShoppingListItemDelegate.ShoppingListSort.CATEGORY_DESC -> {
                shoppingListItems?.sortedWith(compareByDescending { it.shoppingListItemEntity.categoryName })
            }
            else -> {
                shoppingListItems
            }
        }?.toShoppingListItems()
    }

    override suspend fun insertOrUpdateShoppingListItems(shoppingList: ShoppingList,
                                                         shoppingListItems: List<ShoppingListItem>) {
        // The whole list is converted and handed to the DAO in one call rather than item by item.
        shoppingListDao.insertItems(shoppingListItems.toShoppingListItemsEntity())
    }

    override suspend fun addItemToShoppingList(shoppingList: ShoppingList, item: ShoppingListItem) {
        shoppingListDao.insertItem(item.toShoppingListItemEntity())
    }

    override suspend fun updateShoppingListItem(item: ShoppingListItem) = withContext(Dispatchers.IO) {
        shoppingListDao.updateShoppingListItem(item.toShoppingListItemEntity())
    }

    /**
     * Checked items are removed by the list's rowId on the IO dispatcher.
     */
    override suspend fun deleteAllCheckedItems(shoppingList: ShoppingList, itemCount: Int) = withContext(Dispatchers.IO) {
        shoppingListDao.deleteAllCheckedItems(shoppingList.rowId)
    }

    override suspend fun deleteShoppingListItem(item: ShoppingListItem, shoppingList: ShoppingList) {
        shoppingListDao.removeShoppingListItem(item.toShoppingListItemEntity())
    }

    /**
     * Items are not updated one by one. Their checked flags are changed on the in-memory list, and
     * the whole list entity is then written, so the caller's ShoppingList object also reflects the
     * new state.
     */
    override suspend fun checkAllShoppingListItems(currentShoppingList: ShoppingList) {
        val shoppingListEntity = updateCheckedStatusOfAllListItems(currentShoppingList, true)
        shoppingListDao.update(shoppingListEntity)
    }

    override suspend fun uncheckAllShoppingListItems(currentShoppingList: ShoppingList) {
        val shoppingListEntity = updateCheckedStatusOfAllListItems(currentShoppingList, false)
        shoppingListDao.update(shoppingListEntity)
    }

    /**
     * Mutates each item of currentShoppingList in place and converts the list afterwards. When
     * shoppingListAllItems is null, nothing changes and the entity is built from the list as it
     * stands.
     */
    private fun updateCheckedStatusOfAllListItems(currentShoppingList: ShoppingList, checkedStatus: Boolean): ShoppingListEntity {
        val shoppingListAllItems = currentShoppingList.shoppingListAllItems
        shoppingListAllItems?.forEach { it.checked = checkedStatus }
        currentShoppingList.shoppingListAllItems = shoppingListAllItems
        return currentShoppingList.toShoppingListEntity()
    }

    override suspend fun updateShoppingList(shoppingList: ShoppingList) = withContext(Dispatchers.IO){
        val listEntity = shoppingList.toShoppingListEntity()
        shoppingListDao.update(listEntity)
    }

    /**
     * Each stored entity is mapped to a domain list on the IO dispatcher.
     */
    override suspend fun getAllLists(): List<ShoppingList> = withContext(Dispatchers.IO) {
        return@withContext shoppingListDao.getAllShoppingList().map { it.toShoppingList() }
    }

    override suspend fun updateShoppingListName(name: String, shoppingListId: String) {
        shoppingListDao.updateShoppingListName(shoppingListId, name)
    }

    /**
     * Looks the list up by row id; the string overload below looks it up by shopping list id. Both
     * return an empty Optional when the DAO finds nothing.
     */
    override suspend fun getOptionalShoppingList(rowId: Long): Optional<ShoppingList> {
        return Optional.ofNullable<ShoppingList>(shoppingListDao.getShoppingList(rowId)?.toShoppingList())
    }

    override suspend fun getOptionalShoppingList(shoppingListId: String): Optional<ShoppingList> {
        return Optional.ofNullable<ShoppingList>(shoppingListDao.getShoppingList(shoppingListId)?.toShoppingList())
    }

    override suspend fun setActiveShoppingList(shoppingListId: String) {
        shoppingListDao.setActiveShoppingList(shoppingListId)
    }

    override suspend fun updateActiveShoppingList() {
        shoppingListDao.updateActiveShoppingList()
    }

    /**
     * The fallback chain guarantees a non-null result: the list flagged active, else the first
     * stored list, else a freshly inserted one.
     */
    override suspend fun getActiveShoppingList(): ShoppingList = withContext(Dispatchers.IO) {
        var activeShoppingList = shoppingListDao?.getActiveList()
        activeShoppingList = activeShoppingList ?: shoppingListDao?.getFirstShoppingList()
        //If After those checks activeShoppingList = null it's first time for user
        activeShoppingList = activeShoppingList ?: createActiveAndDefaultShoppingList()
        activeShoppingList.toShoppingList()
    }

    /**
     * Both flags are set before the insert so the stored row is already active and default when it
     * is returned.
     */
    private suspend fun createActiveAndDefaultShoppingList(): ShoppingListEntity {
        val activeShoppingList = ShoppingListEntity()
        activeShoppingList.activeList = true
        activeShoppingList.defaultList = true
        shoppingListDao.insert(activeShoppingList)
        return activeShoppingList
    }

    /**
     * The domain object goes to the DAO without conversion to an entity.
     */
    override suspend fun addActiveShoppingList(shoppingList: ShoppingList) {
        withContext(Dispatchers.IO) {
            shoppingListDao.addActiveShoppingList(shoppingList)
        }
    }

    /**
     * A blocking counterpart of getActiveShoppingList. Every query, and the insert when no list
     * exists, runs on whatever thread calls it.
     */
    override fun getActiveList(): ShoppingList {
        var activeShoppingList = shoppingListDao?.getActiveList()
        activeShoppingList = activeShoppingList ?: shoppingListDao?.getFirstShoppingList()
        //If After those checks activeShoppingList = null it's first time for user
        activeShoppingList = activeShoppingList ?: createActiveAndDefaultList()
        return activeShoppingList.toShoppingList()
    }

    /**
     * execute posts the write to the executor, so the call returns before the DAO runs. A read
     * made straight afterwards may not see the change yet.
     */
    override fun addActiveList(shoppingList: ShoppingList) {
        execute {
            shoppingListDao.addActiveList(shoppingList)
        }
    }

    override fun setActiveList(shoppingListId: String) {
        execute {
            shoppingListDao.setActiveList(shoppingListId)
        }
    }

    override fun updateName(name: String, shoppingListId: String) {
        execute {
            shoppingListDao.updateName(shoppingListId, name)
        }
    }

    override fun updateActiveList() {
        execute {
            shoppingListDao.updateActiveList()
        }
    }

    /**
     * Runs the query and the mapping synchronously on the calling thread.
     */
    override fun getAllShoppingLists(): List<ShoppingList> {
        return shoppingListDao.getAllShoppingList().map { it.toShoppingList() }
    }

    override fun updateList(shoppingList: ShoppingList) {
        execute {
            shoppingListDao.updateShoppingList(shoppingList.toShoppingListEntity())
        }
    }

    override fun addList(shoppingList: ShoppingList) {
        execute {
            shoppingListDao.insertShoppingList(shoppingList.toShoppingListEntity())
        }
    }

    /**
     * The delete runs synchronously, but updateActiveList posts its work to the executor. That
     * update can therefore finish after removeList has returned.
     */
    override fun removeList(shoppingList: ShoppingList) {
        shoppingListDao.deleteShoppingList(shoppingList.toShoppingListEntity())
        if (shoppingList.activeList) {
            updateActiveList()
        }
    }

    /**
     * Unlike the executor-backed writers, this delete runs directly on the calling thread.
     */
    override fun removeAllLists() {
        shoppingListDao?.deleteAll()
    }

    /**
     * Runs synchronously on the calling thread, as removeAllLists does.
     */
    override fun deleteRegulars() {
        shoppingListDao?.deleteRegulars()
    }

    /**
     * The insert runs on the calling thread before returning, so the returned entity is already
     * stored and a later call finds it.
     */
    private fun createActiveAndDefaultList(): ShoppingListEntity {
        val activeShoppingList = ShoppingListEntity()
        activeShoppingList.activeList = true
        activeShoppingList.defaultList = true
        shoppingListDao.insertShoppingList(activeShoppingList)
        return activeShoppingList
    }

    /**
     * Every executor-backed write passes through here. How these writes are ordered against each
     * other depends entirely on the injected Executor.
     */
    private fun execute(block: () -> Unit) {
        executor.execute { block() }
    }
}
