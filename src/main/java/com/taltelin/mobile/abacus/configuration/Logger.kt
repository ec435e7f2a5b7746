package com.taltelin.mobile.abacus.configuration

/**
 * Where Abacus reports what happens while experiments are read. [metadata] travels along with the
 * message, e.g. the experiment id.
 */
interface Logger {
    fun debug(message: String, metadata: Map<String, String> = emptyMap())

    fun warning(message: String, metadata: Map<String, String> = emptyMap())

    fun error(tr: Throwable, metadata: Map<String, String> = emptyMap())
}
