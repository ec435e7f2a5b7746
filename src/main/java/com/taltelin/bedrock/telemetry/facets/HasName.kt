package com.taltelin.bedrock.telemetry.facets

/**
 * A facet that names what a record is about: the scope it was made in, or a subject such as
 * "banner".
 */
public interface HasName {
    public val name: String

    public data class Facet(override val name: String) : HasName
}
