/*
 * Reads and writes VendorInboxAttachment as a JSON object with string "name" and "url" and integer
 * "size". One String adapter serves both text fields, and an Int adapter comes from the same Moshi
 * instance. fromJson gathers the fields into nullable locals in any key order and skips unknown
 * keys. It builds the object only after endObject, once all three fields have been seen.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VendorInboxAttachmentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VendorInboxAttachment>() {

    /**
     * The order sets the indices: selectName yields 0, 1 and 2 for name, url and size, matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "name", "url", "size")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "name")

    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter<Int>(Int::class.java, emptySet(), "size")

    override fun toString(): String = "GeneratedJsonAdapter(VendorInboxAttachment)"

    override fun fromJson(reader: JsonReader): VendorInboxAttachment {
        reader.beginObject()
        var name: String? = null
        var url: String? = null
        // Null here means the key has not been seen yet. A repeated key simply overwrites the
        // earlier value.
        var size: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("name", "name", reader)
                1 -> url = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("url", "url", reader)
                2 -> size = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("size", "size", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"name":"a","url":"b"} the loop ends with size still null, so this call throws
        // missingProperty for size.
        return VendorInboxAttachment(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
                size = size ?: throw Util.missingProperty("size", "size", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VendorInboxAttachment?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("size")
        intAdapter.toJson(writer, value_.size)
        writer.endObject()
    }
}
