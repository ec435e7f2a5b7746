package com.taltelin.design.components

/**
 * Whether a rating can be changed by tapping its stars; [mode] is the value of the `ratingMode`
 * attribute.
 */
enum class KdsRatingMode(val mode: Int) {
    INTERACTIVE(0),
    READ_ONLY(1);

    companion object {
        /**
         * The rating mode with the attribute value [mode], or null when none has it.
         */
        @JvmStatic
        fun fromInt(mode: Int): KdsRatingMode? = values().firstOrNull { it.mode == mode }
    }
}
