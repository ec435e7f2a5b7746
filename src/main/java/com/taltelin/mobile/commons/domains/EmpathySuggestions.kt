package com.taltelin.mobile.commons.domains

/**
 * The predictive search suggestions for what the user typed so far, in the order they are
 * shown. As with [EmpathyWhatNextSuggestions], callers must handle null as well as empty.
 */
data class EmpathySuggestions(
    val suggestions: List<EmpathySuggestion>? = emptyList()
)
