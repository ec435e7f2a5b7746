/*
 * Enumerates checkout states; Gson serialization goes through a custom adapter, and a companion
 * lookup maps strings to states leniently.
 */
package com.taltelin.mobile.checkout_service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout_service.gsonAdapters.CheckoutStatusEnumAdapter

@JsonAdapter(CheckoutStatusEnumAdapter::class)
enum class CheckoutStatus {
    DRAFT,
    ACTIVE,
    EXPIRED,
    LOCKED,
    FINALIZED,
    CANCELED,
    UNKNOWN;

    companion object {
        /**
         * Matches names without regard to case, so "Locked" gives LOCKED; null or unrecognised
         * input falls back to UNKNOWN.
         */
        fun fromString(string: String?): CheckoutStatus {
            val status: CheckoutStatus? =
                values().find { status ->
                    status.toString().toLowerCase() == string?.toLowerCase()
                }
            return status ?: UNKNOWN
        }

    }
}
