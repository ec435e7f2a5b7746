package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonClass

/**
 * One product offered in place of an ordered one, with the quantity it replaces.
 */
@JsonClass(generateAdapter = true)
data class SubItem(
    val subupc: String? = null,
    val substitutedQuantity: Int = 0,
    val subMultiple: Boolean? = null,
    val outOfStock: Int? = null,
    val isAccepted: Boolean? = null
)
