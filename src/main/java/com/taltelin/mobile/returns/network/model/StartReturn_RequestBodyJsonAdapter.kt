/*
 * Converts the start-return request body between a JSON object and StartReturn.RequestBody, with
 * five required properties. The options table maps each known name to an index that fromJson
 * switches on. Each index picks one of three delegate adapters, which are obtained once from Moshi
 * in the constructor. fromJson collects values in local nullables in any key order and builds the
 * body only after the object closes, while toJson writes the five keys back in a fixed order.
 */
package com.taltelin.mobile.returns.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link StartReturn.RequestBody}.
 */
class StartReturn_RequestBodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<StartReturn.RequestBody>() {
  /**
   * Positions here must match the branch numbers in fromJson, from userId at 0 to items at 4;
   * reordering names without renumbering the branches stores values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId",
      "requestedAction",
      "subOrderId",
      "subOrderVersion", "items")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "userId")

  private val actionAdapter: JsonAdapter<StartReturn.Action> = moshi.adapter(StartReturn.Action::class.java, emptySet(), "requestedAction")

  private val listOfRequestItemAdapter: JsonAdapter<List<StartReturn.RequestItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, StartReturn.RequestItem::class.java), emptySet(), "items")

  /**
   * Capacity 45 is exactly the label length: 21 characters for the prefix, 23 for the type name
   * and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("StartReturn.RequestBody").append(')')
    }

  override fun fromJson(reader: JsonReader): StartReturn.RequestBody {
    var userId: String? = null
    var requestedAction: StartReturn.Action? = null
    var subOrderId: String? = null
    var subOrderVersion: String? = null
    var items: List<StartReturn.RequestItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched index, or -1 for a name not in the table; unknown pairs are
      // skipped so that extra fields do not fail parsing, and a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, unlike an absent key, which is caught only after
        // endObject.
        0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
            "userId", reader)
        1 -> requestedAction = actionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestedAction", "requestedAction", reader)
        2 -> subOrderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subOrderId", "subOrderId", reader)
        3 -> subOrderVersion = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subOrderVersion", "subOrderVersion", reader)
        4 -> items = listOfRequestItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // Any value still null here was never present, so a body without "items" throws naming items,
    // and the constructor never receives a null.
    return StartReturn.RequestBody(userId ?: throw Util.missingProperty("userId", "userId", reader),
        requestedAction ?: throw Util.missingProperty("requestedAction", "requestedAction", reader),
        subOrderId ?: throw Util.missingProperty("subOrderId", "subOrderId", reader),
        subOrderVersion ?: throw Util.missingProperty("subOrderVersion", "subOrderVersion",
            reader), items ?: throw Util.missingProperty("items", "items", reader))
  }

  override fun toJson(
    writer: JsonWriter,
    value: StartReturn.RequestBody?
  ) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value.userId)
    writer.name("requestedAction")
    actionAdapter.toJson(writer, value.requestedAction)
    writer.name("subOrderId")
    stringAdapter.toJson(writer, value.subOrderId)
    writer.name("subOrderVersion")
    stringAdapter.toJson(writer, value.subOrderVersion)
    writer.name("items")
    listOfRequestItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }
}
