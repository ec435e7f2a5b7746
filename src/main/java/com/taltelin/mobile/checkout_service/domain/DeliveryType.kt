/*
 * Delivery type enum that Gson reads and writes through DeliveryTypeEnumAdapter; any unmatched or
 * null string maps to UNKNOWN.
 */
package com.taltelin.mobile.checkout_service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout_service.gsonAdapters.DeliveryTypeEnumAdapter

@JsonAdapter(DeliveryTypeEnumAdapter::class)
enum class DeliveryType {
    CONTACTLESS, UNKNOWN;

    companion object {
        /**
         * Compares lowercased names, so "Contactless" and "CONTACTLESS" both give CONTACTLESS.
         */
        fun fromString(string: String?): DeliveryType =
                values().firstOrNull { it.toString().toLowerCase() == string?.toLowerCase() } ?: UNKNOWN
    }
}
