/*
 * Converts between JSON objects and UpcDetail, which has three optional string fields. fromJson
 * reads each field with one nullable String adapter and records which keys appeared in a bit mask.
 * It then builds the result through the class's reflective defaults constructor, which is cached
 * after the first lookup. Absent fields take their constructor defaults, while fields given as
 * JSON null are set to null.
 */
package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpcDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpcDetail>() {

    private val options: JsonReader.Options = JsonReader.Options.of("customerFacingSize",
        "description", "imageUri")

    /**
     * One nullable String adapter serves all three fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customerFacingSize")

    @Volatile
    private var constructorRef: Constructor<UpcDetail>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("UpcDetail").append(')')
    }

    override fun fromJson(reader: JsonReader): UpcDetail {
        var customerFacingSize: String? = null
        var description: String? = null
        var imageUri: String? = null
        // Bits 0, 1 and 2 belong to customerFacingSize, description and imageUri. For example, if
        // only description is present, the mask becomes -1 and 0xfffffffd, which is -3, so bits 0
        // and 2 stay set and those two fields take their defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The bit is cleared even when the value read is JSON null, so an explicit
                    // null overrides the default, while an absent key keeps it.
                    customerFacingSize = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    imageUri = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor: Constructor<UpcDetail> =
            this.constructorRef ?: UpcDetail::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments follow the getDeclaredConstructor parameter types: the three strings, the
        // mask, and null in the marker slot.
        return localConstructor.newInstance(
            customerFacingSize,
            description,
            imageUri,
            mask,
            null,
        )
    }

    /**
     * Writes all three names in a fixed order. A null top-level value throws.
     */
    override fun toJson(writer: JsonWriter, value: UpcDetail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("customerFacingSize")
        nullableStringAdapter.toJson(writer, value.customerFacingSize)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("imageUri")
        nullableStringAdapter.toJson(writer, value.imageUri)
        writer.endObject()
    }
}
