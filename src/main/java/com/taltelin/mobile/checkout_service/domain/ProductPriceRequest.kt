/*
 * Enumerates the kinds of product price request, with a Gson adapter attached for JSON conversion.
 */
package com.taltelin.mobile.checkout_service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout_service.gsonAdapters.ProductPriceRequestEnumAdapter

@JsonAdapter(ProductPriceRequestEnumAdapter::class)
enum class ProductPriceRequest {
    CUSTOMER,
    FULFILLMENT,
    UNKNOWN;

    companion object {
        fun fromString(string: String?): ProductPriceRequest {
            for (value in ProductPriceRequest.values()) {
                // Case is ignored, so "Customer" returns CUSTOMER; a null input never matches.
                if (value.toString().toLowerCase() == string?.toLowerCase()) {
                    return value
                }
            }
            // Null or unrecognized strings fall back to UNKNOWN instead of throwing.
            return UNKNOWN
        }
    }
}
