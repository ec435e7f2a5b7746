/*
 * Reads and writes StartReturn.RequestItem as a JSON object with four required properties and an
 * optional note. Incoming keys are matched against the options table in any order and routed to a
 * String, Int or nullable String adapter, each created once per instance. The values are held in
 * local nullables until the object ends, and toJson emits all five keys in a fixed order.
 */
package com.taltelin.mobile.returns.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link StartReturn.RequestItem}.
 */
class StartReturn_RequestItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartReturn.RequestItem>() {
  /**
   * Indices 0 to 4 here are the branch numbers in fromJson, so the table and the branches must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("gtin", "quantity",
      "lineItemReference",
      "reasonCode", "note")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "gtin")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")

  /**
   * This is the same String type as stringAdapter but typed nullable, so note can be read or
   * written as null without throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "note")

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("StartReturn.RequestItem").append(')')
    }

  override fun fromJson(reader: JsonReader): StartReturn.RequestItem {
    var gtin: String? = null
    var quantity: Int? = null
    var lineItemReference: String? = null
    var reasonCode: String? = null
    var note: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> gtin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gtin", "gtin",
            reader)
        1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
            "quantity", reader)
        2 -> lineItemReference = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lineItemReference", "lineItemReference", reader)
        3 -> reasonCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reasonCode",
            "reasonCode", reader)
        // There is no null check here: a JSON null and a missing note both leave note null, and
        // the item is still built.
        4 -> note = nullableStringAdapter.fromJson(reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // Arguments are checked left to right, so {"gtin":"x","quantity":2} fails on
    // lineItemReference, the first required property missing.
    return StartReturn.RequestItem(gtin ?: throw Util.missingProperty("gtin", "gtin", reader),
        quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
        lineItemReference ?: throw Util.missingProperty("lineItemReference", "lineItemReference",
            reader), reasonCode ?: throw Util.missingProperty("reasonCode", "reasonCode", reader),
        note)
  }

  override fun toJson(
    writer: JsonWriter,
    value: StartReturn.RequestItem?
  ) {
    // A null value throws rather than writing JSON null, and the message points callers to
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("gtin")
    stringAdapter.toJson(writer, value.gtin)
    writer.name("quantity")
    intAdapter.toJson(writer, value.quantity)
    writer.name("lineItemReference")
    stringAdapter.toJson(writer, value.lineItemReference)
    writer.name("reasonCode")
    stringAdapter.toJson(writer, value.reasonCode)
    writer.name("note")
    nullableStringAdapter.toJson(writer, value.note)
    writer.endObject()
  }
}
