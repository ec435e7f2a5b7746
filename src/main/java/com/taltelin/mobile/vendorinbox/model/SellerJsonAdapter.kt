/*
 * Reads a JSON object with one required "name" string into Seller and writes it back the same way,
 * using a String adapter taken from Moshi. Unknown keys are skipped, a repeated "name" keeps the
 * last value, and an absent or null name makes fromJson throw.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SellerJsonAdapter(moshi: Moshi) : JsonAdapter<Seller>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "name")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Seller").append(')') }

  override fun fromJson(reader: JsonReader): Seller {
    reader.beginObject()
    var _name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Seller(
        name = _name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  /**
   * A null Seller is rejected outright, so callers that want null written as JSON null must use
   * the adapter's nullSafe() wrapper.
   */
  override fun toJson(writer: JsonWriter, value: Seller?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.endObject()
  }
}
