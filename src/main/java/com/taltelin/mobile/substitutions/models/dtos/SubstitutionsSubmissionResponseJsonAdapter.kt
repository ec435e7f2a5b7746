/*
 * Converts between JSON and SubstitutionsSubmissionResponse, a two-field value in which both
 * httpStatus and message may be null. fromJson decodes each field with a nullable adapter and
 * calls the constructor directly, with no mask and no reflection. toJson writes both fields back.
 */
package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SubstitutionsSubmissionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubstitutionsSubmissionResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("httpStatus", "message")

    /**
     * The boxed Integer type makes this adapter accept JSON null, so a null status becomes a
     * Kotlin null rather than an error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "httpStatus")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    /**
     * The capacity of 53 is 21 characters of prefix, 31 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("SubstitutionsSubmissionResponse").append(')')
    }

    /**
     * A field that is absent or JSON null stays null, and unknown keys are skipped.
     */
    override fun fromJson(reader: JsonReader): SubstitutionsSubmissionResponse {
        var httpStatus: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    httpStatus = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Both arguments are passed by name even when they are null, so any default on these
        // parameters is never used.
        return SubstitutionsSubmissionResponse(
            httpStatus = httpStatus,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value: SubstitutionsSubmissionResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("httpStatus")
        nullableIntAdapter.toJson(writer, value.httpStatus)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
