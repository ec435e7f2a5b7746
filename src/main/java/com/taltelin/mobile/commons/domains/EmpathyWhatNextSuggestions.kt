/*
 * Holds the query list, empty by default, though callers may pass null.
 */
package com.taltelin.mobile.commons.domains

data class EmpathyWhatNextSuggestions(
    val nextQueries: List<EmpathyWhatNext>? = emptyList()
)
