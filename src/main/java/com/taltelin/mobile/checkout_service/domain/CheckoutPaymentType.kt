package com.taltelin.mobile.checkout_service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout_service.gsonAdapters.CheckoutPaymentTypeEnumAdapter

/**
 * Possible payment types used for processing a checkout payment.
 */
@JsonAdapter(CheckoutPaymentTypeEnumAdapter::class)
enum class CheckoutPaymentType {
    CREDIT_CARD_PAY,
    CHASE_PAY,
    GIFT_CARD_PAY,
    UNKNOWN;

    companion object {
        /**
         * Finds the payment type whose name matches [string] ignoring case, or [UNKNOWN] if none matches.
         */
        fun fromString(string: String?): CheckoutPaymentType {
            return CheckoutPaymentType.values().find {
                // A null string compares as null and never matches a name, so null and unmatched
                // text such as "credit card pay" both give UNKNOWN.
                it.toString().toLowerCase() == string?.toLowerCase()
            } ?: UNKNOWN
        }
    }
}
