@file:JvmName("TelemeterLog")

package com.taltelin.bedrock.telemetry

import com.taltelin.bedrock.telemetry.relays.LogEntry
import com.taltelin.bedrock.telemetry.relays.LogLevel

/**
 * Records a log message at VERBOSE level.
 */
public fun Telemeter.v(tag: String, msg: String, tr: Throwable? = null) {
    record(LogEntry(LogLevel.VERBOSE, tag, msg, tr))
}

/**
 * Records a log message at DEBUG level.
 */
public fun Telemeter.d(tag: String, msg: String, tr: Throwable? = null) {
    record(LogEntry(LogLevel.DEBUG, tag, msg, tr))
}

/**
 * Records a log message at WARN level.
 */
public fun Telemeter.w(tag: String, msg: String, tr: Throwable? = null) {
    record(LogEntry(LogLevel.WARN, tag, msg, tr))
}

/**
 * Records a log message at ERROR level.
 */
public fun Telemeter.e(tag: String, msg: String, tr: Throwable? = null) {
    record(LogEntry(LogLevel.ERROR, tag, msg, tr))
}
