package com.taltelin.mobile.cart.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.provider.BulkContentProviderUriDatabaseDelegate

/**
 * This class relays requests to query, insert, or delete rows from the Cart table by
 * CartType.
 */
class CartDelegate : BulkContentProviderUriDatabaseDelegate() {
    override fun insertTable() = "cart"

    override fun query(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?
    ): Cursor? {
        val type = uri?.getQueryParameter("type")
        val selectionArguments = mutableListOf<String>()
        if (selectionArgs != null) {
            selectionArguments.addAll(selectionArgs)
        }
        if (type != null) {
            selectionArguments.add(type)
        }

        // The caller's selection comes before the cartType placeholder, so its arguments are added
        // first and the type last.
        val whereClause =
            (selection?.plus(" and ")
                ?: "") + "cartType=? "

        return db?.query(
            "cart",
            projection,
            whereClause,
            selectionArguments.toTypedArray(),
            null,
            null,
            sortOrder
        )
    }

    override fun insert(
        taltelinContext: TaltelinContext,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        initialValues: ContentValues?
    ): Uri? {
        // get cart basket type from query param and add it to the values
        val cartType = uri?.getQueryParameter("type")
        // This is the same type the delete below matches, so the new row replaces any earlier cart
        // of that type.
        initialValues?.put("cartType", cartType)

        // if a cart already exists with the specified type, delete it first
        db?.delete(
            "cart",
            "cartType=? ",
            arrayOf(cartType)
        )

        // insert the cart with the specified type
        db?.insert("cart", null, initialValues)

        // The request uri is returned as is, without the new row id.
        return uri
    }

    override fun delete(
        taltelinContext: TaltelinContext?,
        contentProvider: ContentProvider?,
        db: SQLiteDatabase?,
        uri: Uri?,
        where: String?,
        whereArgs: Array<out String>?
    ): Int {
        val typeString = uri?.getQueryParameter("type")
        // The where and whereArgs are not used; only the type query parameter picks the rows. A
        // null db yields 0.
        return db?.delete(
            "cart",
            "cartType=?",
            arrayOf(typeString)
        ) ?: 0
    }
}
