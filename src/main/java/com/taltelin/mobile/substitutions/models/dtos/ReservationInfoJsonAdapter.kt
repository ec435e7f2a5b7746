/*
 * Converts ReservationInfo to and from a JSON object with four required keys: three timestamps and
 * a store id. The three time values share one ZonedDateTime adapter chosen by the DateString
 * qualifier, and the store id uses a plain String adapter; both adapters are fetched from the
 * Moshi instance once, at construction. fromJson collects values into local nullables, then checks
 * that all four were seen before building the object, while toJson writes the same keys in fixed
 * order.
 */
package com.taltelin.mobile.substitutions.models.dtos

import com.taltelin.mobile.typeadapters.DateString
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import org.threeten.bp.ZonedDateTime

class ReservationInfoJsonAdapter(

    moshi: Moshi
) : JsonAdapter<ReservationInfo>() {
    /**
     * Key order sets the indices that selectName returns, so the when branches in fromJson must
     * use the same order: 0 is pickupBeginTime and 3 is storeId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pickupBeginTime", "pickupEndTime", "responseTimeout", "storeId"
    )

    /**
     * The annotation sits on this field so that getFieldJsonQualifierAnnotations can read it back
     * by the field name and ask Moshi for the DateString-qualified ZonedDateTime adapter; renaming
     * the field without updating the string breaks that lookup.
     */
    @field:DateString
    private val zonedDateTimeAtDateStringAdapter: JsonAdapter<ZonedDateTime> =
        moshi.adapter(
            ZonedDateTime::class.java,
            Types.getFieldJsonQualifierAnnotations(
                ReservationInfoJsonAdapter::class.java,
                "zonedDateTimeAtDateStringAdapter"
            ),
            "pickupBeginTime"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    override fun toString(): String {
        // Capacity 37 is the exact result length: 21 characters for the prefix, 15 for
        // ReservationInfo and 1 for the closing parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("ReservationInfo").append(')')
        }
    }

    /**
     * A key that is present but null fails at once with unexpectedNull, while a key that is absent
     * fails with missingProperty after the object is read. If a key repeats, the later value
     * replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): ReservationInfo {
        reader.beginObject()
        var pickupBeginTime: ZonedDateTime? = null
        var pickupEndTime: ZonedDateTime? = null
        var responseTimeout: ZonedDateTime? = null
        var storeId: String? = null
        while (reader.hasNext()) {
            // A result of -1 means the key is not in options; its name and value are skipped so
            // that extra server fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> {
                    pickupBeginTime = zonedDateTimeAtDateStringAdapter.fromJson(reader)
                    if (pickupBeginTime == null) {
                        throw Util.unexpectedNull(
                            "pickupBeginTime",
                            "pickupBeginTime",
                            reader
                        )
                    }
                }
                1 -> {
                    pickupEndTime = zonedDateTimeAtDateStringAdapter.fromJson(reader)
                    if (pickupEndTime == null) {
                        throw Util.unexpectedNull("pickupEndTime", "pickupEndTime", reader)
                    }
                }
                2 -> {
                    responseTimeout = zonedDateTimeAtDateStringAdapter.fromJson(reader)
                    if (responseTimeout == null) {
                        throw Util.unexpectedNull(
                            "responseTimeout",
                            "responseTimeout",
                            reader
                        )
                    }
                }
                3 -> storeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "storeId",
                    "storeId",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must run before the missing-key checks so that the reader is past the closing
        // brace when the error path is reported.
        reader.endObject()
        if (pickupBeginTime == null) {
            throw Util.missingProperty("pickupBeginTime", "pickupBeginTime", reader)
        }
        if (pickupEndTime == null) {
            throw Util.missingProperty("pickupEndTime", "pickupEndTime", reader)
        }
        if (responseTimeout == null) {
            throw Util.missingProperty("responseTimeout", "responseTimeout", reader)
        }
        if (storeId == null) {
            throw Util.missingProperty("storeId", "storeId", reader)
        }
        // By this point each local is known to be non-null, so Kotlin smart casts let them pass as
        // non-null constructor arguments.
        return ReservationInfo(
            pickupBeginTime = pickupBeginTime,
            pickupEndTime = pickupEndTime,
            responseTimeout = responseTimeout,
            storeId = storeId
        )
    }

    /**
     * A null value throws because this adapter only writes objects; callers that need a JSON null
     * must use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: ReservationInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pickupBeginTime")
        zonedDateTimeAtDateStringAdapter.toJson(writer, value.pickupBeginTime)
        writer.name("pickupEndTime")
        zonedDateTimeAtDateStringAdapter.toJson(writer, value.pickupEndTime)
        writer.name("responseTimeout")
        zonedDateTimeAtDateStringAdapter.toJson(writer, value.responseTimeout)
        writer.name("storeId")
        stringAdapter.toJson(writer, value.storeId)
        writer.endObject()
    }
}
