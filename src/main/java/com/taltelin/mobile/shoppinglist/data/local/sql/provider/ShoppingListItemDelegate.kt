/*
 * Serves shopping list items to a content provider. Reads join each shoppinglistitem row with
 * catalog, fulfillment, location, taxonomy, family tree, freeform, weekly-ad cache and coupon
 * data, while insert, update and delete touch only the base table. The join text is built once
 * from constant fragments; three of them hold division and store placeholders, which query fills
 * from the URI's query parameters ahead of any caller selection arguments. getSortClause maps a
 * ShoppingListSort ordinal to an ORDER BY string for callers to pass in as sortOrder.
 */
package com.taltelin.mobile.shoppinglist.data.local.sql.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate
import com.taltelin.mobile.shoppinglist.data.local.sql.FreeformListItemSQLSchema
import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListWeeklyAdItemCacheSQLSchema
import com.taltelin.mobile.shoppinglist.domain.ShoppingListItemSyncAction

class ShoppingListItemDelegate: BulkContentProviderUriDatabaseDelegate() {
    /**
     * Alias for the extra projected column: the 1-based position of '::' in itemReferenceId, or 0
     * when it is absent. For example, "abc::12" gives 4.
     */
    private val WEEKLY_AD_ITEM_KEY_SEPARATOR_IDX = "weekly_ad_item_separator_idx"

    /**
     * Grouping by productUpc keeps at most one catalog row per item, so an item never appears
     * twice. The pcc alias is also used by the coupon join appended in TABLE_WITH_JOINS.
     */
    private val PRODUCT_CATALOG_JOIN_CLAUSE = """
                LEFT JOIN (
                    SELECT DISTINCT * FROM productCatalogCache
                    GROUP BY productUpc
                )
                    AS $PRODUCT_CATALOG_CACHE_ALIAS
                    ON $PRODUCT_CATALOG_CACHE_ALIAS.productUpc = shoppinglistitem.itemReferenceId
            """

