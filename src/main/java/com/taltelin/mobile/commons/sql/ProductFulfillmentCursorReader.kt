/*
 * Reads one fulfillment cache row into a two-element list, UPC first and fulfillment second. A
 * null value becomes "", so the list always has two entries.
 */
package com.taltelin.mobile.commons.sql

import android.database.Cursor
import com.taltelin.mobile.provider.util.CursorHelper
import com.taltelin.mobile.provider.util.CursorReader

/**
 * Reads a row of [ProductFulfillmentSQLSchema.TABLE] as [UPC, fulfillment].
 */
class ProductFulfillmentCursorReader : CursorReader<List<String>> {

    override fun readFromCursor(cursor: Cursor): List<String> = listOf(
        CursorHelper.getString(cursor, ProductFulfillmentSQLSchema.COLUMN_UPC).orEmpty(),
        CursorHelper.getString(cursor, ProductFulfillmentSQLSchema.COLUMN_FULFILLMENT).orEmpty()
    )
}
