/*
 * Maps the short type codes sent for payment cards to card types, ignoring case, with UNKNOWN as
 * the fallback.
 */
package com.taltelin.mobile.wallet.domain

enum class NewPaymentCardType(val paymentCardType: String?) {
    AMEX("AX"),
    DISCOVER("DS"),
    MASTERCARD("MC"),
    VISA("VS"),
    KP_MASTERCARD("KPMC"),
    FMP_MASTERCARD("FMPMC"),
    ACH("KA"),
    UNKNOWN("UNKNOWN");

    companion object {
        fun getTypeByString(type: String?): NewPaymentCardType {
            values().forEach {
                // Every code is non-null, so a null input matches none and falls through to
                // UNKNOWN.
                if (it.paymentCardType.equals(type, ignoreCase = true)) {
                    return it
                }
            }
            return UNKNOWN
        }
    }
}
