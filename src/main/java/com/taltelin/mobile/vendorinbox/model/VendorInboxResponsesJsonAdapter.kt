/*
 * Converts VendorInboxResponses to and from a JSON object with two string fields, messageId and
 * threadId. fromJson matches names against the prepared options and reads each value through the
 * shared string adapter. It builds the object only after the closing brace. toJson writes the same
 * two names in a fixed order.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VendorInboxResponsesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VendorInboxResponses>() {
    /**
     * selectName returns 0 for messageId and 1 for threadId, so the order of these names must
     * match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messageId", "threadId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "messageId")

    override fun toString(): String = "GeneratedJsonAdapter(${"VendorInboxResponses"})"

    override fun fromJson(reader: JsonReader): VendorInboxResponses {
        reader.beginObject()
        var messageId: String? = null
        var threadId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails at once, while a key that never appears is caught
                // only after endObject.
                0 -> messageId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("messageId", "messageId", reader)
                1 -> threadId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("threadId", "threadId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read is kept.
        return VendorInboxResponses(
                messageId = messageId ?: throw Util.missingProperty("messageId", "messageId", reader),
                threadId = threadId ?: throw Util.missingProperty("threadId", "threadId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VendorInboxResponses?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("messageId")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("threadId")
        stringAdapter.toJson(writer, value.threadId)
        writer.endObject()
    }
}
