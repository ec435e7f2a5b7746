/*
 * Holds one query string; EmpathyWhatNextSuggestions keeps a list of these.
 */
package com.taltelin.mobile.commons.domains

data class EmpathyWhatNext(
    val query: String
)
