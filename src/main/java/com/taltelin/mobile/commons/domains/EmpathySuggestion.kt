/*
 * Pairs a suggestion type with its string value.
 */
package com.taltelin.mobile.commons.domains

data class EmpathySuggestion(
    val type: SuggestionType,
    val value: String
)
