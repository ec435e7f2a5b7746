/*
 * Reads and writes the V2Data wrapper, whose only key is returns, and hands the nested object to a
 * V2Items adapter obtained from Moshi.
 */
package com.taltelin.mobile.returns.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link StartReturn.V2Data}.
 */
class StartReturn_V2DataJsonAdapter(moshi: Moshi) : JsonAdapter<StartReturn.V2Data>() {
  /**
   * selectName returns 0 for returns and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("returns")

  private val v2ItemsAdapter: JsonAdapter<StartReturn.V2Items> =
      moshi.adapter(StartReturn.V2Items::class.java, emptySet(), "returns")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("StartReturn.V2Data").append(')')
    }

  override fun fromJson(reader: JsonReader): StartReturn.V2Data {
    var returns: StartReturn.V2Items? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName does not consume an unmatched name, so skipName and skipValue drop the key and
      // its value; a repeated returns key overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> returns = v2ItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returns",
            "returns", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // A JSON null under returns throws at the read above; an absent key reaches here as null and
    // throws missingProperty.
    return StartReturn.V2Data(returns ?: throw Util.missingProperty("returns", "returns", reader))
  }

  override fun toJson(writer: JsonWriter, value: StartReturn.V2Data?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("returns")
    v2ItemsAdapter.toJson(writer, value.returns)
    writer.endObject()
  }
}
