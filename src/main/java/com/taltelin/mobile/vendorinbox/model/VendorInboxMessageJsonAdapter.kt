/*
 * Converts VendorInboxMessage to and from JSON with Moshi, passing each field to a type-specific
 * adapter that is looked up once when this adapter is built. fromJson reads keys in any order into
 * nullable locals and records in a bit mask which optional fields appeared. It then builds the
 * message through a cached reflective constructor, which fills in Kotlin defaults for the optional
 * fields that were absent. dateCreated, body and from are required, while id, sendState and
 * attachments may be left out. toJson writes all six fields in a fixed order.
 */
package com.taltelin.mobile.vendorinbox.model

import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.LocalDateTime

internal class VendorInboxMessageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VendorInboxMessage>() {
    /**
     * Positions in this list are the indices 0..5 that fromJson matches, so reordering the names
     * without updating the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dateCreated", "body", "from", "id",
        "sendState", "attachments")

    @V3Date
    private val localDateTimeAtV3DateAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
        "localDateTimeAtV3DateAdapter"), "dateCreated")

    /**
     * One adapter serves both body and id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "body")

    private val fromAdapter: JsonAdapter<From> = moshi.adapter(From::class.java, emptySet(), "from")

    private val sendMessageStateAdapter: JsonAdapter<SendMessageState> =
        moshi.adapter(SendMessageState::class.java, emptySet(), "sendState")

    private val nullableListOfVendorInboxAttachmentAdapter:
            JsonAdapter<List<VendorInboxAttachment>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VendorInboxAttachment::class.java),
            emptySet(), "attachments")

    @Volatile
    private var constructorRef: Constructor<VendorInboxMessage>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("VendorInboxMessage")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VendorInboxMessage {
        var dateCreated: LocalDateTime? = null
        var body: String? = null
        var from: From? = null
        var id: String? = null
        var sendState: SendMessageState? = null
        var attachments: List<VendorInboxAttachment>? = null
        // Starts with every bit set, and each set bit tells the constructor to use that
        // parameter's default; for JSON carrying only id, -1 and 0xfffffff7 leaves bit 3 clear, so
        // id is passed and sendState and attachments take defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws at once, before the object is finished.
                0 -> dateCreated = localDateTimeAtV3DateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dateCreated", "dateCreated", reader)
                1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                    "body", reader)
                2 -> from = fromAdapter.fromJson(reader) ?: throw Util.unexpectedNull("from",
                    "from", reader)
                3 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    // Clear bit 3: id was given, so its default is not used.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    sendState = sendMessageStateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sendState", "sendState",
                        reader)
                    // Clear bit 4: sendState was given, so its default is not used.
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // A JSON null is accepted here and still clears bit 5, so the message gets
                    // null rather than the default list.
                    attachments = nullableListOfVendorInboxAttachmentAdapter.fromJson(reader)
                    // Clear bit 5: attachments was given, so its default is not used.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Looks up Kotlin's default-arguments constructor: the six field types, then the Int mask,
        // then the marker, whose bit positions follow parameter order.
        val localConstructor: Constructor<VendorInboxMessage> = constructorRef ?:
                VendorInboxMessage::class.java.getDeclaredConstructor(LocalDateTime::class.java,
                    String::class.java, From::class.java, String::class.java,
                    SendMessageState::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Required fields that never appeared throw here, and the final null fills the marker
        // parameter.
        val result = localConstructor.newInstance(
            dateCreated ?: throw Util.missingProperty("dateCreated", "dateCreated", reader),
            body ?: throw Util.missingProperty("body", "body", reader), from ?:
            throw Util.missingProperty("from", "from", reader),
            id,
            sendState,
            attachments,
            mask0,
            null
        )
        return result
    }

    override fun toJson(writer: JsonWriter, value: VendorInboxMessage?) {
        // A null value is rejected; callers wanting null output wrap this adapter with nullSafe.
        val nonNullValue = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("dateCreated")
        localDateTimeAtV3DateAdapter.toJson(writer, nonNullValue.dateCreated)
        writer.name("body")
        stringAdapter.toJson(writer, nonNullValue.body)
        writer.name("from")
        fromAdapter.toJson(writer, nonNullValue.from)
        // All six names are written every time, the optional ones included.
        writer.name("id")
        stringAdapter.toJson(writer, nonNullValue.id)
        writer.name("sendState")
        sendMessageStateAdapter.toJson(writer, nonNullValue.sendState)
        writer.name("attachments")
        nullableListOfVendorInboxAttachmentAdapter.toJson(writer, nonNullValue.attachments)
        writer.endObject()
    }
}
