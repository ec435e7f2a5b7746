/*
 * Builds SQL WHERE fragments over cart item rows, one enum constant per fulfillment scope.
 * buildItemsQuery supplies the fulfillment filter for every scope but ALL, and each builder
 * appends it with AND only when the scope is not ALL. Most builders also add a status filter that
 * drops rows with itemSyncStatus 3 unless the caller asks to keep them. UPC values are escaped and
 * quoted inline, so the results are complete selection strings with no bind arguments.
 */
package com.taltelin.mobile.cart.repository

import com.taltelin.mobile.checkout.domain.FulfillmentType
import org.apache.commons.lang3.StringUtils

enum class CartQueryBuilderUtil {
    ALL, PICKUP, DELIVERY, SHIP;

    /**
     * Returns null for ALL. Every caller checks for ALL before interpolating, because a null here
     * would be written into the string as text.
     */
    internal fun buildItemsQuery(): String? {
        return when (this) {
            ALL -> null
            PICKUP -> PICKUP_ITEMS_QUERY
            DELIVERY -> DELIVERY_ITEMS_QUERY
            SHIP -> SHIP_ITEMS_QUERY
        }
    }

    /**
     * The fulfillment filters end in a space, and that space is what separates them from the AND
     * here.
     */
    internal fun getNonDeletedItemsQuery(): String {
        return if (this == ALL) {
            REMOVE_DELETED_QUERY
        } else "${buildItemsQuery()}AND $REMOVE_DELETED_QUERY"
    }

    /**
     * The flag test comes first and the fulfillment filter last; buildEBTQuery has the same shape,
     * and for ALL both return only the flag test.
     */
    internal fun buildAlcoholQuery(): String {
        return if (this != ALL) {
            "$ALCOHOL_FLAG_QUERY AND ${buildItemsQuery()}"
        } else ALCOHOL_FLAG_QUERY
    }

    internal fun buildEBTQuery(): String {
        return if (this != ALL) {
            "$EBT_FLAG_QUERY AND ${buildItemsQuery()}"
        } else EBT_FLAG_QUERY
    }

    /**
     * When productInfoNeeded is true, rows with status 3 are kept; when it is false, they are
     * excluded. Example: PICKUP with ["a", "b'c"] and false gives upcNumber IN ('a','b''c') AND
     * the pickup filter AND itemSyncStatus <> 3. An empty list gives IN (''), which matches only
     * an empty upcNumber.
     */
    internal fun buildUpcsListQuery(upcList: List<String?>, productInfoNeeded: Boolean): String {
        var query = "upcNumber IN ('${StringUtils.join(upcList.map { escapeQuotes(it) }, "','")}')"
        if (this != ALL) {
            query += " AND ${buildItemsQuery()}"
        }
        if (!productInfoNeeded) {
            query += " AND $REMOVE_DELETED_QUERY"
        }
        return query
    }

    internal fun buildUpcQuery(upc: String, productInfoNeeded: Boolean): String {
        var query = "upcNumber = '${escapeQuotes(upc)}'"
        if (this != ALL) {
            query += " AND ${buildItemsQuery()}"
        }
        if (!productInfoNeeded) {
            query += " AND $REMOVE_DELETED_QUERY"
        }
        return query
    }

    /**
     * Builds the same query as buildUpcsListQuery, but the deleted-row flag reads the other way:
     * the default false excludes status 3 rows.
     */
    internal fun buildUpcsListQueryFromDB(upcList: List<String?>, includeDeletedItems: Boolean = false): String {
        var query = "upcNumber IN ('${StringUtils.join(upcList.map { escapeQuotes(it) }, "','")}')"
        if (this != ALL) {
            query += " AND ${buildItemsQuery()}"
        }
        if (!includeDeletedItems) {
            query += " AND $REMOVE_DELETED_QUERY"
        }
        return query
    }

    internal fun buildUpcQueryFromDB(upc: String, includeDeletedItems: Boolean = false): String {
        var query = "upcNumber = '${escapeQuotes(upc)}'"
        if (this != ALL) {
            query += " AND ${buildItemsQuery()}"
        }
        if (!includeDeletedItems) {
            query += " AND $REMOVE_DELETED_QUERY"
        }
        return query
    }

    internal fun buildExcludedUpcListQueryFromDB(upcList: List<String?>, includeDeletedItems: Boolean = false): String {
        // With an empty list this becomes NOT IN (''), so every row with a non-empty upcNumber
        // passes.
        var query = "upcNumber NOT IN ('${StringUtils.join(upcList.map { escapeQuotes(it) }, "','")}')"
        if (this != ALL) {
            query += " AND ${buildItemsQuery()}"
        }
        if (!includeDeletedItems) {
            query += " AND $REMOVE_DELETED_QUERY"
        }
        return query
    }

    /**
     * Rows with status 3 are excluded unless includeDeletedItems is set. The fulfillment filter is
     * then appended, with AND when a filter precedes it.
     */
    internal fun buildItemCountQuery(includeDeletedItems: Boolean = false): String? {
        var query = ""
        if (!includeDeletedItems) {
            query += REMOVE_DELETED_QUERY
        }
        if (this != ALL) {
            query += if (query.isEmpty()) "${buildItemsQuery()}" else " AND ${buildItemsQuery()}"
        }
        // For ALL with includeDeletedItems true, this is the empty string, not null.
        return query
    }

    /**
     * Builds the same string as buildItemCountQuery for the same arguments.
     */
    internal fun buildQuantityQuery(includeDeletedItems: Boolean = false): String? {
        var query = ""
        if (!includeDeletedItems) {
            query += REMOVE_DELETED_QUERY
        }
        if (this != ALL) {
            query += if (query.isEmpty()) "${buildItemsQuery()}" else " AND ${buildItemsQuery()}"
        }
        return query
    }

    companion object {
        private const val ALCOHOL_FLAG_QUERY = "alcoholFlag=1"
        private const val EBT_FLAG_QUERY = "ebtFlag=1"
        private const val REMOVE_DELETED_QUERY = "itemSyncStatus <> 3"
        private val PICKUP_ITEMS_QUERY = "UPPER(itemFulfillument) = UPPER('${FulfillmentType.CURBSIDE}') "
        private val DELIVERY_ITEMS_QUERY = "UPPER(itemFulfillument) = UPPER('${FulfillmentType.HOME_DELIVERY}') "
        private val SHIP_ITEMS_QUERY = "UPPER(itemFulfillument) = UPPER('${FulfillmentType.SHIP_TO_HOME}') "

        // Doubles single quotes so a value cannot end the SQL string literal it is placed in.
        private fun escapeQuotes(value: String?): String? = value?.replace("'", "''")
    }
}
