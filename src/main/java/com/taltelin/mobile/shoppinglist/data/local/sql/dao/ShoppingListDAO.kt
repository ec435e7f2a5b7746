package com.taltelin.mobile.shoppinglist.data.local.sql.dao

import android.content.ContentResolver
import android.content.ContentValues
import android.provider.BaseColumns
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListCursorReader
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListItemSQLSchema
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListSQLSchema
import com.taltelin.mobile.shoppinglist.data.remote.ShoppingListItemSyncService
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import javax.inject.Inject

/**
 * Reads and writes the shopping lists through the app's content provider.
 */
class ShoppingListDAO @Inject constructor(taltelinContext: TaltelinContext) {

    private val contentResolver: ContentResolver =
        taltelinContext.applicationContext.contentResolver

    private val schema = ShoppingListSQLSchema()

    private val listReader = ShoppingListCursorReader()

    private val listsUri
        get() = ShoppingListSQLSchema.buildUriForShoppingLists()

    /**
     * Which lists to take; a null criterion matches every list.
     *
     * @param rowId the list's local row id
     * @param shoppingListId the list's id at the server
     * @param activeList whether the list is (true) or is not (false) the one being shopped
     * @param defaultList whether the list is (true) or is not (false) the default list
     * @param matchAny true: a list matching any one criterion is taken; false: only lists
     * matching all of them
     */
    data class FilterCriteria(
        val rowId: Long? = null,
        val shoppingListId: String? = null,
        val activeList: Boolean? = null,
        val defaultList: Boolean? = null,
        val matchAny: Boolean = false
    ) {

        internal fun toSelection(): Pair<String?, Array<String>?> {
            val clauses = mutableListOf<String>()
            val args = mutableListOf<String>()
            rowId?.let {
                clauses += "${BaseColumns._ID} = ?"
                args += it.toString()
            }
            shoppingListId?.let {
                clauses += "${ShoppingListSQLSchema.SHOPPING_LIST_ID} = ?"
                args += it
            }
            activeList?.let {
                clauses += "${ShoppingListSQLSchema.SHOPPING_LIST_ACTIVE_LIST} = ?"
                args += if (it) "1" else "0"
            }
            defaultList?.let {
                clauses += "${ShoppingListSQLSchema.SHOPPING_LIST_DEFAULT_LIST} = ?"
                args += if (it) "1" else "0"
            }
            return if (clauses.isEmpty()) {
                null to null
            } else {
                clauses.joinToString(if (matchAny) " OR " else " AND ") to args.toTypedArray()
            }
        }

        companion object {
            /**
             * Matches every list.
             */
            val EMPTY = FilterCriteria()
        }
    }

    /**
     * Stores [shoppingList] as a new row and returns it with its local row id set.
     */
    fun create(shoppingList: ShoppingList): ShoppingList {
        val uri = contentResolver.insert(listsUri, schema.toContentValues(shoppingList))
        uri?.lastPathSegment?.toLongOrNull()?.let { shoppingList.rowId = it }
        return shoppingList
    }

    /**
     * The lists matching [filterCriteria], oldest first.
     */
    fun findBy(filterCriteria: FilterCriteria): List<ShoppingList> {
        val (selection, args) = filterCriteria.toSelection()
        return contentResolver.query(listsUri, null, selection, args, "${BaseColumns._ID} ASC")
            ?.use { cursor ->
                val lists = ArrayList<ShoppingList>(cursor.count)
                while (cursor.moveToNext()) {
                    lists += listReader.readFromCursor(cursor)
                }
                lists
            }.orEmpty()
    }

    /**
     * The oldest list matching [filterCriteria], or null.
     */
    fun findOne(filterCriteria: FilterCriteria): ShoppingList? = findBy(filterCriteria).firstOrNull()

    /**
     * Writes [shoppingList] over its row; a list as the service gives it (no local row id) over the
     * row of its id at the server. Only the sync, which holds its lock, marks a list as
     * synchronizing: a copy read while the list synced and written after leaves the mark as stored.
     */
    fun update(shoppingList: ShoppingList): Int = contentResolver.update(
        listsUri,
        schema.toContentValues(shoppingList).apply {
            if (shoppingList.syncInProgress && !Thread.holdsLock(ShoppingListItemSyncService::class.java)) {
                remove(ShoppingListSQLSchema.SHOPPING_LIST_SYNC_IN_PROGRESS)
            }
        },
        if (shoppingList.rowId != 0L) "${BaseColumns._ID} = ?" else "${ShoppingListSQLSchema.SHOPPING_LIST_ID} = ?",
        arrayOf(if (shoppingList.rowId != 0L) shoppingList.rowId.toString() else shoppingList.shoppingListId.orEmpty())
    )

    /**
     * Sets the columns of [values] on every list.
     */
    fun updateAll(values: Map<String, Int>): Int {
        val contentValues = ContentValues().apply { values.forEach { (column, value) -> put(column, value) } }
        return contentResolver.update(listsUri, contentValues, null, null)
    }

    /**
     * Makes [shoppingList] the only default list and writes it.
     */
    fun updateDefaultList(shoppingList: ShoppingList) {
        updateAll(mapOf(ShoppingListSQLSchema.SHOPPING_LIST_DEFAULT_LIST to 0))
        shoppingList.defaultList = true
        update(shoppingList)
    }

    /**
     * Deletes [shoppingList] with its items.
     */
    fun delete(shoppingList: ShoppingList) = delete(shoppingList, false)

    /**
     * Deletes [shoppingList]; when [deferred], its items stay until the next sync removes them,
     * otherwise they go with it.
     */
    fun delete(shoppingList: ShoppingList, deferred: Boolean) {
        contentResolver.delete(listsUri, "${BaseColumns._ID} = ?", arrayOf(shoppingList.rowId.toString()))
        if (!deferred) {
            contentResolver.delete(
                ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(),
                "${ShoppingListItemSQLSchema.LIST_ID} = ?",
                arrayOf(shoppingList.rowId.toString())
            )
        }
    }

    /**
     * Deletes every list and every item.
     */
    fun deleteAll() {
        contentResolver.delete(listsUri, null, null)
        contentResolver.delete(ShoppingListItemSQLSchema.buildShoppingListItemsUriForChange(), null, null)
    }

    /**
     * Tells the observers of the lists that they changed.
     */
    fun notifyChange() {
        contentResolver.notifyChange(listsUri, null)
    }
}
