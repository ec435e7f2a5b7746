/*
 * Enumerates relationship kinds, each with a wire string and an order number; Gson serializes them
 * through the adapter named in the annotation.
 */
package com.taltelin.mobile.pharmacy.domain.patient

import com.google.gson.annotations.JsonAdapter
import kotlin.text.equals

@JsonAdapter(PersonInfoRelationshipAdapter::class)
enum class PersonInfoRelationship(
    val type: String,
    val order: Int
) {
    Self("self", 1),
    Child("child", 2),
    OtherAdult("other_adult", 3),
    Pet("pet", 4),
    Unknown("unknown", 5);

    companion object {
        @JvmStatic
        fun fromTypeString(type: String?): PersonInfoRelationship {
            // Matching ignores case, so "CHILD" gives Child; null or unrecognised strings fall
            // back to Unknown.
            return values().firstOrNull { it.type.equals(type, ignoreCase = true) } ?: Unknown
        }
    }
}
