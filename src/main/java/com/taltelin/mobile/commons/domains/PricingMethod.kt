package com.taltelin.mobile.commons.domains

/**
 * How a product is sold: by the unit (each) or by weight.
 */
enum class PricingMethod(private val value: String) {
    UNIT("UNIT"),
    WEIGHT("WEIGHT");

    /**
     * @return the text the product services use, e.g. "UNIT".
     */
    fun toValue(): String = value

    companion object {
        /**
         * @return the method named by the text (any case); products without one are sold by the
         * unit.
         */
        @JvmStatic
        fun fromString(value: String?): PricingMethod =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: UNIT
    }
}
