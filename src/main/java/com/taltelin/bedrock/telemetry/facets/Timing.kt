package com.taltelin.bedrock.telemetry.facets

/**
 * Recorded when a recorded block ends: how long it ran.
 */
public data class Timing(public val elapsedMillis: Long)