    private val PRODUCT_TAXONOMY_JOIN_CLAUSE = """ LEFT JOIN productTaxonomyCache ON productTaxonomyCache.upc = shoppinglistitem.itemReferenceId """
    private val PRODUCT_FAMILY_TREE_JOIN_CLAUSE = """ LEFT JOIN productFamilyTreeCache ON productFamilyTreeCache.upc = shoppinglistitem.itemReferenceId """
    /**
     * GROUP_CONCAT folds every fulfillment value for a upc at the given division and store into
     * one comma-separated fulfillmentJoin column. It binds two placeholders, division then store.
     */
    private val PRODUCT_FULFILLMENT_JOIN_CLAUSE = """
                LEFT JOIN (
                    SELECT GROUP_CONCAT(fulfillment) as fulfillmentJoin,
                    upc
                    FROM productFulfillment
                    WHERE productFulfillment.division = ?
                    AND  productFulfillment.store = ?
                    GROUP BY upc
                )
                    AS $PRODUCT_FULFILLMENT_CACHE_ALIAS
                    ON $PRODUCT_FULFILLMENT_CACHE_ALIAS.upc = shoppinglistitem.itemReferenceId
            """
    /**
     * Division and store sit in the ON clause rather than in WHERE, so items with no matching
     * detail row still come back with null detail columns. It binds two placeholders, division
     * then store.
     */
    private val PRODUCT_FULFILLMENT_DETAILS_JOIN_CLAUSE = """ LEFT JOIN productFulfillmentDetailCache on productFulfillmentDetailCache.upc = shoppinglistitem.itemReferenceId AND productFulfillmentDetailCache.division =? AND productFulfillmentDetailCache.store =? """
    /**
     * SQLite fills bare columns next to min() from the row holding the minimum, so each upc gets
     * the aisle data of its lowest-rank location at that division and store.
     */
    private val PRODUCT_LOCATION_JOIN_CLAUSE = """ LEFT JOIN (SELECT min(productLocationCache.rank), productLocationCache.upc, productLocationCache.aisleDesc, productLocationCache.aisleNumber, productLocationCache.side, productLocationCache.bayInAisle, productLocationCache.aisleSortValue FROM productLocationCache WHERE productLocationCache.division = ? AND productLocationCache.storeNumber = ? GROUP BY productLocationCache.upc) AS $PRODUCT_LOCATION_ALIAS ON $PRODUCT_LOCATION_ALIAS.upc = shoppinglistitem.itemReferenceId """
    private val FREEFORM_ITEM_JOIN_CLAUSE = """
                LEFT JOIN ${FreeformListItemSQLSchema.TABLE}
                    ON ${FreeformListItemSQLSchema.TABLE}.${FreeformListItemSQLSchema.NAME} = shoppinglistitem.itemReferenceId
            """
    /**
     * Keyed on the item's _id, unlike the other joins, which match itemReferenceId.
     */
    private val WEEKLY_AD_ITEM_CACHE_JOIN_CLAISE = """
                LEFT JOIN ${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}
                    ON ${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.REFERENCE_ID} = shoppinglistitem._id
        """.trimIndent()
    /**
     * Placeholders appear in this order: details, location, fulfillment, each as division then
     * store. query's six-value prefix depends on that order. The coupon joins refer to pcc, so
     * they must follow the catalog join.
     */
    private val TABLE_WITH_JOINS = """shoppinglistitem $PRODUCT_CATALOG_JOIN_CLAUSE $PRODUCT_FULFILLMENT_DETAILS_JOIN_CLAUSE $PRODUCT_LOCATION_JOIN_CLAUSE $PRODUCT_FULFILLMENT_JOIN_CLAUSE $PRODUCT_TAXONOMY_JOIN_CLAUSE $PRODUCT_FAMILY_TREE_JOIN_CLAUSE $FREEFORM_ITEM_JOIN_CLAUSE $WEEKLY_AD_ITEM_CACHE_JOIN_CLAISE """ +
        " LEFT OUTER JOIN productCoupon AS pc ON pcc.productUpc = pc.upc" +
        " LEFT OUTER JOIN coupon AS c ON pc.mostRelevantCouponId = c.couponId"

    /**
     * The star returns the columns of every joined table. The caller's projection is never used.
     */
    private val DEFAULT_PROJECTION = arrayOf("*", "INSTR(shoppinglistitem.itemReferenceId, '::') AS $WEEKLY_AD_ITEM_KEY_SEPARATOR_IDX")


