package com.taltelin.mobile.itemcache.sql.provider

import android.content.ContentProvider
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.itemcache.sql.ItemCacheSQLSchema
import com.taltelin.mobile.provider.BaseContentProviderUriDatabaseDelegate

/**
 * Reads cached items together with their products' details at one store (the "Ui" path of
 * [ItemCacheSQLSchema.buildUriForItemsUi]): catalog data, fulfillment, fulfillment details, aisle
 * location, taxonomy, family tree and most relevant coupon, as the product cursor reader takes
 * them. Only items of the URI's division that have catalog data are returned; with the
 * available-in-store filter on, only those the store fulfills in one of the URI's fulfillment
 * types. Read only.
 */
class ItemCacheUiDelegate : BaseContentProviderUriDatabaseDelegate() {

    override fun query(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val division = uri.getQueryParameter(ItemCacheSQLSchema.QUERY_PARAM_DIVISION).orEmpty()
        val store = uri.getQueryParameter(ItemCacheSQLSchema.QUERY_PARAM_STORE).orEmpty()
        val filterAvailable = uri.getBooleanQueryParameter(ItemCacheSQLSchema.QUERY_PARAM_FILTER_AVAILABLE, false)
        val fulfillmentTypes = uri.getQueryParameters(ItemCacheSQLSchema.QUERY_PARAM_FULFILLMENT_TYPE)

        val where = mutableListOf<String>()
        // The placeholders of the joins come first, in the order the joins appear in
        // TABLE_WITH_JOINS: fulfillment details, location, fulfillment, each division then store.
        val args = mutableListOf(division, store, division, store, division, store)
        if (!selection.isNullOrBlank()) {
            where.add("($selection)")
            selectionArgs?.let { args.addAll(it) }
        }
        where.add("$ITEM_CACHE.${ItemCacheSQLSchema.COLUMN_DIVISION} = ?")
        args.add(division)
        if (filterAvailable) {
            // Without any fulfillment type to keep, no product passes the filter.
            val placeholders = fulfillmentTypes.joinToString(",") { "?" }
            where.add(
                "EXISTS (SELECT 1 FROM productFulfillment AS f " +
                    "WHERE f.upc = $ITEM_CACHE.${ItemCacheSQLSchema.COLUMN_UPC} " +
                    "AND f.division = ? AND f.store = ? AND f.fulfillment IN ($placeholders))"
            )
            args.add(division)
            args.add(store)
            args.addAll(fulfillmentTypes)
        }

        return SQLiteQueryBuilder().apply { tables = TABLE_WITH_JOINS }
            .query(
                db,
                DEFAULT_PROJECTION,
                where.joinToString(" AND "),
                args.toTypedArray(),
                null,
                null,
                sortOrder
            )
    }

    companion object {
        private const val ITEM_CACHE = ItemCacheSQLSchema.TABLE
        private const val PRODUCT_CATALOG_CACHE_ALIAS = "pcc"
        private const val PRODUCT_FULFILLMENT_CACHE_ALIAS = "pfc"
        private const val PRODUCT_LOCATION_ALIAS = "pl"

        /**
         * Grouping by productUpc leaves one catalog row per UPC, so duplicate cache rows cannot
         * repeat an item.
         */
        private const val PRODUCT_CATALOG_JOIN_CLAUSE =
            " JOIN (SELECT DISTINCT * FROM productCatalogCache GROUP BY productUpc) AS $PRODUCT_CATALOG_CACHE_ALIAS" +
                " ON $PRODUCT_CATALOG_CACHE_ALIAS.productUpc = $ITEM_CACHE.${ItemCacheSQLSchema.COLUMN_UPC} "
        private const val PRODUCT_FULFILLMENT_DETAILS_JOIN_CLAUSE =
            " LEFT JOIN productFulfillmentDetailCache ON productFulfillmentDetailCache.upc = $ITEM_CACHE.${ItemCacheSQLSchema.COLUMN_UPC}" +
                " AND productFulfillmentDetailCache.division = ? AND productFulfillmentDetailCache.store = ? "

        /**
         * Each UPC gets the aisle data of its lowest-rank location at the store.
         */
        private const val PRODUCT_LOCATION_JOIN_CLAUSE =
            " LEFT JOIN (SELECT min(productLocationCache.rank), productLocationCache.upc, productLocationCache.aisleDesc," +
                " productLocationCache.aisleNumber, productLocationCache.side, productLocationCache.bayInAisle," +
                " productLocationCache.aisleSortValue FROM productLocationCache" +
                " WHERE productLocationCache.division = ? AND productLocationCache.storeNumber = ?" +
                " GROUP BY productLocationCache.upc) AS $PRODUCT_LOCATION_ALIAS" +
                " ON $PRODUCT_LOCATION_ALIAS.upc = $ITEM_CACHE.${ItemCacheSQLSchema.COLUMN_UPC} "

        /**
         * GROUP_CONCAT folds all of a UPC's fulfillment values into one comma-separated string.
         */
        private const val PRODUCT_FULFILLMENT_JOIN_CLAUSE =
            " LEFT JOIN (SELECT GROUP_CONCAT(fulfillment) AS fulfillmentJoin, upc FROM productFulfillment" +
                " WHERE productFulfillment.division = ? AND productFulfillment.store = ? GROUP BY upc)" +
                " AS $PRODUCT_FULFILLMENT_CACHE_ALIAS ON $PRODUCT_FULFILLMENT_CACHE_ALIAS.upc = $ITEM_CACHE.${ItemCacheSQLSchema.COLUMN_UPC} "
        private const val PRODUCT_TAXONOMY_JOIN_CLAUSE =
            " LEFT JOIN productTaxonomyCache ON productTaxonomyCache.upc = $ITEM_CACHE.${ItemCacheSQLSchema.COLUMN_UPC} "
        private const val PRODUCT_FAMILY_TREE_JOIN_CLAUSE =
            " LEFT JOIN productFamilyTreeCache ON productFamilyTreeCache.upc = $ITEM_CACHE.${ItemCacheSQLSchema.COLUMN_UPC} "
        private const val COUPON_JOIN_CLAUSE =
            " LEFT OUTER JOIN productCoupon AS pc ON $PRODUCT_CATALOG_CACHE_ALIAS.productUpc = pc.upc" +
                " LEFT OUTER JOIN coupon AS c ON pc.mostRelevantCouponId = c.couponId"

        /**
         * The order of the clauses fixes the placeholder order used in query().
         */
        private const val TABLE_WITH_JOINS = ITEM_CACHE + PRODUCT_CATALOG_JOIN_CLAUSE +
            PRODUCT_FULFILLMENT_DETAILS_JOIN_CLAUSE + PRODUCT_LOCATION_JOIN_CLAUSE +
            PRODUCT_FULFILLMENT_JOIN_CLAUSE + PRODUCT_TAXONOMY_JOIN_CLAUSE +
            PRODUCT_FAMILY_TREE_JOIN_CLAUSE + COUPON_JOIN_CLAUSE

        /**
         * The caller's projection is not used: the reader needs every joined column, and the
         * cache row's own columns under unambiguous names.
         */
        private val DEFAULT_PROJECTION = arrayOf(
            "*",
            "$ITEM_CACHE.${ItemCacheSQLSchema.COLUMN_ID} AS ${ItemCacheSQLSchema.COLUMN_ITEM_ID_ALIAS}"
        )
    }
}
