/*
 * Converts a JSON object with required displayName, id and type keys into OrganizationDetails and
 * back. Both string fields share one String adapter, while type uses an OrganizationType adapter,
 * each fetched from Moshi once. fromJson collects each field into a nullable local and skips
 * unknown keys, so all three must have appeared with non-null values by endObject. toJson writes
 * them in the fixed order displayName, id, type.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrganizationDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrganizationDetails>() {
  /**
   * Each name's position is the index selectName returns, matching the when branches 0, 1 and 2;
   * reordering this list without the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("displayName", "id", "type")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter<String>(String::class.java, emptySet(), "displayName")

  private val organizationTypeAdapter: JsonAdapter<OrganizationType> =
      moshi.adapter<OrganizationType>(OrganizationType::class.java, emptySet(), "type")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("OrganizationDetails").append(')') }

  override fun fromJson(reader: JsonReader): OrganizationDetails {
    reader.beginObject()
    var _displayName: String? = null
    var _id: String? = null
    var _type: OrganizationType? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          _displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "displayName", reader)
        }
        1 -> {
          _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          _type = organizationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "type", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so an object missing both id and type reports id first.
    return OrganizationDetails(
        displayName = _displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        id = _id ?: throw Util.missingProperty("id", "id", reader),
        type = _type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OrganizationDetails?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("displayName")
    stringAdapter.toJson(writer, value.displayName)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("type")
    organizationTypeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
