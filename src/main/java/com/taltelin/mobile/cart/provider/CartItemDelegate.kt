/*
 * Serves cart item rows for the cart whose type is given by the uri's "type" parameter. Writes
 * first resolve that cart's id through the content resolver in getCartId, then add a trailing
 * "cartId=?" to the caller's where clause and bind the id as the last argument. Reads either join
 * cartitem to cart only (no_ui) or run a wide join across catalog, location, fulfillment,
 * taxonomy, family tree and coupon tables for one store and division. The caller's selection and
 * an ORDER BY built by buildOrderBy are then appended to that query.
 */
package com.taltelin.mobile.cart.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

import androidx.annotation.NonNull

import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.cart.sql.CartItemSQLSchema
import com.taltelin.mobile.cart.sql.CartSQLSchema
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate

/**
 * Relays requests from a content provider to query, insert, update, or delete rows from the
 * CartItem table by CartId.
 */
class CartItemDelegate : BulkContentProviderUriDatabaseDelegate() {
    override fun insertTable() = "cartitem"

    override fun delete(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        where: String?,
        whereArgs: Array<out String>?
    ): Int {
        // The cart id placeholder is appended after the caller's clause, so the cart id must be
        // the last bound argument.
        val whereClause = getWhereClauseWithCartId(where)

        val selectionArguments = mutableListOf<String>()
        if (whereArgs != null) {
            selectionArguments.addAll(whereArgs)
        }
        // When no cart of this type is found, an empty id is bound rather than skipping the
        // filter.
        selectionArguments.add(getCartId(contentProvider, uri))

        // -1 is returned only when there is no database, which keeps it apart from a delete that
        // matched zero rows.
        val rowCount = db?.delete(
            "cartitem",
            whereClause,
            selectionArguments.toTypedArray()
        ) ?: -1

        // Observers are notified only when rows were removed, and always on the fulfillable basket
        // uri, whatever type the uri named.
        if (rowCount > 0) {
            contentProvider?.context?.contentResolver?.notifyChange(
                CartItemSQLSchema.buildBasketItemsUriByType(BasketType.FULFILLABLE), null
            )
        }

        return rowCount
    }

    override fun query(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        // A null uri takes the UI path, which then returns null because store cannot be read.
        val isNoUi = uri?.getBooleanQueryParameter("no_ui", false) ?: false
        val queryArguments = mutableListOf<String>()

        // A missing type binds an empty string for the cart type placeholder.
        val type = uri?.getQueryParameter("type") ?: ""
        var query: String? = null
        if (isNoUi) {
            query = CART_NO_UI_QUERY
            queryArguments.add(type)
        } else {
            // The UI query needs both store and division; if either is missing, no query runs and
            // null is returned.
            val store =
                uri?.getQueryParameter("store") ?: return null
            val division =
                uri?.getQueryParameter("division") ?: return null
            query = CART_UI_QUERY
            // The order must match the placeholders in CART_UI_QUERY: division then store for each
            // of the three filtered joins, and cart type last for its WHERE clause.
            queryArguments.apply {
                // aisle
                add(division)
                add(store)

                // fulfillment
                add(division)
                add(store)

                // fulfillment detail
                add(division)
                add(store)

                // cart type
                add(type)
            }
        }

        // The caller's selection is joined with AND after the built WHERE clause, and its
        // arguments follow the fixed ones so its placeholders bind in order. Selection arguments
        // are dropped when there is no selection.
        val sb = StringBuilder(query)
        // append the caller's selection
        if (selection != null) {
            sb.append(" AND $selection")
            if (selectionArgs != null) {
                queryArguments.addAll(selectionArgs)
            }
        }

        if (sortOrder != null) {
            // Named sort keys are translated by buildOrderBy; any other value is appended as raw
            // SQL.
            sb.append(buildOrderBy(sortOrder))
        }

        return db?.rawQuery(sb.toString(), queryArguments.toTypedArray())
    }

    override fun update(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        values: ContentValues?,
        where: String?,
        whereArgs: Array<out String>?
    ): Int {
        val whereClause = getWhereClauseWithCartId(where)

        // add the query arg
        val cartId = getCartId(contentProvider, uri)
        val selectionArguments = mutableListOf<String>()
        if (whereArgs != null) {
            selectionArguments.addAll(whereArgs)
        }
        selectionArguments.add(cartId)
        // The values are made to carry the resolved cart id, so updated rows keep or take the
        // cartId of the uri's cart type.
        values?.put("cartId", cartId)

        return db?.update(
            "cartitem",
            values,
            whereClause,
            selectionArguments.toTypedArray()
        ) ?: -1
    }

