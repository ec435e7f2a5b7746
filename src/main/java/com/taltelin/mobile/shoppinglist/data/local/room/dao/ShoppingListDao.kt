/*
 * Room data-access object for shopping lists and their items. Most methods are single SQL
 * statements; the open `@Transaction` methods chain them to keep one list flagged active. They do
 * this either by clearing the flag on every row and then setting it on one list, or by falling
 * back from the default list to the first row to a newly inserted list. The blocking methods
 * marked deprecated mirror the suspend versions step for step. Lists are looked up either by the
 * numeric `row_id` or by the string `shopping_list_id`, depending on the parameter type.
 */
package com.taltelin.mobile.shoppinglist.data.local.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListEntity
import com.taltelin.mobile.shoppinglist.data.local.room.entity.ShoppingListItemEntity
import com.taltelin.mobile.shoppinglist.data.local.room.model.ShoppingListItemDetail
import com.taltelin.mobile.shoppinglist.data.local.room.toShoppingListEntity
import com.taltelin.mobile.shoppinglist.domain.ShoppingList

/**
 * Declared as an abstract class rather than an interface so it can hold the open transactional
 * methods with bodies next to the generated queries.
 */
@Dao
abstract class ShoppingListDao {

    /**
     * LIKE treats each underscore as a single-character wildcard and, in SQLite, compares ASCII
     * letters without regard to case, so names that differ in those positions also match.
     */
    @Query("SELECT * FROM shopping_list_table WHERE shopping_list_name like 'My_Regulars_List' LIMIT 1")
    abstract fun getRegulars(): ShoppingListEntity?

    @Query("DELETE from shopping_list_table")
    abstract fun deleteAll()

    /**
     * Removes only the item rows of the given list id; the list row itself stays.
     */
    @Query("DELETE FROM shopping_list_item_table WHERE shopping_list_item_list_id = :listId")
    abstract fun deleteAllShoppingListItems(listId: Long)

    @Query("DELETE from shopping_list_table WHERE shopping_list_name like 'My_Regulars_List'")
    abstract fun deleteRegulars()

    /**
     * With REPLACE, an incoming row whose key conflicts with a stored row deletes that row and
     * inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertItems(toShoppingListItemsEntity: List<ShoppingListItemEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertItem(toShoppingListItemEntity: ShoppingListItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    @Deprecated("Use  new suspend methods")
    abstract fun insertShoppingList(shoppingList: ShoppingListEntity)

    /**
     * Makes sure some list is active, preferring the default list, then the first stored row, and
     * otherwise inserting a fresh entity flagged both active and default.
     */
    @Transaction
    @Deprecated("Use new suspend method")
    open fun updateActiveList() {
        // Does nothing when a list is already flagged active.
        if (getActiveList() == null) {
            // The default list only needs its active flag set, since it was found by its default
            // flag.
            getDefaultList()?.let {
                it.activeList = true
                updateShoppingList(it)
            }
                ?: run {
                    // LIMIT 1 without ORDER BY, so which row counts as first is up to SQLite.
                    getFirstShoppingList()?.let {
                        it.activeList = true
                        it.defaultList = true
                        updateShoppingList(it)
                    } ?: run {
                        // Reached only when the table has no rows at all.
                        ShoppingListEntity().let {
                            it.activeList = true
                            it.defaultList = true
                            insertShoppingList(it)
                        }
                    }
                }
        }
    }

    @Update
    @Deprecated("Use  new suspend methods")
    abstract fun updateShoppingList(shoppingList: ShoppingListEntity)
    @Update
    abstract suspend fun update(shoppingList: ShoppingListEntity)

    /**
     * `defaultList` defaults to true, so a bare call returns a list flagged default.
     */
    @Query("SELECT * FROM shopping_list_table WHERE shopping_list_default_list = :defaultList" +
            " LIMIT 1")
    abstract fun getDefaultList(defaultList: Boolean = true): ShoppingListEntity?

