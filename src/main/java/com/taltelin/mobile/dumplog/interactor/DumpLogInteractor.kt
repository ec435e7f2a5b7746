package com.taltelin.mobile.dumplog.interactor

import android.database.Cursor
import android.os.Handler
import android.os.Looper
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.dumplog.domain.DumpLog
import com.taltelin.mobile.dumplog.sql.DumpLogSqlSchema
import com.taltelin.mobile.util.Lce
import com.taltelin.mobile.util.app.ApplicationException
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Reads the support log in the background and hands it to a [DumpLogReceiver] on the main thread.
 */
open class DumpLogInteractor @Inject constructor(
    private val executor: Executor,
    private val taltelinContext: TaltelinContext
) {

    /** Gets the support log once it is read. */
    interface DumpLogReceiver {
        fun update(dumpLog: Lce<List<DumpLog>>)
    }

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Tells [receiver] the log is loading, then gives it the log lines (oldest first), or an error
     * when the log could not be read. Lines older than the newest
     * [DumpLogSqlSchema.MAX_ROWS] are deleted on the way.
     */
    open fun getLogDumps(receiver: DumpLogReceiver) {
        receiver.update(Lce.loading())
        executor.execute {
            val result: Lce<List<DumpLog>> = try {
                Lce.data(readLogs())
            } catch (e: RuntimeException) {
                Lce.error(ApplicationException(e.message, e, null))
            }
            mainHandler.post { receiver.update(result) }
        }
    }

    private fun readLogs(): List<DumpLog> {
        val resolver = taltelinContext.applicationContext.contentResolver
        val uri = DumpLogSqlSchema.buildUri()
        resolver.delete(uri, DumpLogSqlSchema.SELECTION_OLDER_THAN_KEPT, null)
        val cursor: Cursor = resolver.query(
            uri,
            null,
            null,
            null,
            "${DumpLogSqlSchema.COLUMN_ID} ASC"
        ) ?: return emptyList()
        return cursor.use {
            val timestamp = it.getColumnIndexOrThrow(DumpLogSqlSchema.COLUMN_TIMESTAMP)
            val level = it.getColumnIndexOrThrow(DumpLogSqlSchema.COLUMN_LEVEL)
            val tag = it.getColumnIndexOrThrow(DumpLogSqlSchema.COLUMN_TAG)
            val message = it.getColumnIndexOrThrow(DumpLogSqlSchema.COLUMN_MESSAGE)
            val logs = ArrayList<DumpLog>(it.count)
            while (it.moveToNext()) {
                logs.add(DumpLog(it.getLong(timestamp), it.getString(level), it.getString(tag), it.getString(message)))
            }
            logs
        }
    }
}
