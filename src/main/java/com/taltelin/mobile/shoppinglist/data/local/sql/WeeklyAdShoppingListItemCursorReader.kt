/*
 * Rebuilds a weekly ad list item from one row of the list item query. The row's reference column
 * is split into the circular item and category ids. The weekly ad cache columns on the same row
 * fill in the offer's text, price, picture, dates, circular and UPC. Every cache column goes
 * through the two helpers below, so a cursor that lacks those columns still yields an item instead
 * of failing.
 */
package com.taltelin.mobile.shoppinglist.data.local.sql

import android.database.Cursor
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.shoppinglist.domain.ShoppingListWeeklyAdProjection
import com.taltelin.mobile.shoppinglist.domain.WeeklyAdShoppingListItem
import java.util.Date

/**
 *
 * Cursor reader implementation for [WeeklyAdShoppingListItem]s. The list keeps a weekly ad
 * item's reference ("circularItemId::categoryId") and its cached name, category, price, picture,
 * dates, circular and UPC, so the item is rebuilt from those; an item without them has no dates and
 * counts as ended (it is shown by its cached name).
 *
 */
class WeeklyAdShoppingListItemCursorReader : ShoppingListItemCursorReader<WeeklyAdShoppingListItem>() {

    override fun readFromCursor(cursor: Cursor): WeeklyAdShoppingListItem {
        val referenceId = CursorHelper.getString(cursor, ShoppingListItemSQLSchema.ITEM_REFERENCE_ID).orEmpty()
        // The reference is expected to hold two parts. A first part "123" and a second part "45"
        // give circular item 123 and category 45. A missing or non-numeric part becomes 0, so an
        // empty reference gives 0 and 0.
        val parts = referenceId.split(ShoppingListItemSQLSchema.WEEKLY_AD_REFERENCE_ID_SEPARATOR)
        val cachedName = readOptional(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_NAME)
        val cachedCategoryName = readOptional(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_CATEGORY_NAME)
        // A missing date column becomes Date(0), the epoch start. Image and thumbnail both take
        // the one cached picture. The title falls back to an empty string while the description
        // stays null. upcs holds at most the one cached UPC and is empty without it.
        val projection = ShoppingListWeeklyAdProjection(
            circularItemId = parts.getOrNull(0)?.toLongOrNull() ?: 0L,
            categoryId = parts.getOrNull(1)?.toLongOrNull() ?: 0L,
            categoryName = cachedCategoryName.orEmpty(),
            description = cachedName,
            endDate = Date(readLong(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_END_DATE)),
            startDate = Date(readLong(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_START_DATE)),
            imageFile = readOptional(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_IMAGE),
            thumbnailFile = readOptional(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_IMAGE),
            title = cachedName.orEmpty(),
            priceString = readOptional(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_PRICE),
            upcs = listOfNotNull(readOptional(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_UPC)),
            relevanceScore = null,
            canBeAddedToList = true,
            divisionNumber = null,
            storeNumber = null,
            circularId = readLong(cursor, ShoppingListWeeklyAdItemCacheSQLSchema.CACHED_CIRCULAR_ID)
        )
        // The quantity comes from the list item's own table, not from the cache.
        return WeeklyAdShoppingListItem(
            weeklyAdItem = projection,
            quantity = CursorHelper.getInt(cursor, ShoppingListItemSQLSchema.QUANTITY)
        )
    }

    /**
     * Returns null when the cursor has no such column, rather than letting the helper look up an
     * index of -1.
     */
    private fun readOptional(cursor: Cursor, column: String): String? =
        if (cursor.getColumnIndex(column) != NO_COLUMN) CursorHelper.getString(cursor, column) else null

    /**
     * Returns 0 for an absent column, which yields the epoch dates and a circular id of 0.
     */
    private fun readLong(cursor: Cursor, column: String): Long =
        if (cursor.getColumnIndex(column) != NO_COLUMN) CursorHelper.getLong(cursor, column) else 0L

    private companion object {
        /**
         * The value Cursor.getColumnIndex returns for a column the cursor lacks.
         */
        const val NO_COLUMN = -1
    }
}
