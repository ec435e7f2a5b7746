/*
 * Converts between JSON objects and SubstitutionsOrder values with Moshi, reading fourteen named
 * fields and writing them back in one fixed order. fromJson matches each key against options,
 * decodes its value with the adapter for that field's type, and records which optional fields
 * appeared in an int bit mask. After the object closes, it passes the decoded values and the mask
 * to the class's reflective defaults constructor, which is looked up once and cached. Required
 * fields that are absent fail at that point, and fields given as JSON null fail as soon as they
 * are read.
 */
package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SubstitutionsOrderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubstitutionsOrder>() {

    /**
     * selectName returns the position of a key in this list, so the case numbers in fromJson
     * depend on this exact order: the list and the when branches must be reordered together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderId",
        "isSubstitutionWindowExpired", "isPickupWindowExpired", "address", "city", "state",
        "vanityName", "supportPhoneNumber", "isSubmitted", "reservationInfo", "actionableItems",
        "nonActionableItems", "upcDetails", "facilityName")

    /**
     * One non-null String adapter decodes every string field. The trailing name is only the field
     * name passed with this adapter lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "orderId")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isSubstitutionWindowExpired")

    private val reservationInfoAdapter: JsonAdapter<ReservationInfo> =
        moshi.adapter(ReservationInfo::class.java, emptySet(), "reservationInfo")

    private val listOfActionableItemAdapter: JsonAdapter<List<ActionableItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ActionableItem::class.java),
        emptySet(), "actionableItems")

    private val listOfNonActionableItemAdapter: JsonAdapter<List<NonActionableItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, NonActionableItem::class.java), emptySet(),
            "nonActionableItems")

    private val mapOfStringUpcDetailAdapter: JsonAdapter<Map<String, UpcDetail>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            UpcDetail::class.java), emptySet(), "upcDetails")

    /**
     * Holds the defaults constructor after the first lookup so later calls skip the reflection.
     * Concurrent first calls may each look it up, and each finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<SubstitutionsOrder>? = null

    /**
     * The capacity of 40 is the exact length of the result: 21 characters of prefix, 18 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("SubstitutionsOrder").append(')')
    }

    override fun fromJson(reader: JsonReader): SubstitutionsOrder {
        var orderId: String? = null
        var isSubstitutionWindowExpired: Boolean? = null
        var isPickupWindowExpired: Boolean? = null
        var address: String? = null
        var city: String? = null
        var state: String? = null
        var vanityName: String? = null
        var supportPhoneNumber: String? = null
        var isSubmitted: Boolean? = null
        var reservationInfo: ReservationInfo? = null
        var actionableItems: List<ActionableItem>? = null
        var nonActionableItems: List<NonActionableItem>? = null
        var upcDetails: Map<String, UpcDetail>? = null
        var facilityName: String? = null
        // Every bit starts set. Each optional field that is read clears the bit at its constructor
        // parameter position, and bits still set tell the defaults constructor which parameters to
        // fill from their defaults. For example, if address (bit 3) and city (bit 4) are the only
        // optional fields present, the mask is -1 with 8 and 16 cleared, which is -25.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped with their values. If a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for orderId fails here with unexpectedNull. An absent orderId is
                    // caught later, when the constructor arguments are built.
                    orderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderId",
                        "orderId", reader)
                }
                1 -> {
                    isSubstitutionWindowExpired =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isSubstitutionWindowExpired", "isSubstitutionWindowExpired", reader)
                }
                2 -> {
                    isPickupWindowExpired =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isPickupWindowExpired", "isPickupWindowExpired", reader)
                }
                3 -> {
                    address =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("address",
                        "address", reader)
                    // Address is optional, but an explicit null is still rejected above. Clearing
                    // bit 3 (0xfffffff7) marks parameter index 3 as supplied, so its default is
                    // not used.
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    city =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("city",
                        "city", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    state =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state",
                        "state", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    vanityName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vanityName",
                        "vanityName", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    supportPhoneNumber =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "supportPhoneNumber", "supportPhoneNumber", reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    // isSubmitted clears no mask bit, because an absent value is reported as a
                    // missing property instead of taking a default.
                    isSubmitted = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isSubmitted", "isSubmitted", reader)
                }
                9 -> {
                    reservationInfo =
                        reservationInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reservationInfo", "reservationInfo", reader)
                }
                10 -> {
                    actionableItems =
                        listOfActionableItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "actionableItems", "actionableItems", reader)
                    // Bit 10 matches the index of actionableItems in the constructor's parameter
                    // list. nonActionableItems, upcDetails and facilityName clear bits 11, 12 and
                    // 13 in the same way.
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    nonActionableItems =
                        listOfNonActionableItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "nonActionableItems", "nonActionableItems", reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    upcDetails =
                        mapOfStringUpcDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "upcDetails", "upcDetails", reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    facilityName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "facilityName", "facilityName", reader)
                    mask = mask and 0xffffdfff.toInt()
                }
            }
        }
        // The whole object is consumed before any missing-property check runs, so the reader has
        // already passed the object when a missing required field is reported.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor.
        val localConstructor: Constructor<SubstitutionsOrder> =
            this.constructorRef ?: SubstitutionsOrder::class.java.getDeclaredConstructor(
            String::class.java, Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, ReservationInfo::class.java, List::class.java,
            List::class.java, Map::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The arguments follow the parameter types passed to getDeclaredConstructor: the fourteen
        // fields, then the mask, then null in the marker slot. Each required field that is still
        // null throws missingProperty, and orderId is checked first.
        return localConstructor.newInstance(
            orderId ?: throw Util.missingProperty("orderId", "orderId", reader),
            isSubstitutionWindowExpired ?: throw Util.missingProperty(
                "isSubstitutionWindowExpired", "isSubstitutionWindowExpired", reader),
            isPickupWindowExpired ?: throw Util.missingProperty("isPickupWindowExpired",
                "isPickupWindowExpired", reader),
            address,
            city,
            state,
            vanityName,
            supportPhoneNumber,
            isSubmitted ?: throw Util.missingProperty("isSubmitted",
                "isSubmitted", reader),
            reservationInfo ?: throw Util.missingProperty("reservationInfo",
                "reservationInfo", reader),
            actionableItems,
            nonActionableItems,
            upcDetails,
            facilityName,
            mask,
            null,
        )
    }

    /**
     * Writes all fourteen names in a fixed order, whether or not the value was built from
     * defaults. A null top-level value throws instead of being written.
     */
    override fun toJson(writer: JsonWriter, value: SubstitutionsOrder?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("orderId")
        stringAdapter.toJson(writer, value.orderId)
        writer.name("isSubstitutionWindowExpired")
        booleanAdapter.toJson(writer, value.isSubstitutionWindowExpired)
        writer.name("isPickupWindowExpired")
        booleanAdapter.toJson(writer, value.isPickupWindowExpired)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("vanityName")
        stringAdapter.toJson(writer, value.vanityName)
        writer.name("supportPhoneNumber")
        stringAdapter.toJson(writer, value.supportPhoneNumber)
        writer.name("isSubmitted")
        booleanAdapter.toJson(writer, value.isSubmitted)
        writer.name("reservationInfo")
        reservationInfoAdapter.toJson(writer, value.reservationInfo)
        writer.name("actionableItems")
        listOfActionableItemAdapter.toJson(writer, value.actionableItems)
        writer.name("nonActionableItems")
        listOfNonActionableItemAdapter.toJson(writer, value.nonActionableItems)
        writer.name("upcDetails")
        mapOfStringUpcDetailAdapter.toJson(writer, value.upcDetails)
        writer.name("facilityName")
        stringAdapter.toJson(writer, value.facilityName)
        writer.endObject()
    }
}
