/*
 * Converts TipRateItem values to and from JSON objects with ten named fields, passing each value
 * to a string, int, boolean or nullable-string adapter obtained once from the Moshi instance.
 * Reading accepts fields in any order and collects them in local variables. It also tracks in a
 * bit mask which of hasProblem, problemString and problemIndex appeared, then builds the item
 * through a cached, reflectively found constructor that takes that mask. Writing emits all ten
 * fields in a fixed order.
 */
package com.taltelin.mobile.tiprate.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [com.squareup.moshi.JsonAdapter] for [TipRateItem].
 */
public class TipRateItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TipRateItem>() {
    /**
     * 33 is the exact length of the result: 21 characters of prefix, 11 for the type name and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("TipRateItem").append(')')
        }

    /**
     * selectName returns a name's position in this list, so reordering the list means renumbering
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("upc",
            "imageUrl", "description", "customerFacingSize", "quantity", "isSubstitution",
            "originalUpc", "hasProblem", "problemString", "problemIndex")

    /**
     * Shared by all five non-null string fields, just as intAdapter and booleanAdapter each serve
     * two fields, so the name argument does not tie an adapter to one field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "upc")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
            "quantity")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isSubstitution")

    /**
     * Used only for originalUpc, the one field whose JSON null is kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "originalUpc")

    /**
     * Filled on the first fromJson call; concurrent first calls may each look the constructor up
     * and store it, and volatile makes the stored reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<TipRateItem>? = null

    /**
     * A JSON null for a non-null field fails at once via unexpectedNull, while an absent required
     * field fails only after endObject via missingProperty; a repeated name keeps its last value.
     * The initial false and 0 fill primitive slots when those names never appear.
     */
    override fun fromJson(reader: JsonReader): TipRateItem { var upc: String? = null
        var imageUrl: String? = null
        var description: String? = null
        var customerFacingSize: String? = null
        var quantity: Int? = null
        var isSubstitution: Boolean? = null
        var originalUpc: String? = null
        var localHasProblem: Boolean? = false
        var problemString: String? = null
        var problemIndex: Int? = 0
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    upc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("upc", "upc",
                        reader)
                }
                1 -> {
                    imageUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("imageUrl", "imageUrl", reader)
                }
                2 -> {
                    description = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                }
                3 -> {
                    customerFacingSize = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("customerFacingSize", "customerFacingSize", reader)
                }
                4 -> {
                    quantity = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("quantity", "quantity", reader)
                }
                5 -> {
                    isSubstitution = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("isSubstitution", "isSubstitution", reader)
                }
                6 -> {
                    // An absent name also leaves null; originalUpc has no mask bit, so null
                    // reaches the constructor as a real argument.
                    originalUpc = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    localHasProblem = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasProblem", "hasProblem", reader)
                    // $mask = $mask and (1 shl 7).inv()
                    mask0 = mask0 and 0xffffff7f.toInt() }
                8 -> {
                    problemString = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("problemString", "problemString", reader)
                    // $mask = $mask and (1 shl 8).inv()
                    mask0 = mask0 and 0xfffffeff.toInt() }
                9 -> {
                    problemIndex = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("problemIndex", "problemIndex", reader)
                    // $mask = $mask and (1 shl 9).inv()
                    mask0 = mask0 and 0xfffffdff.toInt() }
            }
        }
        reader.endObject()
        // The parameters are the ten property types in order, then an Int for the mask and the
        // marker type; javaPrimitiveType matches the primitive JVM parameters.
        val localConstructor: Constructor<TipRateItem> = this.constructorRef
            ?: TipRateItem::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Required fields are checked in argument order, so the first absent one is the one
        // reported; the constructor uses its declared defaults wherever a mask bit is still set,
        // and the final null fills the marker slot.
        return localConstructor.newInstance(
            upc ?: throw Util.missingProperty("upc", "upc", reader),
            imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            customerFacingSize ?: throw Util.missingProperty("customerFacingSize", "customerFacingSize", reader),
            quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            isSubstitution ?: throw Util.missingProperty("isSubstitution", "isSubstitution", reader),
            originalUpc,
            localHasProblem,
            problemString,
            problemIndex,
            mask0,
            null
        )
    }

    /**
     * Writes all ten names in a fixed order whatever the input held, so a null originalUpc still
     * gets its name written.
     */
    override fun toJson(writer: JsonWriter, value: TipRateItem?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upc")
        stringAdapter.toJson(writer, value.upc)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("customerFacingSize")
        stringAdapter.toJson(writer, value.customerFacingSize)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("isSubstitution")
        booleanAdapter.toJson(writer, value.isSubstitution)
        writer.name("originalUpc")
        nullableStringAdapter.toJson(writer, value.originalUpc)
        writer.name("hasProblem")
        booleanAdapter.toJson(writer, value.hasProblem)
        writer.name("problemString")
        stringAdapter.toJson(writer, value.problemString)
        writer.name("problemIndex")
        intAdapter.toJson(writer, value.problemIndex)
        writer.endObject()
    }
}
