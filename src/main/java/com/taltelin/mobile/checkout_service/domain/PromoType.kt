package com.taltelin.mobile.checkout_service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout_service.gsonAdapters.PromoTypeEnumAdapter

/**
 * Gson reads and writes this enum through PromoTypeEnumAdapter, not its default name matching.
 */
@JsonAdapter(PromoTypeEnumAdapter::class)
enum class PromoType {
    FEE,
    ORDER,
    /**
     * UNKNOWN is the fromString fallback for unmatched names.
     */
    UNKNOWN;

    companion object {
        // Case-insensitive lookup by name; anything unmatched (or null) maps to UNKNOWN.
        fun fromString(string: String?) = values().firstOrNull {
            it.toString().toLowerCase() == string?.toLowerCase()
        } ?: UNKNOWN
    }
}
