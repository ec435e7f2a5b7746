/*
 * Maps a JSON object with one required "sellers" key to MessagesForOrder and back, passing the
 * nested value to a Sellers adapter fetched from Moshi when this adapter is built. Reading loops
 * over the keys, keeps the last "sellers" value, skips the others, and constructs the result only
 * after endObject.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessagesForOrderJsonAdapter(moshi: Moshi) : JsonAdapter<MessagesForOrder>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sellers")

  private val sellersAdapter: JsonAdapter<Sellers> = moshi.adapter<Sellers>(Sellers::class.java,
      emptySet(), "sellers")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MessagesForOrder").append(')') }

  override fun fromJson(reader: JsonReader): MessagesForOrder {
    reader.beginObject()
    var _sellers: Sellers? = null
    while (reader.hasNext()) {
      // selectName returns 0 for "sellers" and -1 for any other key, so input such as {"x":1} ends
      // in a missing-property error rather than a default.
      when (reader.selectName(options)) {
        0 -> {
          _sellers = sellersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sellers",
              "sellers", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessagesForOrder(
        sellers = _sellers ?: throw Util.missingProperty("sellers", "sellers", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: MessagesForOrder?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sellers")
    sellersAdapter.toJson(writer, value.sellers)
    writer.endObject()
  }
}
