/*
 * Defines the shoppinglistitem SQLite table for the SQLSchema framework, together with helpers
 * that reach it through ApplicationContentProvider. The class supplies create and drop SQL and
 * registers ShoppingListItemDelegate handlers. The companion holds column names, content paths and
 * Uri builders, and turns ShoppingListItem objects into ContentValues for inserts. Rows are
 * written through the ContentValues helpers, and reads go through a Uri filtered by store and
 * division; both Uris share one root path.
 */
package com.taltelin.mobile.shoppinglist.data.local.sql

import android.content.ContentValues
import android.net.Uri
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema
import com.taltelin.mobile.shoppinglist.data.local.sql.provider.ShoppingListItemDelegate
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItem
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection

/**
 * Shopping List Item Table Definition
 *
 */
class ShoppingListItemSQLSchema : SQLSchema() {

    override fun getDropSQL() = DROP_SHOPPINGLISTITEM_TABLE

    override fun getLastUpdate() = 2018072401

    override fun getCreateSQL() = CREATE_SHOPPINGLISTITEM_TABLE

    /**
     * Two separate delegate instances are registered: one under the bare table name and one under
     * the wildcard content path, so both path shapes resolve to item handling.
     */
    override fun registerDelegates() {
        addDelegate(TABLE, ShoppingListItemDelegate())
        addDelegate(CONTENT_PATH_SHOPPINGLIST_ITEM, ShoppingListItemDelegate())

    }

    companion object {

        const val CHECKED_STATUS = "checkedStatus"
        const val ITEM_REFERENCE_ID = "itemReferenceId"
        const val ITEM_TYPE = "itemType"
        const val LIST_ID = "listId"
        const val SPECIAL_INSTRUCTIONS = "specialInstructions"
        const val LIST_ITEM_ID = "listItemId"
        const val SYNC_ACTION = "syncAction"
        const val QUANTITY = "quantity"
        const val TABLE = "shoppinglistitem"
        const val DROP_SHOPPINGLISTITEM_TABLE = "DROP TABLE IF EXISTS $TABLE"
        /**
         * This is a val rather than a const because the syncAction default is read from
         * ShoppingListItemSyncAction when the class loads. A new row that omits syncAction
         * therefore counts as SYNCED, and SQLite generates its _id.
         */
        val CREATE_SHOPPINGLISTITEM_TABLE =
            "CREATE TABLE $TABLE (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$LIST_ID integer not null," +
                "$SPECIAL_INSTRUCTIONS text," +
                "$QUANTITY integer not null default 1," +
                "$ITEM_TYPE text not null," +
                "$CHECKED_STATUS boolean not null default 0," +
                "$ITEM_REFERENCE_ID text," +
                "$LIST_ITEM_ID text," +
                "$SYNC_ACTION integer not null default ${ShoppingListItemSyncAction.SYNCED.value}" +
            ");"

        const val CONTENT_ROOT_SHOPPINGLIST_ITEMS = "shoppinglistitem"
        const val CONTENT_ROOT_SHOPPINGLIST_ITEMS_UI = "shoppinglistitemUi"
        val CONTENT_PATH_SHOPPINGLIST_ITEM = ApplicationContentProvider.buildPath(
            CONTENT_ROOT_SHOPPINGLIST_ITEMS,
            "/*"
        )

        /**
         * Joins the circular item id and the category id, so circularItemId 42 with categoryId 7
         * gives "42::7".
         */
        const val WEEKLY_AD_REFERENCE_ID_SEPARATOR = "::"

        /**
         * Assemble a weekly ad item reference Id from the projection object
         * weekly ad => ID::Category
         * @return reference id
         */
        @JvmStatic
        fun buildWeeklyAdReferenceId(item: ShoppingListWeeklyAdProjection) =
            "${item.circularItemId}$WEEKLY_AD_REFERENCE_ID_SEPARATOR${item.categoryId}"

        /**
         * Maps the items in list order, and an empty list yields an empty array; the array form
         * matches the parameter type of ContentResolver.bulkInsert.
         */
        fun toShoppingListItemsContentValues(items: List<ShoppingListItem>): Array<ContentValues> {
            return items.map {
                item ->
                toShoppingListItemContentValues(item)
            }.toTypedArray()
        }

        /**
         * Enums are stored by their value fields and the checked flag as a boolean. _id is left
         * out so SQLite assigns it, and a null specialInstructions, itemReferenceId or listItemId
         * becomes SQL NULL.
         */
        fun toShoppingListItemContentValues(item: ShoppingListItem): ContentValues {
            return ContentValues().apply {
                put(LIST_ID, item.listId)
                put(SPECIAL_INSTRUCTIONS, item.specialInstructions)
                put(QUANTITY, item.quantity)
                put(ITEM_TYPE, item.itemType.value)
                put(ITEM_REFERENCE_ID, item.itemReferenceId)
                put(CHECKED_STATUS, item.isChecked)
                put(SYNC_ACTION, item.syncAction.value)
                put(LIST_ITEM_ID, item.listItemId)
            }
        }

        /**
         * Uses the same root as the query Uri, but without the division or store parameters.
         */
        fun buildShoppingListItemsUriForChange(): Uri {
            return ApplicationContentProvider.buildUri(CONTENT_ROOT_SHOPPINGLIST_ITEMS)
        }

        /**
         * Builds the uri for querying items, which will be store- and division-specific
         *
         * @param divisionNumber the division number to be stored with the query Uri
         * @param storeNumber the active store number to be used when filtering queries
         * @return Uri for the filtered query on shoppinglistitems resource
         */
        fun buildShoppingListItemsUriForQuery(
            divisionNumber: String,
            storeNumber: String
        ): Uri {
            // For division "5" and store "120", the result is the item root Uri followed by
            // ?division=5&store=120; Uri.Builder encodes both values.
            return ApplicationContentProvider.buildUri(CONTENT_ROOT_SHOPPINGLIST_ITEMS)
                .buildUpon()
                .appendQueryParameter("division", divisionNumber)
                .appendQueryParameter(
                    "store",
                    storeNumber
                )
                .build()
        }

        /**
         * Uses the separate shoppinglistitemUi root rather than the table root.
         */
        fun buildUriForShoppingListItemsUi(): Uri {
            return ApplicationContentProvider.buildUri(CONTENT_ROOT_SHOPPINGLIST_ITEMS_UI)
        }
    }
}
