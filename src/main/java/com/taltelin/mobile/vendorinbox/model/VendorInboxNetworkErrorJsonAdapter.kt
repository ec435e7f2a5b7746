/*
 * Reads and writes VendorInboxNetworkError JSON with Moshi. fromJson accepts the three keys in any
 * order and skips unknown ones. It rejects a JSON null for any field, and a missing field once the
 * object ends, then calls the data class constructor directly because no field has a default.
 * toJson writes code, reason and datetime in that order, with datetime going through the qualified
 * date adapter.
 */
package com.taltelin.mobile.vendorinbox.model

import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.LocalDateTime

public class VendorInboxNetworkErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VendorInboxNetworkError>() {
    /**
     * Positions 0..2 here are the indices fromJson's when branches match, so the order must stay
     * in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "reason", "datetime")

    /**
     * One string adapter serves both code and reason.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "code")

    @V3Date
    private val localDateTimeAtV3DateAdapter: JsonAdapter<LocalDateTime> =
        moshi.adapter(LocalDateTime::class.java, Types.getFieldJsonQualifierAnnotations(javaClass,
        "localDateTimeAtV3DateAdapter"), "datetime")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(")
        append("VendorInboxNetworkError")
        append(')')
    }

    override fun fromJson(reader: JsonReader): VendorInboxNetworkError {
        var code: String? = null
        var reason: String? = null
        var datetime: LocalDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code",
                    "code", reader)
                1 -> reason = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("reason", "reason", reader)
                2 -> datetime = localDateTimeAtV3DateAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("datetime", "datetime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing checks run in parameter order, so with code and reason both absent the error
        // names code.
        return VendorInboxNetworkError(
            code = code ?: throw Util.missingProperty("code", "code", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            datetime = datetime ?: throw Util.missingProperty("datetime", "datetime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: VendorInboxNetworkError?) {
        // A null value is rejected; wrap with nullSafe to write JSON null.
        val nonNullValue = value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, nonNullValue.code)
        writer.name("reason")
        stringAdapter.toJson(writer, nonNullValue.reason)
        writer.name("datetime")
        localDateTimeAtV3DateAdapter.toJson(writer, nonNullValue.datetime)
        writer.endObject()
    }
}
