package com.taltelin.mobile.substitutions.models.dtos

/**
 * One product offered in place of an ordered one, with the quantity it replaces.
 */
data class SubItem(
    val subupc: String? = null,
    val substitutedQuantity: Int = 0,
    val subMultiple: Boolean? = null,
    val outOfStock: Int? = null,
    val isAccepted: Boolean? = null
)
