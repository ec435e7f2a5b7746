package com.taltelin.bedrock.telemetry.relays

/**
 * A log message recorded through the log functions (v, d, w, e): written by a [LogRelay] at its
 * own [level], under its own [tag].
 */
public data class LogEntry(
    public val level: LogLevel,
    public val tag: String,
    public val message: String,
    public val throwable: Throwable? = null
)
