/*
 * Lists substitution policies and maps strings to them, with UNKNOWN as the fallback.
 */
package com.taltelin.mobile.checkout_service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout_service.gsonAdapters.SubstitutionEnumAdapter

/**
 * Gson reads and writes this enum through the named adapter.
 */
@JsonAdapter(SubstitutionEnumAdapter::class)
enum class SubstitutionPolicy {
    NONE,
    CONTACT_CUSTOMER,
    SHOPPER_CHOICE,
    CUSTOMER_CHOICE,
    UNKNOWN;

    companion object {
        fun fromString(string: String?): SubstitutionPolicy {
            for (item in SubstitutionPolicy.values()) {
                // Case-insensitive name match, so "shopper_choice" yields SHOPPER_CHOICE; null or
                // unmatched input returns UNKNOWN.
                if (string != null && item.toString().toLowerCase() == string.toLowerCase()) {
                    return item
                }
            }
            return UNKNOWN
        }
    }
}
