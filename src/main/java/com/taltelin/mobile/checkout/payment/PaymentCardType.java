package com.taltelin.mobile.checkout.payment;

import androidx.annotation.Nullable;

/**
 * Kinds of payment card in the customer's wallet, with the code the payment service uses for
 * each.
 */
public enum PaymentCardType {
    AMEX("AX"),
    DISCOVER("DS"),
    MASTERCARD("MC"),
    VISA("VS"),
    KP_MASTERCARD("KPMC"),
    FMP_MASTERCARD("FMPMC"),
    ACH("KA"),
    UNKNOWN("UNKNOWN");

    private final String typeString;

    PaymentCardType(String typeString) {
        this.typeString = typeString;
    }

    /**
     * The payment service's code of this type, e.g. "VS".
     */
    public String getTypeString() {
        return typeString;
    }

    /**
     * The type with the given service code, ignoring case; UNKNOWN for null or an unknown code.
     */
    public static PaymentCardType getTypeByString(@Nullable String type) {
        for (PaymentCardType cardType : values()) {
            if (cardType.typeString.equalsIgnoreCase(type)) {
                return cardType;
            }
        }
        return UNKNOWN;
    }
}
