/*
 * Converts between a JSON object with one required "data" key and GetAllMessagesDTO, handing the
 * nested value to a GetAllMessagesBody adapter taken from Moshi once at construction. fromJson
 * reads key by key, keeps the last "data" value seen, skips other keys, and builds the DTO only
 * after the closing brace. toJson writes the same one-key object, and a missing or null "data"
 * makes the read throw.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetAllMessagesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GetAllMessagesDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val getAllMessagesBodyAdapter: JsonAdapter<GetAllMessagesBody> =
      moshi.adapter<GetAllMessagesBody>(GetAllMessagesBody::class.java, emptySet(), "data")

  /**
   * The capacity 39 is the exact length of the result: 21 characters of prefix, 17 of type name
   * and one closing parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GetAllMessagesDTO").append(')') }

  override fun fromJson(reader: JsonReader): GetAllMessagesDTO {
    reader.beginObject()
    var _data: GetAllMessagesBody? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _data = getAllMessagesBodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
              "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAllMessagesDTO(
        data = _data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetAllMessagesDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    getAllMessagesBodyAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
