/*
 * Matches a checkout application name to an enum constant, ignoring case, and Gson handles this
 * enum through CheckoutApplicationEnumAdapter.
 */
package com.taltelin.mobile.checkout_service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout_service.gsonAdapters.CheckoutApplicationEnumAdapter

@JsonAdapter(CheckoutApplicationEnumAdapter::class)
enum class CheckoutApplication {
    ESBG,
    UNKNOWN;

    companion object {
        fun fromString(string: String?): CheckoutApplication {
            values().forEach { application ->
                val applicationString = application.toString().toLowerCase()

                // Null or unmatched input falls through to UNKNOWN, so "esbg" and "ESBG" both give
                // ESBG.
                if (string != null && applicationString == string.toLowerCase()) {
                    return application
                }
            }

            return UNKNOWN
        }
    }
}