    @Query("SELECT * FROM shopping_list_table LIMIT 1")
    abstract fun getFirstShoppingList(): ShoppingListEntity?

    // shopping list item insert method
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertShoppingListItem(shoppingListItem: ShoppingListItemEntity)

    // shopping list item delete method
    @Delete
    abstract fun removeShoppingListItem(toShoppingListItem: ShoppingListItemEntity)

    // shopping list item update method
    @Update
    abstract fun updateShoppingListItem(toShoppingListItem: ShoppingListItemEntity)

    @Query("SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = :listId")
    abstract fun getAllItems(listId: Long): List<ShoppingListItemDetail>?

    @Query("SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = :listId " +
            "AND shopping_list_item_sync_action != :syncAction")
    /**
     * Returns the list's items whose sync-action column differs from `syncAction`, e.g. passing
     * false selects the items whose flag is true.
     */
    abstract fun fetchShoppingItemsToSync(
        listId: Long,
        syncAction: Boolean
    ): List<ShoppingListItemDetail>?

    @Query(
        "SELECT * FROM shopping_list_item_table " +
                "WHERE shopping_list_item_list_id = :listId " +
                "AND shopping_list_item_name = :itemName " +
                "AND shopping_list_item_category_id = :itemCategoryId"
    )
    /**
     * No LIMIT, but the single-object return means only the first matching row is returned when
     * several items share a name and category.
     */
    abstract fun findItemInShoppingList(
        listId: Long,
        itemName: String,
        itemCategoryId: Long
    ): ShoppingListItemDetail

    /**
     * Same lookup as `findItemInShoppingList`, but it matches the item's reference id string
     * instead of its name.
     */
    @Query(
        "SELECT * FROM shopping_list_item_table " +
                "WHERE shopping_list_item_list_id = :listId " +
                "AND shopping_list_item_ref_id = :itemReferenceId " +
                "AND shopping_list_item_category_id = :itemCategoryId"
    )
    abstract fun findItemInShoppingListByReferenceId(
        listId: Long,
        itemReferenceId: String, itemCategoryId: Long
    ): ShoppingListItemDetail

    @Query("SELECT * FROM shopping_list_table WHERE shopping_list_active_list = :activeList" +
            " LIMIT 1")
    abstract fun getActiveList(activeList: Boolean = true): ShoppingListEntity?

    @Query("SELECT shopping_list_item_count FROM shopping_list_table WHERE shopping_list_active_list = :activeList" +
            " LIMIT 1")
    /**
     * Reads the stored count column of the active list rather than counting item rows.
     */
    abstract fun getActiveShoppingListItemCount(activeList: Boolean = true): Int

    @Query("SELECT * FROM shopping_list_table WHERE row_id = :shoppingListId" +
            " LIMIT 1")
    /**
     * This overload takes a Long and matches `row_id`; the String overload below matches
     * `shopping_list_id` instead.
     */
    abstract fun getShoppingList(shoppingListId: Long): ShoppingListEntity?

    @Query("SELECT * FROM shopping_list_table WHERE shopping_list_id = :shoppingListId" +
              " LIMIT 1")
    abstract fun getShoppingList(shoppingListId: String): ShoppingListEntity?

    @Query("SELECT * FROM shopping_list_item_table WHERE shopping_list_item_list_id = " +
            ":listId AND shopping_list_item_is_checked = :checkedStatus")
    abstract fun getCheckedShoppingItems(
        listId: Long,
        checkedStatus: Boolean = true
    ): List<ShoppingListItemDetail>?

    @Query(
        "SELECT * FROM shopping_list_item_table " +
                "WHERE shopping_list_item_list_id = :listId " +
                "AND shopping_list_item_name = :name " +
                "AND shopping_list_item_category_id = :categoryId" +
                " LIMIT 1"
    )
    abstract fun getItemInActiveList(listId: Long, name: String, categoryId: Long):
            ShoppingListItemDetail?

    @Query("UPDATE shopping_list_table SET shopping_list_active_list = :activeListValue")
    @Deprecated("Use  new suspend methods")
    abstract fun updateActiveListFlags(activeListValue: Boolean)

