package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

/**
 * A usage analytics scenario of the legacy (V0) pipeline.
 *
 * Implementations declare every reported entry as a public field (JvmField) holding a
 * [KeyValue]: the schema version, the event name, the page name, the component name, the usage
 * context and the scenario's own keys. [parameters] gathers them, so a new key only needs a new
 * field.
 */
interface Scenario {

    /**
     * The scenario's entries by key, built from its public [KeyValue] fields each time it is read.
     * Null fields are left out; an entry wrapping null is kept with a null value.
     */
    val parameters: Map<String, Any?>
        get() = keyValueParameters(this)
}
