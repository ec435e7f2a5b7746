/*
 * Converts TipRateOrder values to and from JSON objects with five required fields. It reuses one
 * string adapter, one double adapter for all three amounts, and a list adapter whose elements go
 * through whatever adapter the Moshi instance resolves for TipRateItem. Reading gathers fields in
 * any order into nullable locals and calls the constructor directly, since every field must be
 * present. Writing emits all five fields in a fixed order.
 */
package com.taltelin.mobile.tiprate.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [com.squareup.moshi.JsonAdapter] for [TipRateOrder].
 */
public class TipRateOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TipRateOrder>() {
    /**
     * 34 is the exact length of the result: 21 prefix characters, 12 for the type name and 1 for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("TipRateOrder").append(')')
        }

    /**
     * Indices from selectName follow this order and select the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("fulfillmentId",
            "totalBeforeTip", "initialTip", "maximumTip", "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "fulfillmentId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
            emptySet(), "totalBeforeTip")

    /**
     * Types.newParameterizedType describes List<TipRateItem>, letting Moshi supply a collection
     * adapter that decodes each element as a TipRateItem.
     */
    private val listOfTipRateItemAdapter: JsonAdapter<List<TipRateItem>> =
            moshi.adapter<List<TipRateItem>>(Types.newParameterizedType(List::class.java,
            TipRateItem::class.java), emptySet(), "items")

    /**
     * An explicit JSON null for any field fails immediately, an absent field fails after
     * endObject, and unknown names are skipped. An empty items array is accepted as an empty list,
     * and a repeated name keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): TipRateOrder {
        var fulfillmentId: String? = null
        var totalBeforeTip: Double? = null
        var initialTip: Double? = null
        var maximumTip: Double? = null
        var items: List<TipRateItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    fulfillmentId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("fulfillmentId", "fulfillmentId", reader)
                }
                1 -> {
                    totalBeforeTip = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalBeforeTip", "totalBeforeTip", reader)
                }
                2 -> {
                    initialTip = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("initialTip", "initialTip", reader)
                }
                3 -> {
                    maximumTip = doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("maximumTip", "maximumTip", reader)
                }
                4 -> {
                    items = listOfTipRateItemAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        reader.endObject()
        // Missing fields are checked in argument order, so when several are absent the error names
        // fulfillmentId before the others.
        return TipRateOrder(
            fulfillmentId = fulfillmentId ?: throw Util.missingProperty("fulfillmentId",
                    "fulfillmentId", reader),
            totalBeforeTip = totalBeforeTip ?: throw Util.missingProperty("totalBeforeTip",
                    "totalBeforeTip", reader),
            initialTip = initialTip ?: throw Util.missingProperty("initialTip", "initialTip",
                    reader),
            maximumTip = maximumTip ?: throw Util.missingProperty("maximumTip", "maximumTip",
                    reader),
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * Fields are always written in declaration order; items is handed whole to the list adapter,
     * which writes each element through the adapter resolved for TipRateItem.
     */
    public override fun toJson(writer: JsonWriter, value: TipRateOrder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fulfillmentId")
        stringAdapter.toJson(writer, value.fulfillmentId)
        writer.name("totalBeforeTip")
        doubleAdapter.toJson(writer, value.totalBeforeTip)
        writer.name("initialTip")
        doubleAdapter.toJson(writer, value.initialTip)
        writer.name("maximumTip")
        doubleAdapter.toJson(writer, value.maximumTip)
        writer.name("items")
        listOfTipRateItemAdapter.toJson(writer, value.items)
        writer.endObject()
    }
}
