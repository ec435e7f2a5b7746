package com.taltelin.mobile.store.model

/**
 * The kind of site a store is, as the location services name it.
 */
enum class FacilityType(val value: String) {
    STORE("STORE"),
    MARKETPLACE("MARKETPLACE"),
    FUEL_CENTER("FUEL_CENTER"),
    PHARMACY("PHARMACY"),
    CONVENIENCE_STORE("CONVENIENCE_STORE"),
    UNKNOWN("UNKNOWN");

    companion object {
        /**
         * @return the facility type named by the text (any case), or [UNKNOWN].
         */
        @JvmStatic
        fun valueOfOrUnknown(value: String?): FacilityType =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
