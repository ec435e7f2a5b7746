package com.taltelin.design.util

/**
 * Place of a KdsMessage in a stack of messages, which decides which corners are rounded;
 * [position] is the value of the `messagePosition` attribute.
 */
enum class KdsMessagePosition(val position: Int) {
    DEFAULT(0),
    TOP(1),
    BODY(2),
    BOTTOM(3);

    companion object {
        /**
         * The position with the attribute value [position], or null when none has it.
         */
        @JvmStatic
        fun fromInt(position: Int): KdsMessagePosition? = values().firstOrNull { it.position == position }
    }
}
