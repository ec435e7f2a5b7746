package com.taltelin.mobile.yellowtag.provider.sql

import android.content.ContentValues
import com.taltelin.mobile.provider.SQLSchema
import com.taltelin.mobile.yellowtag.provider.YellowTagUriDelegate

/**
 * Schema of the stored sale items ("yellow tags") of the stores: which products are on sale at
 * which store, in the order the service ranks them.
 */
class YellowTagSQLSchema : SQLSchema() {

    override fun registerDelegates() {
        addDelegate(YellowTagUriDelegate.YELLOW_TAG_ITEMS_PATH, YellowTagUriDelegate())
    }

    override fun getCreateSQL(): String = CREATE_TABLE

    override fun getDropSQL(): String = DROP_TABLE

    override fun getLastUpdate(): Int = LAST_UPDATE

    companion object {
        const val TABLE = "yellowTag"
        const val COLUMN_UPC = "upc"
        const val COLUMN_DIVISION = "division"
        const val COLUMN_STORE_NUMBER = "store_number"
        const val COLUMN_RANK_ORDER = "rank_order"

        /**
         * A product is on sale at most once per store; storing it again replaces the row.
         */
        private const val CREATE_TABLE = "CREATE TABLE $TABLE (" +
            "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "$COLUMN_UPC text not null, " +
            "$COLUMN_DIVISION text not null, " +
            "$COLUMN_STORE_NUMBER text not null, " +
            "$COLUMN_RANK_ORDER integer not null default 0, " +
            "UNIQUE ($COLUMN_UPC, $COLUMN_DIVISION, $COLUMN_STORE_NUMBER) ON CONFLICT REPLACE)"

        private const val DROP_TABLE = "DROP TABLE IF EXISTS $TABLE"

        private const val LAST_UPDATE = 2020101901

        /**
         * The row of a sale item [upc] at a store, [rankOrder] being its place in the service's
         * list.
         */
        @JvmStatic
        fun toContentValues(upc: String, division: String, storeNumber: String, rankOrder: Int) =
            ContentValues().apply {
                put(COLUMN_UPC, upc)
                put(COLUMN_DIVISION, division)
                put(COLUMN_STORE_NUMBER, storeNumber)
                put(COLUMN_RANK_ORDER, rankOrder)
            }
    }
}
