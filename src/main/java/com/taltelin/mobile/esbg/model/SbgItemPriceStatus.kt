package com.taltelin.mobile.esbg.model

/**
 * class SbgItemPriceStatus holds the status of item price.
 */
public enum class SbgItemPriceStatus {

    /**
     * Error while processing the Item pricing.
     */
    ERROR,

    /**
     *  State when the item needs pricing.
     */
    NEEDS_PRICED,

    /**
     * State when the item pricing is still being processed.
     */
    PRICE_PROCESSING,

    /**
     * Pricing results are available
     */
    PRICED;

    /**
     * Static function to get the SbgItemPriceStatus enum given a string value.
     */
    public companion object {
        /**
         * Returns the status whose name equals [value], or [ERROR] when none matches.
         */
        public fun byValue(value: String): SbgItemPriceStatus {
            // Matching is exact and case-sensitive on each constant's name, so "priced", padded or
            // empty input all fall through to ERROR.
            return when (value) {
                NEEDS_PRICED.toString() -> NEEDS_PRICED

                PRICE_PROCESSING.toString() -> PRICE_PROCESSING

                // ERROR needs no branch of its own; "ERROR" reaches else and still yields ERROR.
                PRICED.toString() -> PRICED

                else -> ERROR
            }
        }
    }
}
