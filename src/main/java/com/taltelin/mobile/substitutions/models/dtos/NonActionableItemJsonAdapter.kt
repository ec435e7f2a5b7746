/*
 * Converts NonActionableItem to and from JSON with four keys and no isAccepted. fromJson gathers
 * the known keys into locals and checks orderedUpc, orderedQuantity and fulfilled after the object
 * closes, while toJson writes all four. Moshi finds this class by its name and its Moshi
 * constructor, because the data class is marked @JsonClass(generateAdapter = true).
 */
package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a NonActionableItem. subItems keeps its default when the answer leaves it
 * out; keys not listed in options are ignored on read.
 */
class NonActionableItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NonActionableItem>() {

    /**
     * Indices 0 to 3 in fromJson follow this order. isAccepted is not listed, so an incoming
     * isAccepted key is dropped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderedUpc", "orderedQuantity", "fulfilled", "subItems"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderedUpc")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "orderedQuantity")

    private val listOfSubItemAdapter: JsonAdapter<List<SubItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubItem::class.java), emptySet(), "subItems")

    override fun toString(): String = "GeneratedJsonAdapter(NonActionableItem)"

    /**
     * Example: {"orderedUpc":"b","orderedQuantity":3,"fulfilled":0} yields an item with an empty
     * subItems list. A null for any listed key fails the read.
     */
    override fun fromJson(reader: JsonReader): NonActionableItem {
        var orderedUpc: String? = null
        var orderedQuantity: Int? = null
        var fulfilled: Int? = null
        var subItems: List<SubItem> = emptyList()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderedUpc = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderedUpc", "orderedUpc", reader)
                1 -> orderedQuantity = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderedQuantity", "orderedQuantity", reader)
                2 -> fulfilled = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fulfilled", "fulfilled", reader)
                3 -> subItems = listOfSubItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subItems", "subItems", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value of the skipped name, including any nested
                    // object or array.
                    reader.skipValue()
                }
            }
        }
        // The missing-key checks below run only after endObject, so the whole object is consumed
        // before a missingProperty exception reports the reader's path.
        reader.endObject()
        return NonActionableItem(
            orderedUpc = orderedUpc ?: throw Util.missingProperty("orderedUpc", "orderedUpc", reader),
            orderedQuantity = orderedQuantity
                ?: throw Util.missingProperty("orderedQuantity", "orderedQuantity", reader),
            fulfilled = fulfilled ?: throw Util.missingProperty("fulfilled", "fulfilled", reader),
            subItems = subItems
        )
    }

    override fun toJson(writer: JsonWriter, value: NonActionableItem?) {
        // A null item is rejected here, so a nullable position needs this adapter wrapped with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderedUpc")
        stringAdapter.toJson(writer, value.orderedUpc)
        writer.name("orderedQuantity")
        intAdapter.toJson(writer, value.orderedQuantity)
        writer.name("fulfilled")
        intAdapter.toJson(writer, value.fulfilled)
        writer.name("subItems")
        listOfSubItemAdapter.toJson(writer, value.subItems)
        writer.endObject()
    }
}
