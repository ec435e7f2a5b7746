/*
 * Defines the shoppinglist SQLite table, seeds it with one default list when the table is created,
 * and maps ShoppingList objects to rows. The schema class supplies create and drop SQL and
 * registers a ShoppingListsDelegate under the shoppinglist content path, while the companion holds
 * column names and the Uri builder. toContentValues lives on the instance, so populateInitialData
 * can reuse it for the seed row, and other callers need an instance to use it.
 */
package com.taltelin.mobile.shoppinglist.data.local.sql

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema
import com.taltelin.mobile.shoppinglist.data.local.sql.provider.ShoppingListsDelegate
import com.taltelin.mobile.shoppinglist.domain.ShoppingList

/**
 * Shopping List Table Definition
 *
 */
class ShoppingListSQLSchema : SQLSchema() {

    override fun getLastUpdate() = 2020042101

    override fun getCreateSQL() = CREATE_SHOPPINGLIST_TABLE

    override fun getDropSQL() = DROP_SHOPPINGLIST_TABLE

    /**
     * Seeds exactly one row from a default-constructed ShoppingList. Its name must be non-null,
     * because the name column is not null.
     */
    override fun populateInitialData(context: Context?, db: SQLiteDatabase) {
        val contentValues = toContentValues(ShoppingList())
        db.insert(TABLE, null, contentValues)
    }

    override fun registerDelegates() {
        // Only the plain shoppinglist path is registered, and it is the same string as the table
        // name.
        addDelegate(CONTENT_PATH_SHOPPINGLISTS, ShoppingListsDelegate())
    }

    companion object {

        val SHOPPING_LIST_ID = "shoppinglistId"
        val SHOPPING_LIST_DATE_CREATED = "shoppinglistDateCreated"
        val SHOPPING_LIST_NAME = "shoppinglistName"
        val SHOPPING_LIST_NOTES = "shoppinglistNotes"
        val SHOPPING_LIST_LAST_SYNC = "shoppingListLastSync"
        val SHOPPING_LIST_NEXT_SYNC = "shoppinglistNextSync"
        val SHOPPING_LIST_SYNC_IN_PROGRESS = "shoppinglistSyncInProgress"
        val SHOPPING_LIST_DEFAULT_LIST = "shoppinglistDefaultList"
        val SHOPPING_LIST_ACTIVE_LIST = "shoppinglistActiveList"
        val SHOPPING_LIST_ITEM_COUNT = "shoppinglistItemCount"

        /**
         * These seven columns are all nullable text. The created and modified values are each
         * split into a timezone column and a value column.
         */
        val SHOPPING_LIST_VERSION_KEY = "shoppingListVersionKey"
        val SHOPPING_LIST_BANNER_NAME = "shoppingListVBannerName"
        val SHOPPING_LIST_MODIFIED_BY = "shoppingListModifiedBy"
        val SHOPPING_LIST_CREATED_TIMEZONE = "shoppingListCreatedTimeZone"
        val SHOPPING_LIST_CREATED_VALUE = "shoppingListCreatedValue"
        val SHOPPING_LIST_MODIFIED_TIMEZONE = "shoppingListModifiedTimeZone"
        val SHOPPING_LIST_MODIFIED_VALUE = "shoppingListModifiedValue"

        val TABLE = "shoppinglist"
        /**
         * When an insert omits them, the three flags and itemCount default to 0. The sync
         * timestamps are integer columns that receive the time values written by toContentValues.
         */
        private val CREATE_SHOPPINGLIST_TABLE =
            "CREATE TABLE $TABLE (_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$SHOPPING_LIST_ID text," +
                "$SHOPPING_LIST_DATE_CREATED integer," +
                "$SHOPPING_LIST_NAME text not null," +
                "$SHOPPING_LIST_NOTES text," +
                "$SHOPPING_LIST_LAST_SYNC integer," +
                "$SHOPPING_LIST_NEXT_SYNC integer," +
                "$SHOPPING_LIST_SYNC_IN_PROGRESS boolean not null default 0," +
                "$SHOPPING_LIST_DEFAULT_LIST boolean not null default 0," +
                "$SHOPPING_LIST_ACTIVE_LIST boolean not null default 0," +
                "$SHOPPING_LIST_ITEM_COUNT integer not null default 0," +

                "$SHOPPING_LIST_VERSION_KEY text," +
                "$SHOPPING_LIST_BANNER_NAME text," +
                "$SHOPPING_LIST_MODIFIED_BY text," +
                "$SHOPPING_LIST_CREATED_TIMEZONE text," +
                "$SHOPPING_LIST_CREATED_VALUE text," +
                "$SHOPPING_LIST_MODIFIED_TIMEZONE text," +
                "$SHOPPING_LIST_MODIFIED_VALUE text" +
            ");"
        private val DROP_SHOPPINGLIST_TABLE = "DROP TABLE IF EXISTS $TABLE"
        private val CONTENT_ROOT_SHOPPINGLISTS = "shoppinglist"
        /**
         * The content path equals the root string with no wildcard, unlike the item schema's path.
         */
        val CONTENT_PATH_SHOPPINGLISTS = CONTENT_ROOT_SHOPPINGLISTS

        fun buildUriForShoppingLists(): Uri {
            return ApplicationContentProvider.buildUri(CONTENT_PATH_SHOPPINGLISTS)
        }
    }

    /**
     * Does not write shoppinglistDateCreated or shoppinglistNotes, so inserts leave them NULL and
     * updates leave them unchanged. lastSync and nextSync are stored as their time values, and the
     * absent _id lets SQLite assign one.
     */
    fun toContentValues(shoppingList: ShoppingList): ContentValues {
        return ContentValues().apply {
            put(SHOPPING_LIST_ID, shoppingList.shoppingListId)
            put(SHOPPING_LIST_NAME, shoppingList.name)
            put(SHOPPING_LIST_LAST_SYNC, shoppingList.lastSync.time)
            put(SHOPPING_LIST_NEXT_SYNC, shoppingList.nextSync.time)
            put(SHOPPING_LIST_SYNC_IN_PROGRESS, shoppingList.syncInProgress)
            put(SHOPPING_LIST_DEFAULT_LIST, shoppingList.defaultList)
            put(SHOPPING_LIST_ACTIVE_LIST, shoppingList.activeList)
            put(SHOPPING_LIST_ITEM_COUNT, shoppingList.itemCount)
            put(SHOPPING_LIST_VERSION_KEY, shoppingList.versionKey)
            put(SHOPPING_LIST_BANNER_NAME, shoppingList.bannerName)
            put(SHOPPING_LIST_MODIFIED_BY, shoppingList.modifiedBy)

            // A null created value puts NULL into both its timezone and value columns, and
            // modified below follows the same rule.
            shoppingList.created.let {
                put(SHOPPING_LIST_CREATED_TIMEZONE, it?.timezone)
                put(SHOPPING_LIST_CREATED_VALUE, it?.value)
            }

            shoppingList.modified.let {
                put(SHOPPING_LIST_MODIFIED_TIMEZONE, it?.timezone)
                put(SHOPPING_LIST_MODIFIED_VALUE, it?.value)
            }
        }
    }
}