    companion object {
        val PRODUCT_CATALOG_CACHE_ALIAS = "pcc"
        val PRODUCT_FULFILLMENT_CACHE_ALIAS = "pfc"
        val PRODUCT_LOCATION_ALIAS = "pl"
        // A filter for callers that want to skip rows whose syncAction equals the DELETE value.
        // The rows stay in the table.
        val NON_DELETED_CRITERIA =
            "shoppinglistitem.syncAction <> ${ShoppingListItemSyncAction.DELETE.value}"

        // sort is matched against enum ordinals, so reordering ShoppingListSort changes which
        // clause a stored value selects. Any other value throws IllegalArgumentException.
        fun getSortClause(sort: Int): String = when (sort) {
            // Unlocated items sort as 'ZZZZ', which puts them after real aisle values that sort
            // below it. Ties fall back to catalog title, size, weekly-ad name and then freeform
            // name.
            ShoppingListSort.AISLE_ASC.ordinal -> {
                val locationSort = "$PRODUCT_LOCATION_ALIAS.aisleSortValue"
                "shoppinglistitem.checkedStatus " +
                        "ASC,IFNULL($locationSort, 'ZZZZ') ASC, " +
                        "${PRODUCT_CATALOG_CACHE_ALIAS}.title, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.sizeDisplay, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "${FreeformListItemSQLSchema.TABLE}.${FreeformListItemSQLSchema.NAME}"
            }
            ShoppingListSort.AISLE_DESC.ordinal -> {
                val locationSort = "$PRODUCT_LOCATION_ALIAS.aisleSortValue"
                "shoppinglistitem.checkedStatus ASC," +
                        "IFNULL($locationSort, 'ZZZZ') <> 'ZZZZ' DESC, " +
                        "IFNULL($PRODUCT_LOCATION_ALIAS.aisleSortValue, 'ZZZZ')  DESC, " +
                        "${PRODUCT_CATALOG_CACHE_ALIAS}.title, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.sizeDisplay, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "${FreeformListItemSQLSchema.TABLE}.${FreeformListItemSQLSchema.NAME}"
            }
            // Category falls back to the weekly-ad cached category, then to the literal 'Other'.
            ShoppingListSort.CATEGORY_ASC.ordinal -> {
                "shoppinglistitem.checkedStatus " +
                        "ASC,COALESCE(${PRODUCT_CATALOG_CACHE_ALIAS}.categoryName, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_CATEGORY_NAME}, " +
                        "'Other') ASC, ${PRODUCT_CATALOG_CACHE_ALIAS}.title, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.sizeDisplay, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "${FreeformListItemSQLSchema.TABLE}.${FreeformListItemSQLSchema.NAME}"
            }
            ShoppingListSort.CATEGORY_DESC.ordinal -> {
                "shoppinglistitem.checkedStatus " +
                        "ASC,COALESCE(${PRODUCT_CATALOG_CACHE_ALIAS}.categoryName, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_CATEGORY_NAME}, " +
                        "'Other') DESC, ${PRODUCT_CATALOG_CACHE_ALIAS}.title, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.sizeDisplay, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "${FreeformListItemSQLSchema.TABLE}.${FreeformListItemSQLSchema.NAME}"
            }
            // The only clause that ignores checkedStatus. It orders case-insensitively by the
            // first non-null of freeform name, weekly-ad name and catalog title.
            ShoppingListSort.ALPHABETICAL_ASC.ordinal -> {
                "LOWER(COALESCE(${FreeformListItemSQLSchema.TABLE}.${FreeformListItemSQLSchema.NAME}, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.title)) ASC"
            }
            // Same as AISLE_ASC, except that items are grouped by itemType after checkedStatus and
            // before the aisle.
            ShoppingListSort.INSTORE_AISLE_ASC.ordinal -> {
                val locationSort = "$PRODUCT_LOCATION_ALIAS.aisleSortValue"
                "shoppinglistitem.checkedStatus " +
                        "ASC,shoppinglistitem.itemType, IFNULL($locationSort, 'ZZZZ') ASC, " +
                        "${PRODUCT_CATALOG_CACHE_ALIAS}.title, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.sizeDisplay, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "${FreeformListItemSQLSchema.TABLE}.${FreeformListItemSQLSchema.NAME}"
            }
            ShoppingListSort.INSTORE_AISLE_DESC.ordinal -> {
                val locationSort = "$PRODUCT_LOCATION_ALIAS.aisleSortValue"
                "shoppinglistitem.checkedStatus " +
                        "ASC,shoppinglistitem.itemType, IFNULL($locationSort, 'ZZZZ') <> 'ZZZZ' DESC, " +
                        "IFNULL($PRODUCT_LOCATION_ALIAS.aisleSortValue, 'ZZZZ')  DESC, " +
                        "${PRODUCT_CATALOG_CACHE_ALIAS}.title, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.sizeDisplay, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "${FreeformListItemSQLSchema.TABLE}.${FreeformListItemSQLSchema.NAME}"
            }
            // Within each itemType, freeform names sort first, and non-freeform rows get 'zzzz'
            // here so they fall behind. Those rows are then ordered by lowercased category, with
            // 'zzzz' as the last fallback.
            ShoppingListSort.INSTORE_CATEGORY_ASC.ordinal -> {
                "shoppinglistitem.checkedStatus " +
                        "ASC,shoppinglistitem.itemType, " +
                        "LOWER(IFNULL(${FreeformListItemSQLSchema.TABLE}.${FreeformListItemSQLSchema.NAME}, 'ZZZZ')) ASC, " +
                        "LOWER(COALESCE(${PRODUCT_CATALOG_CACHE_ALIAS}.categoryName, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_CATEGORY_NAME}, " +
                        "'ZZZZ')) ASC, ${PRODUCT_CATALOG_CACHE_ALIAS}.title, " +
                        "$PRODUCT_CATALOG_CACHE_ALIAS.sizeDisplay, " +
                        "${ShoppingListWeeklyAdItemCacheSQLSchema.TABLE}.${ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME}, " +
                        "${FreeformListItemSQLSchema.TABLE}.${FreeformListItemSQLSchema.NAME}"
            }
            else -> throw IllegalArgumentException("Unable to get sort clause for $sort")
        }

    }

