/*
 * Joins coupon-to-program links with the program rows and prefixes the id columns callers name
 * bare, so ProgramFetcher can select and filter on its plain column names.
 */
package com.taltelin.mobile.digitalcoupons.provider

import android.content.ContentProvider
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQueryBuilder
import android.net.Uri
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.digitalcoupons.sql.CouponProgramSQLSchema
import com.taltelin.mobile.digitalcoupons.sql.ProgramSQLSchema
import com.taltelin.mobile.provider.BaseContentProviderUriDatabaseDelegate

/**
 * The programs of coupons: each link of a coupon to a program joined with the program (see
 * [ProgramFetcher] for the columns).
 */
class CouponWithProgramsUriDelegate : BaseContentProviderUriDatabaseDelegate() {

    override fun query(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        val builder = SQLiteQueryBuilder()
        // Both tables hold the program id column, so the join condition names them through the
        // aliases cp and p.
        builder.tables = "${CouponProgramSQLSchema.TABLE} AS cp JOIN ${ProgramSQLSchema.TABLE} AS p " +
            "ON cp.${ProgramFetcher.COLUMN_PROGRAM_ID} = p.${ProgramFetcher.COLUMN_PROGRAM_ID}"
        // Only the two id columns get the link table's alias; other names pass as given, and a
        // null projection stays null so all joined columns come back.
        val columns = projection?.map { column ->
            if (column == ProgramFetcher.COLUMN_PROGRAM_ID || column == ProgramFetcher.COLUMN_COUPON_ID) "cp.$column" else column
        }?.toTypedArray()
        // Word boundaries confine the rename to the whole name: "couponId = ?" becomes
        // "cp.couponId = ?", while a longer name such as "couponIdX" is left alone.
        val where = selection
            ?.replace(Regex("\\b${ProgramFetcher.COLUMN_COUPON_ID}\\b"), "cp.${ProgramFetcher.COLUMN_COUPON_ID}")
        return builder.query(db, columns, where, selectionArgs, null, null, sortOrder)
    }
}
