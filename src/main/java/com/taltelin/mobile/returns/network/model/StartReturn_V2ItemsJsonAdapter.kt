/*
 * Reads and writes V2Items, an object with two required lists, items and errors, each handled by a
 * list adapter that Moshi builds from a parameterized List type.
 */
package com.taltelin.mobile.returns.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * {@link JsonAdapter} for {@link StartReturn.V2Items}.
 */
class StartReturn_V2ItemsJsonAdapter(moshi: Moshi) : JsonAdapter<StartReturn.V2Items>() {
  /**
   * Index 0 is items and 1 is errors, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "errors")

  private val successItemsAdapter: JsonAdapter<List<StartReturn.SuccessItem>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, StartReturn.SuccessItem::class.java), emptySet(), "items")

  private val errorItemsAdapter: JsonAdapter<List<StartReturn.ErrorItem>> = moshi.adapter(
      Types.newParameterizedType(List::class.java, StartReturn.ErrorItem::class.java), emptySet(), "errors")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("StartReturn.V2Items").append(')')
    }

  override fun fromJson(reader: JsonReader): StartReturn.V2Items {
    var items: List<StartReturn.SuccessItem>? = null
    var errors: List<StartReturn.ErrorItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may come in any order; unknown ones are skipped with their values, and a repeated key
      // keeps its last value.
      when (reader.selectName(options)) {
        0 -> items = successItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        1 -> errors = errorItemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errors",
            "errors", reader)
        -1 -> { reader.skipName(); reader.skipValue() }
      }
    }
    reader.endObject()
    // Both lists are required. An empty list is accepted, but a missing key throws, and items is
    // checked first, so an object lacking both reports items.
    return StartReturn.V2Items(
      items ?: throw Util.missingProperty("items", "items", reader),
      errors ?: throw Util.missingProperty("errors", "errors", reader)
    )
  }

  /**
   * Both keys are always written, items before errors.
   */
  override fun toJson(writer: JsonWriter, value: StartReturn.V2Items?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    successItemsAdapter.toJson(writer, value.items)
    writer.name("errors")
    errorItemsAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
