/*
 * Converts Sellers to and from a JSON object through Moshi, handing each property to an adapter
 * for its type that is fetched once from the given Moshi in the constructor. fromJson reads the
 * keys in any order into nullable locals and builds Sellers only after the object is closed, while
 * toJson writes the four keys in a fixed order.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SellersJsonAdapter(moshi: Moshi) : JsonAdapter<Sellers>() {
    /**
     * The position of each name here is the index that selectName returns, and it must match the
     * branches 0 to 3 in fromJson; reordering the names would route values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messages", "logisticOrderNumber", "seller",
            "errors")

    private val listOfVendorInboxMessageAdapter: JsonAdapter<List<VendorInboxMessage>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VendorInboxMessage::class.java), emptySet(),
                    "messages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "logisticOrderNumber")

    private val sellerAdapter: JsonAdapter<Seller> = moshi.adapter(Seller::class.java, emptySet(), "seller")

    /**
     * The adapter type is nullable because errors is the only property that accepts a JSON null.
     */
    private val nullableListOfVendorInboxNetworkErrorAdapter: JsonAdapter<List<VendorInboxNetworkError>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, VendorInboxNetworkError::class.java),
                    emptySet(), "errors")

    override fun toString(): String = "GeneratedJsonAdapter(Sellers)"
    override fun fromJson(reader: JsonReader): Sellers {
        reader.beginObject()
        var messages: List<VendorInboxMessage>? = null
        var logisticOrderNumber: String? = null
        var seller: Seller? = null
        var errors: List<VendorInboxNetworkError>? = null
        while (reader.hasNext()) {
            // A name not in options yields -1, so a key such as "extra" is skipped together with
            // its value and parsing continues.
            when (reader.selectName(options)) {
                // An explicit null for a required key fails at once, while a key that is absent is
                // caught only after the loop.
                0 -> messages = listOfVendorInboxMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages",
                        "messages", reader)
                1 -> logisticOrderNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "logisticOrderNumber", "logisticOrderNumber", reader)
                2 -> seller = sellerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seller", "seller", reader)
                // errors stays null both when the key is absent and when its value is null.
                3 -> errors = nullableListOfVendorInboxNetworkErrorAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each required key that never appeared fails here; if a key repeats, the last value read
        // wins because each branch overwrites its local.
        return Sellers(
                messages = messages ?: throw Util.missingProperty("messages", "messages", reader),
                logisticOrderNumber = logisticOrderNumber ?: throw Util.missingProperty("logisticOrderNumber",
                        "logisticOrderNumber", reader),
                seller = seller ?: throw Util.missingProperty("seller", "seller", reader),
                errors = errors
        )
    }

    override fun toJson(writer: JsonWriter, value: Sellers?) {
        // A null Sellers cannot be written as an object, so callers must wrap this adapter in
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        listOfVendorInboxMessageAdapter.toJson(writer, value.messages)
        writer.name("logisticOrderNumber")
        stringAdapter.toJson(writer, value.logisticOrderNumber)
        writer.name("seller")
        sellerAdapter.toJson(writer, value.seller)
        writer.name("errors")
        // errors is written even when it is null; whether that appears as "errors": null or is
        // left out depends on the writer's serializeNulls setting.
        nullableListOfVendorInboxNetworkErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}
