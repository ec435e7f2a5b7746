package com.taltelin.mobile.krogerpay.fuelpay.data

/**
 * Types of rewards that are available
 */
enum class FuelRewardsType(val value: String) {
    CHOICE("CHOICE"),
    FIXED("FIXED"),
    UNKNOWN("");

    companion object {
        /**
         * Get the reward type based on its value, ignoring case
         */
        fun getRewardTypeByValue(value: String): FuelRewardsType {
            // Matches "choice" or "Fixed" as well; any other value falls back to UNKNOWN rather
            // than throwing.
            return when {
                value.equals(CHOICE.value, ignoreCase = true) -> CHOICE
                value.equals(FIXED.value, ignoreCase = true) -> FIXED
                else -> UNKNOWN
            }
        }
    }
}
