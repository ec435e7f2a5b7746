package com.taltelin.bedrock.telemetry.relays

import android.util.Log

/**
 * Log verbosity, from the most verbose to the most severe, with the matching [Log] priority.
 */
public enum class LogLevel(public val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR)
}
