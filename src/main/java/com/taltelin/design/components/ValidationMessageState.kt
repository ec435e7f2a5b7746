package com.taltelin.design.components

/**
 * State of a validation message: it sets the message's icon and colors. [state] is the value of
 * the `messageState` attribute.
 */
enum class ValidationMessageState(val state: Int) {
    INFO(0),
    SUCCESS(1),
    ALERT(2),
    ERROR(3);

    companion object {
        /**
         * The message state with the attribute value [state], or null when none has it.
         */
        @JvmStatic
        fun fromInt(state: Int): ValidationMessageState? = values().firstOrNull { it.state == state }
    }
}