    /**
     * `checkedStatus` defaults to true, so a bare call clears checked items; passing false would
     * delete the unchecked ones instead.
     */
    @Query("DELETE FROM shopping_list_item_table WHERE shopping_list_item_list_id = " +
            ":listId AND shopping_list_item_is_checked = :checkedStatus")
    abstract fun deleteAllCheckedItems(listId: Long, checkedStatus: Boolean = true)

    @Query("SELECT * FROM shopping_list_table")
    abstract fun getAllShoppingList(): List<ShoppingListEntity>

    /**
     * Runs the same query as `getShoppingList(Long)`.
     */
    @Query("SELECT * FROM shopping_list_table WHERE row_id = :id LIMIT 1")
    abstract fun getShoppingListByID(id: Long): ShoppingListEntity?

    @Query("UPDATE shopping_list_table SET shopping_list_name = :name WHERE shopping_list_id = " +
            ":shoppingListId")
    @Deprecated("Use  new suspend methods")
    abstract fun updateName(shoppingListId: String, name: String)
    /**
     * Keyed by the string list id; when no row matches, nothing changes.
     */
    @Query("UPDATE shopping_list_table SET shopping_list_name = :name WHERE shopping_list_id = " +
              ":shoppingListId")
    abstract suspend fun updateShoppingListName(shoppingListId: String, name: String)

    /**
     * Room matches the row to delete by the entity's primary key.
     */
    @Delete
    abstract fun deleteShoppingList(shoppingList: ShoppingListEntity)

    /**
     * Clears the flags first because that UPDATE has no WHERE clause; running it after the insert
     * would clear the new list too. The transaction means readers never see zero or two active
     * lists.
     */
    @Deprecated("Use new suspend method")
    @Transaction
    open fun addActiveList(shoppingList: ShoppingList) {
        updateActiveListFlags(false)
        // Mutates the caller's domain object before converting it to an entity.
        shoppingList.activeList = true
        insertShoppingList(shoppingList.toShoppingListEntity())
    }

    @Deprecated("Use new suspend method")
    @Transaction
    open fun setActiveList(shoppingListId: String) {
        // An unknown id leaves every flag untouched, so the previous active list stays active.
        getShoppingList(shoppingListId)?.let { activeList ->
            updateActiveListFlags(false)
            activeList.activeList = true
            updateShoppingList(activeList)
        }
    }

    /**
     * Suspend counterpart of `updateActiveList`, using early returns in place of nested fallbacks.
     */
    @Transaction
    open suspend fun updateActiveShoppingList() {
        if (getActiveList() != null) return
        val defaultList = getDefaultList()
        if (defaultList != null) {
            defaultList.activeList = true
            update(defaultList)
            return
        }

        getFirstShoppingList()?.let {
            it.activeList = true
            it.defaultList = true
            update(it)
        } ?: run {
            ShoppingListEntity().let {
                it.activeList = true
                it.defaultList = true
                insert(it)
            }
        }
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(shoppingList: ShoppingListEntity)

    /**
     * No WHERE clause: sets the flag on every list row at once.
     */
    @Query("UPDATE shopping_list_table SET shopping_list_active_list = :activeListValue")
    abstract suspend fun updateActiveShoppingListFlags(activeListValue: Boolean)

    /**
     * Same clear-then-insert order as `addActiveList`, for the same reason.
     */
    @Transaction
    open suspend fun addActiveShoppingList(shoppingList: ShoppingList) {
        updateActiveShoppingListFlags(false)
        shoppingList.activeList = true
        insert(shoppingList.toShoppingListEntity())
    }

    /**
     * Clears flags only after the lookup succeeds, so a missing id never leaves the table with no
     * active list.
     */
    @Transaction
    open suspend fun setActiveShoppingList(shoppingListId: String) {
        getShoppingList(shoppingListId)?.let { activeList ->
            updateActiveShoppingListFlags(false)
            activeList.activeList = true
            update(activeList)
        }
    }
}
