/*
 * Converts SubstitutionsSubmission to and from JSON. orderId is read and written as a string, and
 * actionableItems as a list whose elements go through the ActionableItem adapter that Moshi
 * supplies. Both keys are required on read, and toJson writes them in that order.
 */
package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Reads and writes a SubstitutionsSubmission, the customer's answers as they are sent.
 */
class SubstitutionsSubmissionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubstitutionsSubmission>() {

    /**
     * Index 0 in fromJson is orderId and index 1 is actionableItems, matching this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId", "actionableItems")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "orderId")

    private val listOfActionableItemAdapter: JsonAdapter<List<ActionableItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActionableItem::class.java), emptySet(), "actionableItems")

    override fun toString(): String = "GeneratedJsonAdapter(SubstitutionsSubmission)"

    /**
     * An empty actionableItems array is accepted and gives an empty list. A missing or null one
     * fails the read, unlike the defaulted lists of the order.
     */
    override fun fromJson(reader: JsonReader): SubstitutionsSubmission {
        var orderId: String? = null
        var actionableItems: List<ActionableItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> orderId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("orderId", "orderId", reader)
                1 -> actionableItems = listOfActionableItemAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("actionableItems", "actionableItems", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubstitutionsSubmission(
            orderId = orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            actionableItems = actionableItems
                ?: throw Util.missingProperty("actionableItems", "actionableItems", reader)
        )
    }

    /**
     * Writes the pair that sendSubmissions builds: the order's id and its actionable items, each
     * carrying its isAccepted choice.
     */
    override fun toJson(writer: JsonWriter, value: SubstitutionsSubmission?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("actionableItems")
        listOfActionableItemAdapter.toJson(writer, value.actionableItems)
        writer.endObject()
    }
}
