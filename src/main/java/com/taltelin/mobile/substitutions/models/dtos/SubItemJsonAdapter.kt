/*
 * Converts SubItem to and from a JSON object with five keys, where only substitutedQuantity
 * rejects an explicit null. fromJson records which keys appeared in a bit mask and passes that
 * mask to the Kotlin defaults constructor, so absent keys take the defaults declared in SubItem.
 * That constructor is found by reflection on first use and cached in a volatile field. toJson
 * always writes all five keys, including null values.
 */
package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubItem>() {
    /**
     * selectName returns these positions, 0 to 4, and each position owns bit n of mask0 in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "subupc",
        "substitutedQuantity",
        "subMultiple",
        "outOfStock",
        "isAccepted"
    )

    /**
     * The nullable adapter lets an explicit JSON null reach SubItem as null. This differs from an
     * absent key, which leaves the bit set and so takes the declared default.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "subupc"
        )

    /**
     * This adapter returns Int?, so a JSON null arrives as null and is turned into an
     * unexpectedNull error in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "substitutedQuantity")

    /**
     * subMultiple and isAccepted both use this one Boolean? adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "subMultiple"
        )

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "outOfStock")

    @Volatile
    private var constructorRef: Constructor<SubItem>? = null

    override fun toString(): String {
        // Capacity 29 matches the result: 21 characters for the prefix, 7 for SubItem and 1 for
        // the closing parenthesis.
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("SubItem").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): SubItem {
        var subupc: String? = null
        var substitutedQuantity = 0
        var subMultiple: Boolean? = null
        var outOfStock: Int? = null
        var isAccepted: Boolean? = null
        // All bits start set, which means use the default. Each key that is read clears its bit.
        // For example, reading only subupc and outOfStock clears bits 0 and 3, which gives
        // 0xfffffff6; substitutedQuantity, subMultiple and isAccepted then take their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subupc = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // 0 serves only as a placeholder. If the key is absent, bit 1 stays set and
                    // the constructor uses the declared default instead.
                    substitutedQuantity =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "substitutedQuantity",
                            "substitutedQuantity",
                            reader
                        )
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subMultiple = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    outOfStock = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isAccepted = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The parameter types must match the synthetic constructor exactly: the five properties,
        // then the Int mask, then the marker. Any change to SubItem's parameter list must be
        // mirrored here and in newInstance.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<SubItem> = this.constructorRef ?: SubItem::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Boolean::class.javaObjectType,
            Int::class.javaObjectType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .also { this.constructorRef = it }
        val constructor = localConstructor

        // The arguments follow the declared parameter order, with mask0 telling the constructor
        // which of the first five to ignore. The marker argument is always passed as null.
        return constructor.newInstance(
            subupc,
            substitutedQuantity,
            subMultiple,
            outOfStock,
            isAccepted,
            mask0,
            /*DefaultConstructorMarker*/null
        )
    }

    /**
     * Every property is written, even null ones; whether a null is written as a JSON null depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: SubItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subupc")
        nullableStringAdapter.toJson(writer, value.subupc)
        writer.name("substitutedQuantity")
        intAdapter.toJson(writer, value.substitutedQuantity)
        writer.name("subMultiple")
        nullableBooleanAdapter.toJson(writer, value.subMultiple)
        writer.name("outOfStock")
        nullableIntAdapter.toJson(writer, value.outOfStock)
        writer.name("isAccepted")
        nullableBooleanAdapter.toJson(writer, value.isAccepted)
        writer.endObject()
    }
}
