package com.taltelin.mobile.typeadapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson

/**
 * Reads an empty JSON string as null, so services that send "" for a missing value give the
 * same result as those that send null or leave the field out.
 */
class EmptyStringToNullAdapter {

    @FromJson
    fun fromJson(reader: JsonReader): String? {
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<String>()
        }
        return reader.nextString().takeUnless { it.isEmpty() }
    }

    @ToJson
    fun toJson(writer: JsonWriter, value: String?) {
        writer.value(value)
    }
}
