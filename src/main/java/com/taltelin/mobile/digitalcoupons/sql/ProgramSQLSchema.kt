package com.taltelin.mobile.digitalcoupons.sql

import com.taltelin.mobile.digitalcoupons.provider.ProgramFetcher
import com.taltelin.mobile.provider.SQLSchema

/**
 * Schema of the special savings programs coupons belong to.
 */
class ProgramSQLSchema : SQLSchema() {

    // The programs are read through the coupons-with-programs path of the coupon schema.
    override fun registerDelegates() = Unit

    override fun getCreateSQL(): String = "CREATE TABLE $TABLE (" +
        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        "${ProgramFetcher.COLUMN_PROGRAM_ID} text unique ON CONFLICT REPLACE, " +
        "${ProgramFetcher.COLUMN_DISPLAY_NAME} text, " +
        "${ProgramFetcher.COLUMN_DESCRIPTION} text, " +
        "${ProgramFetcher.COLUMN_EXPIRATION_DATE} integer)"

    override fun getDropSQL(): String = "DROP TABLE IF EXISTS $TABLE"

    override fun getLastUpdate(): Int = LAST_UPDATE

    companion object {
        const val TABLE = "program"
        private const val LAST_UPDATE = 2020101901
    }
}
