package com.taltelin.design.components

/**
 * Style of a [KdsStatefulButton]; [style] is the value of the `kdsButtonStyle` attribute.
 */
enum class KdsButtonStyle(val style: Int) {
    PRIMARY(0),
    SECONDARY(1),
    PRIMARY_ALT(2),
    PRIMARY_INVERSE(3),
    FAVORABLE(4),
    FAVORABLE_ALT(5),
    FAVORABLE_SECONDARY(6),
    DESTRUCTIVE(7),
    DESTRUCTIVE_ALT(8),
    DESTRUCTIVE_SECONDARY(9),
    CANCEL(10),
    TERTIARY_ACTION(11),
    TERTIARY_POSITIVE(12),
    TERTIARY_NEGATIVE(13);

    companion object {
        /**
         * The style with the attribute value [style], or null when none has it.
         */
        @JvmStatic
        fun fromInt(style: Int): KdsButtonStyle? = values().firstOrNull { it.style == style }
    }
}