    override fun query(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        // Division and store bind the placeholders of the three store-specific joins.
        val storeId = uri.getQueryParameter("store")
        val divisionId = uri.getQueryParameter("division")

        // Join placeholders come before selection placeholders in the final SQL, so the six store
        // values are put ahead of the caller's arguments. This happens only when both a non-blank
        // selection and arguments are given.
        val queryUri = if (!selection.isNullOrBlank() && selectionArgs != null) {
            val updatedArgs = mutableListOf(divisionId, storeId, divisionId, storeId, divisionId, storeId).apply {
                for (arg in selectionArgs) {
                    add(arg)
                }
            }.toTypedArray()
            // The projection is always DEFAULT_PROJECTION, and no GROUP BY or HAVING is applied.
            // sortOrder is typically a getSortClause result.
            SQLiteQueryBuilder().apply {
                tables = TABLE_WITH_JOINS
            }

                .query(db, DEFAULT_PROJECTION, selection, updatedArgs, null, null, sortOrder)

        } else {
            // Here only the six division and store values are bound, one pair for each
            // store-specific join.
            SQLiteQueryBuilder().apply {
                tables = TABLE_WITH_JOINS
            }
                .query(
                    db,
                    DEFAULT_PROJECTION,
                    selection,
                    arrayOf(divisionId, storeId, divisionId, storeId, divisionId, storeId),
                    null,
                    null,
                    sortOrder
                )
        }
        return queryUri
    }


    /**
     * db.insert returns the new row id, or -1 on failure, and that number is appended to the URI
     * as its last path segment.
     */
    override fun insert(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider,
        db: SQLiteDatabase,
        uri: Uri,
        initialValues: ContentValues
    ): Uri = Uri.withAppendedPath(
        uri,
        db.insert("shoppinglistitem", null, initialValues).toString()
    )


    /**
     * Removes matching rows from shoppinglistitem outright; a null where removes every row.
     * Returns the number of rows deleted.
     */
    override fun delete(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider,
        db: SQLiteDatabase,
        uri: Uri,
        where: String?,
        whereArgs: Array<out String>?
    ): Int =
        db.delete("shoppinglistitem", where, whereArgs)

    override fun update(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider,
        db: SQLiteDatabase,
        uri: Uri,
        values: ContentValues,
        where: String?,
        whereArgs: Array<out String>?
    ): Int {
        // Changes only the base table, even though reads come from the joined view. Returns the
        // count of rows affected.
        val numRowsUpdated = db.update(
            "shoppinglistitem",
            values,
            where,
            whereArgs
        )

        return numRowsUpdated
    }

    /**
     * The in-store variants reuse the analyticsName of their counterparts, so analytics cannot
     * tell them apart. getSortClause relies on declaration order through ordinal.
     */
    enum class ShoppingListSort(val analyticsName: String) {
        AISLE_ASC("Aisle Ascending"),
        AISLE_DESC("Aisle Descending"), CATEGORY_ASC("Category Ascending"), CATEGORY_DESC("Category Descending"),
        ALPHABETICAL_ASC("Alphabetic Ascending"), INSTORE_AISLE_ASC("Aisle Ascending"), INSTORE_AISLE_DESC("Aisle Descending"), INSTORE_CATEGORY_ASC("Category Ascending")
    }

    /**
     * Returns the base table name to the bulk delegate superclass.
     */
    override fun insertTable(): String = "shoppinglistitem"
}
