/*
 * Converts StartReturn.ErrorItem to and from JSON with Moshi. Reading walks the object and matches
 * names against a fixed options list, and it skips any unknown field. Writing always emits the
 * single sellerId field through a nullable string adapter.
 */
package com.taltelin.mobile.returns.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StartReturn_ErrorItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StartReturn.ErrorItem>() {
  /**
   * Index 0 here matches branch 0 in fromJson, so adding a name means adding a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sellerId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sellerId")

  /**
   * The capacity 43 equals the length of the text that is built.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("StartReturn.ErrorItem").append(')') }

  public override fun fromJson(reader: JsonReader): StartReturn.ErrorItem {
    // This stays null when the key is missing or holds JSON null.
    var sellerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If the key appears twice, the later value wins.
        0 -> sellerId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartReturn.ErrorItem(
        sellerId = sellerId
    )
  }

  public override fun toJson(writer: JsonWriter, value: StartReturn.ErrorItem?) {
    // A null item is rejected, so callers that may pass null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sellerId")
    // A null sellerId is written as a null value, and the writer's serializeNulls setting decides
    // whether the key appears at all.
    nullableStringAdapter.toJson(writer, value.sellerId)
    writer.endObject()
  }
}
