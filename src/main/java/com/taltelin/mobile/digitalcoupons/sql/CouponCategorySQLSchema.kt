package com.taltelin.mobile.digitalcoupons.sql

import com.taltelin.mobile.provider.SQLSchema

/**
 * The coupon categories with their coupon counts: a view over the coupon table, whose
 * couponCategory column holds each coupon's comma-separated categories.
 */
class CouponCategorySQLSchema : SQLSchema() {

    // The categories are read through the categories path of the coupon schema.
    override fun registerDelegates() = Unit

    override fun getCreateSQL(): String =
        "CREATE VIEW IF NOT EXISTS $VIEW AS WITH RECURSIVE split(category, rest) AS (" +
            "SELECT '', couponCategory || ',' FROM coupon UNION ALL " +
            "SELECT TRIM(substr(rest, 1, instr(rest, ',') - 1)), substr(rest, instr(rest, ',') + 1) " +
            "FROM split WHERE rest <> '') " +
            "SELECT category AS $COLUMN_NAME, COUNT(*) AS $COLUMN_COUPON_COUNT " +
            "FROM split WHERE category <> '' GROUP BY category"

    override fun getDropSQL(): String = "DROP VIEW IF EXISTS $VIEW"

    override fun getLastUpdate(): Int = LAST_UPDATE

    companion object {
        const val VIEW = "coupon_category"
        const val COLUMN_NAME = "categoryName"
        const val COLUMN_COUPON_COUNT = "couponCount"
        private const val LAST_UPDATE = 2020101901
    }
}
