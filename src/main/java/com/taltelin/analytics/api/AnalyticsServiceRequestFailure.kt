/*
 * Serializable record of one failed analytics request.
 */
package com.taltelin.analytics.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The JSON data may be null, so a failure can be stored without a payload.
 */
@Serializable
internal data class AnalyticsServiceRequestFailure (
    val timestamp: String,
    val type: String,
    val wasBatchRequest: Boolean,
    val data: JsonObject?,
)