    override fun insert(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        initialValues: ContentValues?
    ): Uri {
        val cartId = getCartId(contentProvider, uri)
        // Every inserted item is tied to the cart resolved from the uri's type.
        initialValues?.put("cartId", cartId)

        // SQLiteDatabase.insert also returns -1 when the insert fails, so the same -1 is appended
        // in both cases.
        val itemId = db?.insert(
            "cartitem", null, initialValues
        ) ?: -1L

        // The new row id becomes the last path segment of the returned uri, so an id of 42 adds a
        // segment "42".
        return Uri.withAppendedPath(uri, itemId.toString())
    }

    /**
     * Returns an empty string for a null or empty sort order, so no ORDER BY is added. Otherwise a
     * named key maps to its columns and any other value is treated as an SQL ordering fragment.
     */
    private fun buildOrderBy(sortOrder: String?): String {
        val sb = StringBuilder()

        if (sortOrder == null || sortOrder.length <= 0) return sb.toString()

        sb.append(" ORDER BY ")
        when (sortOrder) {
            "createdDate" -> {
                // For example, "createdDate" produces " ORDER BY createdDate DESC , pcc.title".
                sb.append("createdDate" + " DESC " + addNameSort())
            }
            "createdDateNoUI" -> {
                // Sort by createdDate, most recent first.
                sb.append("createdDate DESC")
            }
            "categorySort" -> {
                // The pcc alias exists only in CART_UI_QUERY, so keys that use pcc or aisleSort
                // work only on the UI path.
                sb.append("pcc.categoryName" + " " + addNameSort())
            }
            "aisleSort" -> {
                // aisleSort is the column alias defined by AISLE_SORT_NULL_QUERY, in which items
                // without a location read 'ZZZZ'.
                sb.append("aisleSort " + addNameSort())
            }
            "fulfillmentSort" -> {
                sb.append("itemFulfillument" + " " + addNameSort())
            }
            "categorySortDesc" -> {
                sb.append(
                    "pcc.categoryName" + " DESC " + addNameSort()
                )
            }
            "aisleSortDesc" -> {
                // Move items with no aisle/location info (have aisleSortValue ZZZZ) to the end.
                sb.append("aisleSort <> 'ZZZZ' DESC, aisleSort DESC " + addNameSort())
            }
            "fulfillmentSortDesc" -> {
                sb.append("itemFulfillument" + " DESC " + addNameSort()) // fulfillment
            }
            else -> {
                // sortOrder was assumed to follow SQL syntax without requiring the ORDER BY part.
                sb.append(sortOrder)
            }
        }
        return sb.toString()
    }

    /**
     * Takes the where clause of an SQL statement and adds cartId
     *
     * @param inputClause the input where clause
     * @return completeWhereClause the complete where clause
     */
    @NonNull
    private fun getWhereClauseWithCartId(inputClause: String?): String {
        // A null or empty clause gives "cartId=? ", and "qty>?" gives "qty>? AND cartId=? ".
        val builder = StringBuilder(inputClause ?: "")
        if (builder.isNotEmpty()) builder.append(" AND ")
        builder.append("cartId=? ")
        return builder.toString()
    }

    /**
     * Query the cart table for the cart ID of the cart with the type given in the uri.
     *
     * @return - the cart's ID, or an empty string if none was found
     */
    private fun getCartId(contentProvider: ContentProvider?, uri: Uri?): String {
        val cartType = uri?.getQueryParameter("type") ?: ""
        // If fromValue yields no basket type, the cart lookup is skipped and the empty id is
        // returned.
        val basketType = BasketType.fromValue(cartType)
        var cartId: String = ""
        basketType?.let {
            // The cart id is read through the provider's own content resolver using the basket uri
            // for this type, rather than through the db passed in.
            val cur = contentProvider?.context?.contentResolver?.query(
                CartSQLSchema.buildBasketUriByType(it),
                arrayOf("cartId"),
                null, null, null
            )

            // we found no results, so we can't return a cartID
            if (cur?.count == 0) {
                // An empty result closes the cursor and returns early. A null cursor skips this
                // branch, and the null-safe calls below leave the id empty.
                cur.close()
                return cartId
            }

            // Move to the first result and read the cart id
            cur?.moveToFirst()
            // Only the first matching cart row is read.
            cartId = cur?.getString(cur.getColumnIndex("cartId")) ?: ""
            cur?.close()
        }

        return cartId
    }

    private fun addNameSort(): String {
        // Title is the tie-breaker appended to most named sort orders.
        return ", pcc.title"
    }

