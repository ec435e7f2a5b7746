/*
 * Describes the SQLite table of freeform item names and hooks it into the content provider through
 * the SQLSchema overrides. The companion holds the create and drop statements, and the table name
 * doubles as the content root used both when registering the FreeformListItemDelegate and when
 * building the change Uri.
 */
package com.taltelin.mobile.shoppinglist.data.local.sql

import android.net.Uri

import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema
import com.taltelin.mobile.shoppinglist.data.local.sql.provider.FreeformListItemDelegate

/**
 *
 * Used to keep track of the freeform items added to a shopping list.
 *
 */
class FreeformListItemSQLSchema : SQLSchema() {
    override fun getCreateSQL() = CREATE_FREEFORMLISTITEM_TABLE

    override fun getDropSQL() = DROP_FREEFORMLISTITEM_TABLE

    override fun getLastUpdate() = 2017052101

    override fun registerDelegates() {
        addDelegate(CONTENT_ROOT_FREEFORMLISTITEM_TABLE, FreeformListItemDelegate())
    }

    companion object {
        val TABLE = "freeformlistitem"
        val NAME = "name"
        /**
         * Names must be distinct, so SQLite rejects a second row with the same name through the
         * UNIQUE constraint.
         */
        val CREATE_FREEFORMLISTITEM_TABLE = ("\n" +
                "            CREATE TABLE  freeformlistitem\n" +
                "            (_id  INTEGER PRIMARY KEY AUTOINCREMENT, name text not null UNIQUE);\n" +
                "            ").trimIndent()
        val DROP_FREEFORMLISTITEM_TABLE = "DROP TABLE IF EXISTS freeformlistitem"
        val CONTENT_ROOT_FREEFORMLISTITEM_TABLE = TABLE

        fun buildChangeUri(): Uri {
            return ApplicationContentProvider.buildUri(CONTENT_ROOT_FREEFORMLISTITEM_TABLE)
        }
    }
}
