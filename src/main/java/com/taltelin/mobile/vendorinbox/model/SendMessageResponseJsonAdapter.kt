/*
 * Converts between JSON objects and SendMessageResponse by handing the one required "messages"
 * field to a VendorInboxResponses adapter taken from the Moshi instance at construction. Reading
 * skips unknown keys and throws if "messages" is null or absent. Writing rejects a null response
 * and emits a single "messages" key.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendMessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendMessageResponse>() {

    /**
     * selectName returns index 0 for "messages" and -1 for any other key, which is what the
     * branches in fromJson switch on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    private val vendorInboxResponsesAdapter: JsonAdapter<VendorInboxResponses> =
        moshi.adapter<VendorInboxResponses>(
            VendorInboxResponses::class.java, emptySet(), "messages"
        )

    override fun toString(): String = "GeneratedJsonAdapter(SendMessageResponse)"

    override fun fromJson(reader: JsonReader): SendMessageResponse {
        reader.beginObject()
        var messages: VendorInboxResponses? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null throws here straight away, so an explicit null and a missing key
                // raise different errors.
                0 -> messages = vendorInboxResponsesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "messages", "messages", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SendMessageResponse(
            messages = messages ?: throw Util.missingProperty("messages", "messages", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SendMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messages")
        vendorInboxResponsesAdapter.toJson(writer, value_.messages)
        writer.endObject()
    }
}
