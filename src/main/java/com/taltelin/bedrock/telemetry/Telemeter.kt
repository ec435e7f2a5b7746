package com.taltelin.bedrock.telemetry

/**
 * Records telemetry: analytics scenarios, failures, log messages and any other facet. Every record
 * is handed to the relays of the [Conduit] it ends up in.
 */
public interface Telemeter {

    /**
     * Records a single value, such as an analytics scenario or a failure. A null value records
     * nothing.
     */
    public fun record(scenario: Any?)

    /**
     * Records the given [facets] together, as one record. Null facets are left out; when none is
     * left, nothing is recorded.
     */
    public fun record(vararg facets: Any?)

    /**
     * Runs [block] in a [Telemetry.Scope] named [name] and returns its result. Whatever the block
     * records carries the scope's name; when the block ends, the time it took is recorded, and a
     * throwable it throws is recorded before it is rethrown.
     */
    public fun <T> record(name: String, block: Telemetry.Scope.() -> T): T

    public companion object {
        /**
         * The telemeter that records to the global [Conduit].
         */
        public val default: Telemeter
            get() = Telemetry
    }
}
