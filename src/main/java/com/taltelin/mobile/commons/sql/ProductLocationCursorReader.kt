/*
 * Maps one cursor row of the product location cache to a pair of its UPC and a ProductLocation;
 * the caller positions the cursor on a row first.
 */
package com.taltelin.mobile.commons.sql

import android.database.Cursor
import com.taltelin.mobile.commons.domains.ProductLocation
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorReader

/**
 * Reads a row of [ProductLocationSQLSchema.TABLE] as its UPC and the [ProductLocation].
 */
class ProductLocationCursorReader : CursorReader<Pair<String, ProductLocation>> {

    /**
     * A null UPC becomes an empty string; the division, store, sort value and rank columns are not
     * read back.
     */
    override fun readFromCursor(cursor: Cursor): Pair<String, ProductLocation> = Pair(
        CursorHelper.getString(cursor, ProductLocationSQLSchema.COLUMN_UPC).orEmpty(),
        ProductLocation(
            CursorHelper.getString(cursor, ProductLocationSQLSchema.COLUMN_AISLE_NUMBER),
            CursorHelper.getString(cursor, ProductLocationSQLSchema.COLUMN_AISLE_DESCRIPTION),
            CursorHelper.getString(cursor, ProductLocationSQLSchema.COLUMN_SIDE),
            CursorHelper.getString(cursor, ProductLocationSQLSchema.COLUMN_BAY_IN_AISLE)
        )
    )
}
