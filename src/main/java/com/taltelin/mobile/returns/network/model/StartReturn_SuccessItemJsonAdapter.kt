/*
 * Maps StartReturn.SuccessItem to and from a JSON object with a required boolean eligibility, a
 * required gtin string and an optional sellerId. fromJson matches keys through the options table
 * in any order, skips unknown ones and builds the item once the object closes. toJson writes the
 * three keys in the same order as the table.
 */
package com.taltelin.mobile.returns.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link StartReturn.SuccessItem}.
 */
class StartReturn_SuccessItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartReturn.SuccessItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("eligibility", "gtin",
      "sellerId")

  /**
   * Because this is the Boolean adapter, eligibility must be JSON true or false, and a null there
   * throws unexpectedNull.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "eligibility")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gtin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "sellerId")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("StartReturn.SuccessItem").append(')')
    }

  override fun fromJson(reader: JsonReader): StartReturn.SuccessItem {
    var eligibility: Boolean? = null
    var gtin: String? = null
    var sellerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> eligibility = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eligibility", "eligibility", reader)
        1 -> gtin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gtin", "gtin",
            reader)
        // JSON null is accepted here; with the key absent sellerId also stays null, so both cases
        // produce the same item.
        2 -> sellerId = nullableStringAdapter.fromJson(reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // eligibility is checked before gtin, so an object missing both reports eligibility.
    return StartReturn.SuccessItem(eligibility ?: throw Util.missingProperty("eligibility",
        "eligibility", reader), gtin ?: throw Util.missingProperty("gtin", "gtin", reader),
        sellerId)
  }

  /**
   * A null value throws instead of writing JSON null, and the message says to wrap the adapter
   * with nullSafe() for that.
   */
  override fun toJson(
    writer: JsonWriter,
    value: StartReturn.SuccessItem?
  ) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("eligibility")
    booleanAdapter.toJson(writer, value.eligibility)
    writer.name("gtin")
    stringAdapter.toJson(writer, value.gtin)
    writer.name("sellerId")
    nullableStringAdapter.toJson(writer, value.sellerId)
    writer.endObject()
  }
}
