package com.taltelin.mobile.util.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonParseException
import java.io.InputStream
import java.io.InputStreamReader
import java.lang.reflect.Type

/**
 * Gson encoding and decoding for values the app stores or receives as JSON text.
 */
object JsonHelper {

    private val gson: Gson = GsonBuilder().create()

    /**
     * @return the JSON text of the value ("null" for null).
     */
    @JvmStatic
    fun encode(value: Any?): String = gson.toJson(value)

    /**
     * @return the value read from the text, or null for null or empty text or text that is not
     * valid JSON for the type.
     */
    @JvmStatic
    fun <T> parse(json: String?, type: Class<T>): T? = parse(json, type as Type)

    @JvmStatic
    fun <T> parse(json: String?, type: Type): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }

    /**
     * Reads the stream as a [wrapperType] document, turning it into a value with the deserializer
     * (e.g. a product answer into its list of products). The stream is read to its end and closed.
     *
     * @throws JsonParseException when the stream is not valid JSON.
     */
    @JvmStatic
    fun <T> parse(stream: InputStream, wrapperType: Type, deserializer: JsonDeserializer<T>): T {
        val wrapperGson = GsonBuilder().registerTypeAdapter(wrapperType, deserializer).create()
        return InputStreamReader(stream, Charsets.UTF_8).use { reader ->
            wrapperGson.fromJson<T>(reader, wrapperType)
        }
    }
}
