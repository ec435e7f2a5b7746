package com.taltelin.bedrock.telemetry.facets

/**
 * A facet that reports a value, usually together with a [HasName] facet naming it.
 */
public interface Reports<T> {
    public val report: T

    /**
     * Reports a text value.
     */
    public interface String : Reports<kotlin.String> {
        public data class Facet(override val report: kotlin.String) : String
    }
}
