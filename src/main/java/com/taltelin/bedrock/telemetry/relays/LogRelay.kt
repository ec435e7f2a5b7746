package com.taltelin.bedrock.telemetry.relays

import android.util.Log
import com.taltelin.bedrock.model.Compound
import com.taltelin.bedrock.telemetry.Relay
import com.taltelin.bedrock.telemetry.facets.HasName
import com.taltelin.bedrock.telemetry.facets.Reports
import com.taltelin.bedrock.telemetry.facets.Timing

/**
 * Writes records to [android.util.Log].
 *
 * A [LogEntry] is written at its own level under its own tag. Any other record is written under
 * the names it carries (its scopes, then its [HasName] facets), at ERROR when it holds a
 * throwable and at DEBUG otherwise. Records below the configured [default] level are left out;
 * without one, INFO and above are written.
 */
public class LogRelay : Relay {

    override fun relay(record: Compound<Any>, settings: Relay.Settings) {
        val threshold = settings[DEFAULT_LEVEL_KEY] as? LogLevel ?: LogLevel.INFO
        val entry = record.getAs<LogEntry>()
        if (entry != null) {
            write(threshold, entry.level, entry.tag, entry.message, entry.throwable)
            return
        }
        val throwable = record.getAs<Throwable>()
        val names = record.getAllAs<HasName>().map { it.name }
        val details = record.compoundValues
            .filterNot { it is HasName || it === throwable }
            .map(::describe)
        write(
            threshold,
            if (throwable != null) LogLevel.ERROR else LogLevel.DEBUG,
            names.joinToString(NAME_SEPARATOR).ifEmpty { DEFAULT_TAG },
            details.joinToString(", ").ifEmpty { throwable?.toString() ?: "" },
            throwable
        )
    }

    private fun describe(facet: Any): String = when (facet) {
        is Reports<*> -> facet.report.toString()
        is Timing -> "took ${facet.elapsedMillis} ms"
        else -> facet.toString()
    }

    private fun write(threshold: LogLevel, level: LogLevel, tag: String, message: String, throwable: Throwable?) {
        if (level < threshold) return
        val text = if (throwable != null) "$message\n${Log.getStackTraceString(throwable)}" else message
        Log.println(level.priority, tag, text)
    }

    internal companion object {
        const val DEFAULT_LEVEL_KEY = "default"
        private const val DEFAULT_TAG = "Telemetry"
        private const val NAME_SEPARATOR = "/"
    }
}

/**
 * Sets the lowest level the [LogRelay] writes; records below it are left out.
 */
public fun Relay.Configuration<LogRelay>.default(level: LogLevel) {
    this[LogRelay.DEFAULT_LEVEL_KEY] = level
}
