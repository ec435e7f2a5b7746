package com.taltelin.design.util

/**
 * Kind of a KdsMessage; [type] is the value of the `messageType` attribute.
 */
enum class KdsMessageType(val type: Int) {
    GLOBAL(0),
    INPUT(1),
    TOAST(2);

    companion object {
        /**
         * The message type with the attribute value [type], or null when none has it.
         */
        @JvmStatic
        fun fromInt(type: Int): KdsMessageType? = values().firstOrNull { it.type == type }
    }
}
