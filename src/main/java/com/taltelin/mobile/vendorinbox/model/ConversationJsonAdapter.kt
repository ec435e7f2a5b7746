/*
 * Converts a Conversation to and from JSON by hand, matching field names through one Options table
 * and handing each value to an adapter obtained from Moshi. fromJson collects the fields into
 * nullable locals in any order and skips unknown names. It builds the Conversation only after the
 * object closes, so a missing or null field fails with a Moshi exception that names it. toJson
 * writes the three fields in a fixed order and rejects a null Conversation.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ConversationJsonAdapter(moshi: Moshi) : JsonAdapter<Conversation>() {
    /**
     * The order of names here must match the when branches in fromJson: 0, 1 and 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("logisticOrderNumber", "seller",
        "messages")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "logisticOrderNumber")

    private val sellerAdapter: JsonAdapter<Seller> = moshi.adapter(Seller::class.java, emptySet(),
        "seller")

    private val listOfVendorInboxMessageAdapter: JsonAdapter<List<VendorInboxMessage>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VendorInboxMessage::class.java),
            emptySet(), "messages")

    /**
     * The capacity of 34 only presizes the builder; the result is
     * GeneratedJsonAdapter(Conversation).
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Conversation").append(')')
    }

    override fun fromJson(reader: JsonReader): Conversation {
        var logisticOrderNumber: String? = null
        var seller: Seller? = null
        var messages: List<VendorInboxMessage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options; for example, an extra "id" key is
            // skipped along with its value.
            when (reader.selectName(options)) {
                0 -> logisticOrderNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logisticOrderNumber", "logisticOrderNumber", reader)
                1 -> seller = sellerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("seller", "seller", reader)
                2 -> messages = listOfVendorInboxMessageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messages", "messages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run only after the whole object is read, so a repeated key overwrites its
        // earlier value and the last one wins.
        return Conversation(
            logisticOrderNumber = logisticOrderNumber
                ?: throw Util.missingProperty("logisticOrderNumber", "logisticOrderNumber", reader),
            seller = seller ?: throw Util.missingProperty("seller", "seller", reader),
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Conversation?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logisticOrderNumber")
        stringAdapter.toJson(writer, value.logisticOrderNumber)
        writer.name("seller")
        sellerAdapter.toJson(writer, value.seller)
        writer.name("messages")
        listOfVendorInboxMessageAdapter.toJson(writer, value.messages)
        writer.endObject()
    }
}
