/*
 * Moshi adapter for the envelope {"data": …} of a sent message's response. The inner
 * SendMessageResponse is passed to the adapter Moshi supplies for it, and this class only enforces
 * that "data" is present and non-null.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendMessageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SendMessageDTO>() {
  /**
   * The single option "data" has index 0. Any other key makes selectName return -1, and that key
   * is skipped along with its whole value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val sendMessageResponseAdapter: JsonAdapter<SendMessageResponse> =
      moshi.adapter<SendMessageResponse>(SendMessageResponse::class.java, emptySet(), "data")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("SendMessageDTO").append(')') }

  override fun fromJson(reader: JsonReader): SendMessageDTO {
    reader.beginObject()
    var _data: SendMessageResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Fails right away when "data" is JSON null, without waiting for the end of the object.
          _data = sendMessageResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "data" key is only detected here, once the whole object has been consumed. A
    // repeated key keeps the later value.
    return SendMessageDTO(
        data = _data ?: throw Util.missingProperty("data", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SendMessageDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    sendMessageResponseAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
