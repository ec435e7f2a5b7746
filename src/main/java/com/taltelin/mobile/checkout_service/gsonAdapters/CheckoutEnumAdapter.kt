package com.taltelin.mobile.checkout_service.gsonAdapters

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Gson adapter for the checkout service's enums: written as the constant's name, read through
 * the enum's lenient [fromString], which maps null and unknown text to its UNKNOWN constant.
 */
abstract class CheckoutEnumAdapter<T : Enum<T>>(
    private val fromString: (String?) -> T
) : TypeAdapter<T>() {

    override fun write(writer: JsonWriter, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(value.name)
        }
    }

    override fun read(reader: JsonReader): T {
        val text = if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else {
            reader.nextString()
        }
        return fromString(text)
    }
}