    companion object {
        private const val PRODUCT_CATALOG_CACHE_ALIAS = "pcc"
        private const val PRODUCT_LOCATION_ALIAS = "pl"
        private const val PRODUCT_FULFILLMENT_ALIAS = "plf"

        private const val CART_JOIN_CLAUSE =
            " INNER JOIN cart on cart.cartId = cartitem.cartId"
        /**
         * Grouping the catalog cache by productUpc leaves one row per product, and the inner join
         * drops cart items that have no catalog entry.
         */
        private const val PRODUCT_CATALOG_JOIN_CLAUSE =
            (" INNER JOIN ( SELECT DISTINCT * FROM productCatalogCache GROUP BY productUpc)" +
                " as $PRODUCT_CATALOG_CACHE_ALIAS on " +
                "$PRODUCT_CATALOG_CACHE_ALIAS.productUpc = cartitem.upcNumber ")
        /**
         * Picks the minimum-rank location per upc for the given division and store; the left join
         * keeps items that have no location.
         */
        private const val PRODUCT_LOCATION_JOIN_CLAUSE =
            (" LEFT JOIN (SELECT min(productLocationCache.rank), " +
                "productLocationCache.upc, " +
                "productLocationCache.aisleDesc, " +
                "productLocationCache.aisleNumber, " +
                "productLocationCache.side, " +
                "productLocationCache.bayInAisle, " +
                "productLocationCache.aisleSortValue " +
                "FROM productLocationCache " +
                "WHERE productLocationCache.division =? AND " +
                "productLocationCache.storeNumber =? " +
                "GROUP BY productLocationCache.upc) " +
                "AS $PRODUCT_LOCATION_ALIAS " +
                "ON $PRODUCT_LOCATION_ALIAS.upc= cartitem.upcNumber ")
        /**
         * All fulfillment values for a upc in the given division and store are concatenated into
         * fulfillmentJoin, one row per upc.
         */
        private const val PRODUCT_FULFILLMENT_JOIN_CLAUSE =
            ("LEFT JOIN (SELECT *, group_concat(productFulfillment.fulfillment) " +
                "AS fulfillmentJoin " +
                "FROM productFulfillment " +
                "WHERE productFulfillment.division =? AND " +
                "productFulfillment.store =? " +
                "GROUP BY upc) " +
                "AS $PRODUCT_FULFILLMENT_ALIAS on $PRODUCT_FULFILLMENT_ALIAS.upc = cartitem.upcNumber ")
        /**
         * The division and store filters sit in the ON clause, so items without matching detail
         * rows are still returned.
         */
        private const val PRODUCT_FULFILLMENT_DETAILS_JOIN_CLAUSE =
            (" LEFT JOIN " +
                "productFulfillmentDetailCache " +
                "on productFulfillmentDetailCache.upc = cartitem.upcNumber AND " +
                "productFulfillmentDetailCache.division =? AND " +
                "productFulfillmentDetailCache.store =? ")
        private const val PRODUCT_TAXONOMY_JOIN_CLAUSE =
            (" LEFT JOIN productTaxonomyCache " +
                "ON productTaxonomyCache.upc = " +
                "cartitem.upcNumber ")
        private const val PRODUCT_FAMILY_TREE_JOIN_CLAUSE =
            (" LEFT JOIN productFamilyTreeCache " +
                "ON productFamilyTreeCache.upc = " +
                "cartitem.upcNumber ")

        /**
         * Has a single placeholder, bound to the cart type.
         */
        private const val CART_NO_UI_QUERY = (
            "SELECT * FROM cartitem" +
                "$CART_JOIN_CLAUSE " +
                "WHERE cart.cartType =? ")

        // excludes items whose sync status marks them as deleted
        private const val CART_UI_NO_DELETED_WHERE =
            " WHERE cartitem.itemSyncStatus <> 3 AND cart.cartType=?"

        /**
         * A missing aisle sort value becomes 'ZZZZ', which the aisleSortDesc order uses to push
         * such items to the end.
         */
        private const val AISLE_SORT_NULL_QUERY =
            "IFNULL($PRODUCT_LOCATION_ALIAS" +
                ".aisleSortValue, 'ZZZZ') as aisleSort "

        /**
         * Placeholders bind in this order: location division and store, fulfillment division and
         * store, detail division and store, then cart type. The coupon joins are reached through
         * the pcc alias, so they depend on the catalog join.
         */
        private const val CART_UI_QUERY =
            ("SELECT *, " +
                AISLE_SORT_NULL_QUERY +
                " FROM cartitem " +
                CART_JOIN_CLAUSE + " " +
                PRODUCT_CATALOG_JOIN_CLAUSE + " " +
                PRODUCT_LOCATION_JOIN_CLAUSE + " " +
                PRODUCT_FULFILLMENT_JOIN_CLAUSE + " " +
                PRODUCT_FULFILLMENT_DETAILS_JOIN_CLAUSE + " " +
                PRODUCT_TAXONOMY_JOIN_CLAUSE + " " +
                PRODUCT_FAMILY_TREE_JOIN_CLAUSE + " " +
                " LEFT OUTER JOIN productCoupon AS pc ON pcc.productUpc = pc.upc" +
                " LEFT OUTER JOIN coupon AS c ON pc.mostRelevantCouponId = c.couponId " +
                CART_UI_NO_DELETED_WHERE)
    }
}
