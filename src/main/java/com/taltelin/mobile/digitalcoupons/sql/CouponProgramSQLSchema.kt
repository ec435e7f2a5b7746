package com.taltelin.mobile.digitalcoupons.sql

import com.taltelin.mobile.digitalcoupons.provider.ProgramFetcher
import com.taltelin.mobile.provider.SQLSchema

/**
 * Schema of the links between coupons and the programs they belong to.
 */
class CouponProgramSQLSchema : SQLSchema() {

    // The links are read through the coupons-with-programs path of the coupon schema.
    override fun registerDelegates() = Unit

    override fun getCreateSQL(): String = "CREATE TABLE $TABLE (" +
        "_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
        "${ProgramFetcher.COLUMN_COUPON_ID} text not null, " +
        "${ProgramFetcher.COLUMN_PROGRAM_ID} text not null, " +
        "UNIQUE (${ProgramFetcher.COLUMN_COUPON_ID}, ${ProgramFetcher.COLUMN_PROGRAM_ID}) ON CONFLICT REPLACE)"

    override fun getDropSQL(): String = "DROP TABLE IF EXISTS $TABLE"

    override fun getLastUpdate(): Int = LAST_UPDATE

    companion object {
        const val TABLE = "coupon_program"
        private const val LAST_UPDATE = 2020101901
    }
}
