package com.taltelin.mobile.checkout_service.domain

import com.google.gson.annotations.JsonAdapter
import com.taltelin.mobile.checkout_service.gsonAdapters.CheckoutExperienceEnumAdapter

/**
 * Gson reads and writes this type through CheckoutExperienceEnumAdapter.
 */
@JsonAdapter(CheckoutExperienceEnumAdapter::class)
public enum class CheckoutExperience {
    /**
     * A VIP experience.
     */
    VIP,

    /**
     * An Employee experience.
     */
    EMPLOYEE,

    /**
     * A First Time experience.
     */
    FIRST_TIME,

    /**
     * An Unknown experience.
     */
    UNKNOWN;

    companion object {
        /**
         * Method used to get the checkout experience enum based on the string passed in.
         *
         * @param string The string representation of the experience type
         * @return the experience type, or UNKNOWN if the string does not match anything
         */
        public fun fromString(string: String?): CheckoutExperience {
            // Case-insensitive match on the constant name; null or unmatched input gives UNKNOWN,
            // so callers never receive null.
            return values().firstOrNull {
                it.toString().toLowerCase() == string?.toLowerCase()
            } ?: UNKNOWN
        }
    }
}
