/*
 * Converts ActionableItem to and from JSON. fromJson collects each known key into a local and
 * checks the three required keys after the object closes. toJson writes every field back. The
 * options list and the numbered branches of fromJson share one order. The nested subItems list
 * goes through a List<SubItem> adapter that Moshi supplies. Moshi finds this class for
 * ActionableItem by its name and its Moshi constructor, because the data class is marked
 * @JsonClass(generateAdapter = true).
 */
package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes an ActionableItem. isAccepted and subItems keep their defaults when the
 * answer leaves them out; keys not listed in options are ignored on read.
 */
class ActionableItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActionableItem>() {

    /**
     * Each key's position here is the number its branch in fromJson matches, so reordering or
     * inserting a key shifts both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderedUpc", "orderedQuantity", "fulfilled", "isAccepted", "subItems"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderedUpc")

    /**
     * This one adapter reads and writes both orderedQuantity and fulfilled.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "orderedQuantity")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isAccepted")

    private val listOfSubItemAdapter: JsonAdapter<List<SubItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SubItem::class.java), emptySet(), "subItems")

    override fun toString(): String = "GeneratedJsonAdapter(ActionableItem)"

    /**
     * Example: {"orderedUpc":"a","orderedQuantity":2,"fulfilled":0} gives isAccepted true and an
     * empty subItems list. A repeated key keeps its last value, and a null read for any listed key
     * fails the read instead of falling back to a default.
     */
    override fun fromJson(reader: JsonReader): ActionableItem {
        var orderedUpc: String? = null
        var orderedQuantity: Int? = null
        var fulfilled: Int? = null
        var isAccepted = true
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
                3 -> isAccepted = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isAccepted", "isAccepted", reader)
                4 -> subItems = listOfSubItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subItems", "subItems", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required keys are checked only after the whole object is consumed, so an object without
        // fulfilled fails here with missingProperty's exception.
        reader.endObject()
        return ActionableItem(
            orderedUpc = orderedUpc ?: throw Util.missingProperty("orderedUpc", "orderedUpc", reader),
            orderedQuantity = orderedQuantity
                ?: throw Util.missingProperty("orderedQuantity", "orderedQuantity", reader),
            fulfilled = fulfilled ?: throw Util.missingProperty("fulfilled", "fulfilled", reader),
            isAccepted = isAccepted,
            subItems = subItems
        )
    }

    override fun toJson(writer: JsonWriter, value: ActionableItem?) {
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
        writer.name("isAccepted")
        // isAccepted is always written, so the choice that markAccepted sets in the view model
        // travels with each item.
        booleanAdapter.toJson(writer, value.isAccepted)
        writer.name("subItems")
        listOfSubItemAdapter.toJson(writer, value.subItems)
        writer.endObject()
    }
}
