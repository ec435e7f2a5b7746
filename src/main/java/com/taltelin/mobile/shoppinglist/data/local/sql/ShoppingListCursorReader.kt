/*
 * Maps one row of the shopping list table into a ShoppingList domain object. Every column is read
 * by name through CursorHelper, so the cursor is expected to project the ShoppingListSQLSchema
 * columns plus BaseColumns._ID, and column order does not matter.
 */
package com.taltelin.mobile.shoppinglist.data.local.sql

import android.database.Cursor
import android.provider.BaseColumns

import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorReader
import com.taltelin.mobile.shoppinglist.domain.ShoppingList
import com.taltelin.mobile.shoppinglist.domain.ShoppingListTime

/**
 *
 * Cursor reader implementation for [ShoppingList]s
 *
 */
class ShoppingListCursorReader : CursorReader<ShoppingList> {
    override fun readFromCursor(cursor: Cursor): ShoppingList {
        // The SQLite row id is kept as rowId, separate from the SHOPPING_LIST_ID string that
        // becomes shoppingListId.
        val listId = CursorHelper.getLong(cursor, BaseColumns._ID)
        val id = CursorHelper.getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_ID)
        val name = CursorHelper.getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_NAME)
        // Sync times are read as dates, while the created and modified times below are kept as raw
        // time zone and value strings.
        val lastSync = CursorHelper.getDate(cursor, ShoppingListSQLSchema.SHOPPING_LIST_LAST_SYNC)
        val nextSync = CursorHelper.getDate(cursor, ShoppingListSQLSchema.SHOPPING_LIST_NEXT_SYNC)
        val isSyncInProgress = CursorHelper.getBoolean(cursor, ShoppingListSQLSchema.SHOPPING_LIST_SYNC_IN_PROGRESS)
        val isDefault = CursorHelper.getBoolean(cursor, ShoppingListSQLSchema.SHOPPING_LIST_DEFAULT_LIST)
        val isActiveList = CursorHelper.getBoolean(cursor, ShoppingListSQLSchema.SHOPPING_LIST_ACTIVE_LIST)
        val itemCount = CursorHelper.getInt(cursor, ShoppingListSQLSchema.SHOPPING_LIST_ITEM_COUNT)
        val versionKey = CursorHelper.getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_VERSION_KEY)
        val banner = CursorHelper.getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_BANNER_NAME)
        val modifiedName = CursorHelper.getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_MODIFIED_BY)
        // Each ShoppingListTime pairs a time zone string with a value string taken from two
        // separate columns, one pair for creation and one for modification.
        val createdDate = ShoppingListTime(
                CursorHelper.getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_CREATED_TIMEZONE),
                CursorHelper.getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_CREATED_VALUE)
        )
        val modifiedDate = ShoppingListTime(
                CursorHelper.getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_MODIFIED_TIMEZONE),
                CursorHelper.getString(cursor, ShoppingListSQLSchema.SHOPPING_LIST_MODIFIED_VALUE)
        )

        // Named arguments tie each local to its parameter, so reordering the constructor
        // parameters cannot silently swap same-typed fields such as the booleans defaultList,
        // syncInProgress and activeList.
        return ShoppingList(
            shoppingListId = id,
            name = name,
            lastSync = lastSync,
            nextSync = nextSync,
            defaultList = isDefault,
            itemCount = itemCount,
            bannerName = banner,
            created = createdDate,
            modified = modifiedDate,
            versionKey = versionKey,
            modifiedBy = modifiedName,
            rowId = listId,
            syncInProgress = isSyncInProgress,
            activeList = isActiveList
        )
    }
}
