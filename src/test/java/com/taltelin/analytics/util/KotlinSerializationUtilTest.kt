/*
 * Tests two helpers from the same package. Json.encodeToStringWithoutNull drops null-valued keys
 * at every object depth but keeps null elements in arrays, so positions stay the same.
 * JsonObject.stripNulls removes null-valued keys from the object without going into arrays that
 * are nested inside arrays.
 */
package com.taltelin.analytics.util

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class KotlinSerializationUtilTest {

    @Serializable
    data class Inner(val name: String?, val count: Int?)

    @Serializable
    data class Outer(val id: String?, val inner: Inner, val items: List<Inner?>)

    @Test
    fun encodingDropsNullFieldsAtEveryObjectLevelButKeepsArrayPositions() {
        val value = Outer(null, Inner("a", null), listOf(Inner(null, 2), null))

        val json = Json.encodeToStringWithoutNull(Outer.serializer(), value)

        /**
         * Traced: Outer.id is null and dropped, Inner.count null is dropped, the first list item
         * keeps only count, and the list's null element stays in second place.
         */
        assertEquals("""{"inner":{"name":"a"},"items":[{"count":2},null]}""", json)
    }

    @Test
    fun stripNullsLeavesArraysInsideArraysAlone() {
        val nested = JsonArray(listOf(JsonObject(mapOf("gone" to JsonNull))))
        val obj = JsonObject(mapOf("list" to JsonArray(listOf(nested)), "keep" to JsonPrimitive(1)))

        // The null-valued key "gone" survives because it sits in an object inside an array inside
        // an array.
        assertEquals(JsonObject(mapOf("list" to JsonArray(listOf(nested)), "keep" to JsonPrimitive(1))), obj.stripNulls())
    }
}
