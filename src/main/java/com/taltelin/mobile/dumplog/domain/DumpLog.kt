package com.taltelin.mobile.dumplog.domain

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One line of the support log.
 *
 * @property timestamp when it was logged, in milliseconds since the epoch.
 * @property level the log level, e.g. "E" or "W".
 */
data class DumpLog(
    @Expose @SerializedName("timestamp") val timestamp: Long,
    @Expose @SerializedName("level") val level: String?,
    @Expose @SerializedName("tag") val tag: String?,
    @Expose @SerializedName("message") val message: String?
) {
    /** The line as it is written into the support email, e.g. "1623456789000 E Cart: failed". */
    fun toLogLine(): String = listOfNotNull(timestamp.toString(), level, tag?.let { "$it:" }, message)
        .joinToString(" ")
}
