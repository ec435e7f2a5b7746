/*
 * Null-returning wrappers around Gson JsonObject accessors. Each catches any exception thrown by
 * the lookup or conversion, such as a missing member or a value of the wrong kind, and returns
 * null instead.
 */
package com.taltelin.mobile.components.extensions

import com.google.gson.JsonArray
import com.google.gson.JsonObject

public fun JsonObject.getAsJsonArrayOrNull(memberName: String): JsonArray? =
    try { getAsJsonArray(memberName) } catch (e: Exception) { null }

public fun JsonObject.getAsJsonObjectOrNull(memberName: String): JsonObject? =
    try { getAsJsonObject(memberName) } catch (e: Exception) { null }

public fun JsonObject.getAsBooleanOrNull(memberName: String): Boolean? = try { get(memberName).asBoolean } catch (e: Exception) { null }

public fun JsonObject.getAsStringOrNull(memberName: String): String? = try { get(memberName).asString } catch (e: Exception) { null }

public fun JsonObject.getAsDoubleOrNull(memberName: String): Double? = try { get(memberName).asDouble } catch (e: Exception) { null }
