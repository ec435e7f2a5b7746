package com.taltelin.mobile.shoppinglist.data.local.sql

import com.taltelin.mobile.provider.SQLSchema
import com.taltelin.mobile.shoppinglist.data.local.sql.provider.ShoppingListWeeklyAdItemCacheDelegate

/**
 * Keeps the name, category, price, picture, dates, circular and UPC of each weekly ad item on a list,
 * so the list can show, sort and send the item without its circular. A row belongs to the list item whose _id is its [REFERENCE_ID] and
 * goes with it.
 */
class ShoppingListWeeklyAdItemCacheSQLSchema : SQLSchema() {

    override fun getCreateSQL() = CREATE_WEEKLY_AD_ITEM_CACHE_TABLE

    override fun getDropSQL() = DROP_WEEKLY_AD_ITEM_CACHE_TABLE

    override fun getLastUpdate() = 2026121701

    override fun registerDelegates() {
        addDelegate(CONTENT_ROOT_WEEKLY_AD_ITEM_CACHE, ShoppingListWeeklyAdItemCacheDelegate())
    }

    companion object {
        const val TABLE = "shoppinglistweeklyaditemcache"
        const val REFERENCE_ID = "referenceId"
        const val CACHED_NAME = "cachedName"
        const val CACHED_CATEGORY_NAME = "cachedCategoryName"
        const val CACHED_PRICE = "cachedPrice"
        const val CACHED_IMAGE = "cachedImage"
        const val CACHED_START_DATE = "cachedStartDate"
        const val CACHED_END_DATE = "cachedEndDate"
        const val CACHED_CIRCULAR_ID = "cachedCircularId"
        const val CACHED_UPC = "cachedUpc"

        private const val CREATE_WEEKLY_AD_ITEM_CACHE_TABLE =
            "CREATE TABLE $TABLE (" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$REFERENCE_ID integer not null UNIQUE " +
                "REFERENCES ${ShoppingListItemSQLSchema.TABLE}(_id) ON DELETE CASCADE," +
                "$CACHED_NAME text," +
                "$CACHED_CATEGORY_NAME text," +
                "$CACHED_PRICE text," +
                "$CACHED_IMAGE text," +
                "$CACHED_START_DATE integer," +
                "$CACHED_END_DATE integer," +
                "$CACHED_CIRCULAR_ID integer," +
                "$CACHED_UPC text" +
            ");"
        private const val DROP_WEEKLY_AD_ITEM_CACHE_TABLE = "DROP TABLE IF EXISTS $TABLE"

        /**
         * The table name doubles as the content root.
         */
        private const val CONTENT_ROOT_WEEKLY_AD_ITEM_CACHE = TABLE
    }
}
