/*
 * Reads and writes the one-field envelope {"data": …} of a seller conversation with Moshi. The
 * inner object goes to whatever adapter Moshi has for MessagesForOrder, and this class only checks
 * that the field is present and not null.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessagesForOrderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MessagesForOrderDTO>() {
  /**
   * selectName can only return 0, the index of "data" here. Any other name gives -1 and is skipped
   * together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val messagesForOrderAdapter: JsonAdapter<MessagesForOrder> =
      moshi.adapter<MessagesForOrder>(MessagesForOrder::class.java, emptySet(), "data")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MessagesForOrderDTO").append(')') }

  override fun fromJson(reader: JsonReader): MessagesForOrderDTO {
    reader.beginObject()
    var _data: MessagesForOrder? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null under "data" fails here, as soon as it is read.
          _data = messagesForOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "data" key fails here, after endObject. If "data" appears twice, the last
    // value read is the one kept.
    return MessagesForOrderDTO(
        data = _data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MessagesForOrderDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    messagesForOrderAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
