package com.taltelin.mobile.dumplog.sql

import android.content.ContentValues
import android.net.Uri
import com.taltelin.mobile.commons.provider.CacheTableUriDelegate
import com.taltelin.mobile.provider.ApplicationContentProvider
import com.taltelin.mobile.provider.SQLSchema

/**
 * Schema of the support log: the app's recent log lines, kept so a customer can send them to
 * support from the settings (see the support log screen). Reading the log keeps only the newest
 * [MAX_ROWS] lines.
 */
class DumpLogSqlSchema : SQLSchema() {

    companion object {
        const val TABLE: String = "dumpLog"
        const val COLUMN_ID: String = "_id"
        const val COLUMN_TIMESTAMP: String = "timestamp"
        const val COLUMN_LEVEL: String = "level"
        const val COLUMN_TAG: String = "tag"
        const val COLUMN_MESSAGE: String = "message"

        /** How many log lines are kept; older ones are deleted when the log is read. */
        const val MAX_ROWS: Int = 500

        private const val CONTENT_PATH_DUMP_LOG = "dumpLog"

        private const val CREATE_DUMP_LOG_TABLE: String =
            "CREATE TABLE $TABLE ($COLUMN_ID INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$COLUMN_TIMESTAMP integer not null, " +
                "$COLUMN_LEVEL text, " +
                "$COLUMN_TAG text, " +
                "$COLUMN_MESSAGE text)"

        private const val DROP_DUMP_LOG_TABLE: String = "DROP TABLE IF EXISTS $TABLE"

        /** Selects the lines older than the newest [MAX_ROWS]. */
        const val SELECTION_OLDER_THAN_KEPT: String =
            "$COLUMN_ID <= (SELECT $COLUMN_ID FROM $TABLE ORDER BY $COLUMN_ID DESC LIMIT 1 OFFSET $MAX_ROWS)"

        /** The URI of the support log table (query, insert, delete). */
        @JvmStatic
        fun buildUri(): Uri = ApplicationContentProvider.buildUri(CONTENT_PATH_DUMP_LOG)

        /** The row of one log line. */
        @JvmStatic
        fun toContentValues(timestamp: Long, level: String?, tag: String?, message: String?): ContentValues =
            ContentValues().apply {
                put(COLUMN_TIMESTAMP, timestamp)
                put(COLUMN_LEVEL, level)
                put(COLUMN_TAG, tag)
                put(COLUMN_MESSAGE, message)
            }
    }

    override fun registerDelegates() {
        addDelegate(CONTENT_PATH_DUMP_LOG, CacheTableUriDelegate(TABLE))
    }

    override fun getCreateSQL(): String = CREATE_DUMP_LOG_TABLE

    override fun getDropSQL(): String = DROP_DUMP_LOG_TABLE

    override fun getLastUpdate(): Int = 2021060101
}
