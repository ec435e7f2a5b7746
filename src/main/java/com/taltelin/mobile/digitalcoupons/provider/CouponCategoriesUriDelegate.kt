/*
 * Answers the category list query from a database view instead of the coupon table, passing the
 * caller's projection, selection and arguments through unchanged.
 */
package com.taltelin.mobile.digitalcoupons.provider

import android.content.ContentProvider
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.digitalcoupons.sql.CouponCategorySQLSchema
import com.taltelin.mobile.provider.BaseContentProviderUriDatabaseDelegate

/**
 * The coupon categories with their coupon counts, by name unless the request orders otherwise.
 */
class CouponCategoriesUriDelegate : BaseContentProviderUriDatabaseDelegate() {

    /**
     * Grouping and having stay null, so rows come as the view holds them; COLLATE NOCASE makes the
     * default order ignore case, e.g. "bakery" sorts before "Dairy".
     */
    override fun query(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase,
        uri: Uri?,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = db.query(
        CouponCategorySQLSchema.VIEW, projection, selection, selectionArgs, null, null,
        sortOrder ?: "${CouponCategorySQLSchema.COLUMN_NAME} COLLATE NOCASE ASC"
    )
}
