/*
 * Wraps one EmpathySuggestions value under a single data property.
 */
package com.taltelin.mobile.commons.domains

data class EmpathySuggestionResult (
    val data: EmpathySuggestions
)
