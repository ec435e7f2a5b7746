/*
 * Wraps one EmpathyWhatNextSuggestions value under a single data property.
 */
package com.taltelin.mobile.commons.domains

data class EmpathyWhatNextResult  (
    val data: EmpathyWhatNextSuggestions
)
