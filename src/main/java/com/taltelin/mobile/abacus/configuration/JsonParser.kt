package com.taltelin.mobile.abacus.configuration

/**
 * Deserializes a JSON String into a POJO of type [T].
 */
interface JsonParser {
    /**
     * T is bounded by Any, so the result is never null; a failure must throw.
     */
    fun <T : Any> fromJson(jsonString: String, clazz: Class<T>): T
}
