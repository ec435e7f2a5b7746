/*
 * Moshi adapter that turns a JSON object into a From and back. fromJson reads the keys in any
 * order by matching them against the options table and skips unknown keys. It records in a bit
 * mask whether the defaulted parameter was supplied, then calls the Kotlin default-argument
 * constructor, which is found by reflection once and cached. toJson writes all three keys in a
 * fixed order.
 */
package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GeneratedJsonAdapter for From.kt to be updated every-time variable in the class gets updated
 */
class FromJsonAdapter(
    moshi: Moshi
) : JsonAdapter<From>() {

    /**
     * The key order here fixes the indices that selectName returns: 0 for displayName, 1 for type,
     * 2 for organizationDetails.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("displayName", "type",
            "organizationDetails")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "displayName")

    private val fromTypeAdapter: JsonAdapter<FromType> =
            moshi.adapter<FromType>(FromType::class.java, emptySet(), "type")

    private val nullableOrganizationDetailsAdapter: JsonAdapter<OrganizationDetails?> =
            moshi.adapter<OrganizationDetails?>(OrganizationDetails::class.java, emptySet(),
                    "organizationDetails")

    /**
     * A capacity of 26 equals the length of GeneratedJsonAdapter(From).
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("From").append(')') }

    @Volatile
    private var constructorRef: Constructor<From>? = null

    override fun fromJson(reader: JsonReader): From {
        var displayName: String? = null
        var type: FromType? = null
        var organizationDetails: OrganizationDetails? = null
        // Bit 2 cleared once organizationDetails is present, so the default is skipped
        var mask1 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key is rejected here at once, while a missing key is
                // caught only after the loop; a repeated key keeps its last value.
                0 -> displayName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
                                "displayName", reader)
                1 -> type = fromTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                2 -> {
                    organizationDetails = nullableOrganizationDetailsAdapter.fromJson(reader)
                    // For example, -1 and ~4 gives -5, so the constructor takes the parsed value,
                    // even an explicit null, instead of the default.
                    mask1 = mask1 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructorRef = this.constructorRef
                ?: From::class.java.getDeclaredConstructor(String::class.java,
                        FromType::class.java, OrganizationDetails::class.java, Int::class
                        .javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing Int is the default mask and the final null fills the marker parameter; a
        // missing required key throws here and names the JSON key.
        return localConstructorRef.newInstance(
                displayName ?: throw Util.missingProperty("displayName", "displayName", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                organizationDetails,
                mask1,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value: From?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("displayName")
        stringAdapter.toJson(writer, value.displayName)

        writer.name("type")
        fromTypeAdapter.toJson(writer, value.type)

        writer.name("organizationDetails")
        nullableOrganizationDetailsAdapter.toJson(writer, value.organizationDetails)
        writer.endObject()
    }
}
