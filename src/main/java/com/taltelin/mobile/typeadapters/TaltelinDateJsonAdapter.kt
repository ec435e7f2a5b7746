/*
 * Converts between a JSON object and a TaltelinDate, in the shape of a Moshi-generated adapter.
 * Reading walks the object's keys once and matches each against the two option names by index. It
 * stores each matched string, skips unknown keys, and fails after the object closes if either
 * field never appeared. Writing emits both fields in a fixed order through the same string
 * adapter.
 */
package com.taltelin.mobile.typeadapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.util.Objects

/**
 * Moshi adapter reading and writing a [TaltelinDate] as an object with "value" and "timezone" strings.
 */
class TaltelinDateJsonAdapter(moshi: Moshi) : JsonAdapter<TaltelinDate>() {

    /**
     * The order here fixes the results of selectName: 0 is "value" and 1 is "timezone".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "timezone")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "value")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): TaltelinDate {
        var value_: String? = null
        var timezone: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options, and that key and its value are
            // skipped, so extra fields are tolerated.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                     {
                         value_ = stringAdapter.fromJson(reader)
                         // An explicit JSON null fails here, while a key that is absent is caught
                         // after the loop.
                         if (value_ == null) {
                             throw Util.unexpectedNull("value_", "value", reader)
                         }
                     }
                1 ->
                     {
                         timezone = stringAdapter.fromJson(reader)
                         if (timezone == null) {
                             throw Util.unexpectedNull("timezone", "timezone", reader)
                         }
                     }
                else -> {
                }
            }
        }
        reader.endObject()

        // If a field is missing entirely, as in {"value":"x"}, reading fails with a
        // missing-property error naming the JSON key.
        if (value_ == null) {
            throw Util.missingProperty("value_", "value", reader)
        }
        if (timezone == null) {
            throw Util.missingProperty("timezone", "timezone", reader)
        }

        return TaltelinDate(value_, timezone)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: TaltelinDate?) {
        Objects.requireNonNull<Any>(value, "value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value!!.value)
        writer.name("timezone")
        stringAdapter.toJson(writer, value.timezone)
        writer.endObject()

    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TaltelinDate" + ")"
    }

}
