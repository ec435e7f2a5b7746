package com.taltelin.design.util

/**
 * A rule a [KdsFormFilter] applies to the characters typed into an input.
 */
sealed class KdsInputFilterType {

    /**
     * Whether [character] may be typed under this rule.
     */
    abstract fun allows(character: Char): Boolean

    /**
     * Only the characters in [allowedCharacters] may be typed.
     */
    data class CustomFilter(val allowedCharacters: String) : KdsInputFilterType() {
        override fun allows(character: Char): Boolean = character in allowedCharacters
    }
}
