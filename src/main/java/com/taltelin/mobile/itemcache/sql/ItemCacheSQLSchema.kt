package com.taltelin.mobile.itemcache.sql

import android.net.Uri
import com.taltelin.mobile.itemcache.sql.provider.ItemCacheDelegate
import com.taltelin.mobile.itemcache.sql.provider.ItemCacheUiDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema

/**
 * The item cache: the UPCs of the products kept for the customer per source (e.g. their usual
 * items) and division. Product details live in the product catalog cache; the "Ui" path joins them
 * in for the screens that list cached items.
 */
class ItemCacheSQLSchema : SQLSchema() {

    override fun getCreateSQL() = CREATE_ITEM_CACHE_TABLE

    override fun getDropSQL() = DROP_ITEM_CACHE_TABLE

    override fun getLastUpdate() = 2020072101

    override fun registerDelegates() {
        addDelegate(CONTENT_ROOT_ITEMS, ItemCacheDelegate())
        addDelegate(CONTENT_ROOT_ITEMS_UI, ItemCacheUiDelegate())
    }

    companion object {
        const val TABLE = "itemCache"
        const val COLUMN_ID = "_id"
        const val COLUMN_UPC = "itemUPC"
        const val COLUMN_SOURCE = "itemSource"
        const val COLUMN_DIVISION = "itemDivision"

        /**
         * The cache row's id under a name of its own, as the joined "Ui" query returns it (the
         * catalog cache has an _id too).
         */
        const val COLUMN_ITEM_ID_ALIAS = "itemCacheId"

        /** Query parameters of the "Ui" path. */
        const val QUERY_PARAM_DIVISION = "division"
        const val QUERY_PARAM_STORE = "store"
        const val QUERY_PARAM_FILTER_AVAILABLE = "filterAvailableInStore"
        const val QUERY_PARAM_FULFILLMENT_TYPE = "fulfillmentType"

        /**
         * The fulfillment types of [buildUriForItemsUi] come in the form the product queries
         * take ("A','B"); each one becomes its own query parameter.
         */
        private const val FULFILLMENT_TYPE_SEPARATOR = "','"

        private const val CREATE_ITEM_CACHE_TABLE =
            "CREATE TABLE $TABLE (" +
                "$COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT," +
                "$COLUMN_UPC text not null," +
                "$COLUMN_SOURCE text not null," +
                "$COLUMN_DIVISION text" +
            ");"
        private const val DROP_ITEM_CACHE_TABLE = "DROP TABLE IF EXISTS $TABLE"

        private const val CONTENT_ROOT_ITEMS = "items"
        private const val CONTENT_ROOT_ITEMS_UI = "itemsUi"

        /**
         * The table as it stands: reads, writes and change notifications of cached items.
         */
        @JvmStatic
        fun buildUriForItems(): Uri = ApplicationContentProvider.buildUri(CONTENT_ROOT_ITEMS)

        /**
         * Cached items with their products' details at the store. With [filterAvailableInStore],
         * only products the store fulfills in one of [fulfillmentTypesToFilter] ("A','B") are kept.
         */
        @JvmStatic
        fun buildUriForItemsUi(
            divisionNumber: String?,
            storeNumber: String?,
            filterAvailableInStore: Boolean,
            fulfillmentTypesToFilter: String?
        ): Uri {
            val builder = ApplicationContentProvider.buildUri(CONTENT_ROOT_ITEMS_UI).buildUpon()
                .appendQueryParameter(QUERY_PARAM_DIVISION, divisionNumber.orEmpty())
                .appendQueryParameter(QUERY_PARAM_STORE, storeNumber.orEmpty())
                .appendQueryParameter(QUERY_PARAM_FILTER_AVAILABLE, filterAvailableInStore.toString())
            fulfillmentTypesToFilter.orEmpty()
                .split(FULFILLMENT_TYPE_SEPARATOR)
                .filter { it.isNotBlank() }
                .forEach { builder.appendQueryParameter(QUERY_PARAM_FULFILLMENT_TYPE, it) }
            return builder.build()
        }
    }
}
