/*
 * Moshi adapter that maps a JSON object holding a single sellers array to GetAllMessagesBody and
 * back. fromJson hands the array to a list-of-Conversation adapter built from a parameterized
 * type, ignores other keys, and rejects a null or missing sellers value. toJson writes the one
 * key.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for GetAllMessagesBody.kt to be updated every-time variable in the class gets updated
 */
class GetAllMessagesBodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetAllMessagesBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("sellers")

    /**
     * Types.newParameterizedType keeps the element type, so the list adapter decodes each entry as
     * a Conversation.
     */
    private val listOfConversationAdapter: JsonAdapter<List<Conversation>> =
        moshi.adapter<List<Conversation>>(
            Types.newParameterizedType(List::class.java, Conversation::class.java), emptySet(),
            "sellers")

    override fun fromJson(reader: JsonReader): GetAllMessagesBody {
        var sellers: List<Conversation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the sellers key is repeated, each array overwrites the last, so the final one
                // wins.
                0 -> sellers = listOfConversationAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "sellers", "sellers", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching this point without a sellers key throws a JsonDataException that names it.
        return GetAllMessagesBody(
            sellers ?: throw Util.missingProperty("sellers", "sellers", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetAllMessagesBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("sellers")
        listOfConversationAdapter.toJson(writer, value.sellers)
        writer.endObject()
    }

    /**
     * A capacity of 40 is the exact length of GeneratedJsonAdapter(GetAllMessagesBody).
     */
    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(").append("GetAllMessagesBody").append(')') }
}
