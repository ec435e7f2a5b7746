/*
 * Reads and writes V3Response as a JSON object with one "data" key, and hands the payload to a
 * Moshi adapter for the first type argument. When reading, it skips unknown keys and throws if
 * "data" is null or missing. When writing, it rejects a null response.
 */
package com.taltelin.mobile.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class V3ResponseJsonAdapter<T>(
  moshi: Moshi,
  types: Array<Type>
) : JsonAdapter<V3Response<T>>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Resolved once for types[0], which is the concrete T, so the caller must pass at least one
   * type.
   */
  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "data")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("V3Response").append(')') }

  override fun fromJson(reader: JsonReader): V3Response<T> {
    var data: T? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "data" and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          data = tNullableAnyAdapter.fromJson(reader)
          if (data == null) {
            throw Util.unexpectedNull("data", "data", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "data" appears more than once, each occurrence overwrites the last, so the final value
    // wins.
    return V3Response(
        data = data ?:
            throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: V3Response<T>?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("data")
    tNullableAnyAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
