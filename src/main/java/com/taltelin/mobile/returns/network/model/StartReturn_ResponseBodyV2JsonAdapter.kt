/*
 * Converts StartReturn.ResponseBodyV2 to and from a JSON object whose single required key, data,
 * is handed to the V2Data adapter; any other keys in the response are skipped.
 */
package com.taltelin.mobile.returns.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link StartReturn.ResponseBodyV2}.
 */
class StartReturn_ResponseBodyV2JsonAdapter(moshi: Moshi) :
    JsonAdapter<StartReturn.ResponseBodyV2>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val v2DataAdapter: JsonAdapter<StartReturn.V2Data> = moshi.adapter(StartReturn.V2Data::class.java, emptySet(), "data")

  /**
   * 48 is the label length: a 21-character prefix, a 26-character type name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("StartReturn.ResponseBodyV2").append(')')
    }

  override fun fromJson(reader: JsonReader): StartReturn.ResponseBodyV2 {
    var data: StartReturn.V2Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // {"data": null} throws here as an unexpected null, while {} gets through the loop and
        // throws as a missing property after endObject.
        0 -> data = v2DataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data",
            reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    return StartReturn.ResponseBodyV2(data ?: throw Util.missingProperty("data", "data", reader))
  }

  override fun toJson(
    writer: JsonWriter,
    value: StartReturn.ResponseBodyV2?
  ) {
    // Writing a null body throws instead of emitting JSON null; wrapping with nullSafe() is
    // required for that.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    v2DataAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
