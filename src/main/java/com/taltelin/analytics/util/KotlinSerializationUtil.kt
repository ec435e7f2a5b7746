/*
 * Writes JSON text without null-valued object entries: the value is encoded to a JsonElement tree,
 * stripNulls prunes that tree recursively, and the same Json instance writes out the pruned tree.
 */
package com.taltelin.analytics.util

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.serializer
import kotlinx.serialization.SerializationStrategy

/** Removes null entries from this object and from nested objects, including objects inside arrays. */
public fun JsonObject.stripNulls(): JsonObject {
    return JsonObject(this.mapNotNull { (key, value) ->
        val filteredValue = when (value) {
            is JsonObject -> value.stripNulls()
            is JsonArray -> JsonArray(value.map { if (it is JsonObject) it.stripNulls() else it })
            is JsonNull -> null
            else -> value
        }
        // Only entries whose value is JsonNull are dropped, while null items directly in arrays
        // stay and arrays nested in arrays are copied unchanged.
        if (filteredValue != null) key to filteredValue else null
    }.toMap())
}

public fun <T> Json.encodeToStringWithoutNull(serializer: SerializationStrategy<T>, value: T): String {
    // A top-level array or primitive is encoded unchanged.
    val withoutNulls = this.encodeToJsonElement(serializer, value)
        .let { if (it is JsonObject) it.stripNulls() else it }
    return this.encodeToString(this.serializersModule.serializer<JsonElement>(), withoutNulls)
}
