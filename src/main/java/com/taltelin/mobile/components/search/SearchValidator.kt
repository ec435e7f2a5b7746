package com.taltelin.mobile.components.search

/**
 * The rule a product search term must meet before a search is run.
 */
object SearchValidator {

    /**
     * True when [searchTerm] names something: after trimming it holds at least one letter or
     * digit. Blank text and text made only of punctuation or symbols is refused.
     */
    @JvmStatic
    fun isValidSearchTerm(searchTerm: String?): Boolean {
        val trimmed = searchTerm?.trim() ?: return false
        return trimmed.isNotEmpty() && trimmed.any { Character.isLetterOrDigit(it) }
    }
}
