package com.taltelin.mobile.substitutions.models

/**
 * A product offered as a substitution, as the action screen shows it.
 */
data class ActionableSubstitution(
    val upc: String,
    val description: String,
    val substitutedQuantity: Int,
    val imageUrl: String
)
