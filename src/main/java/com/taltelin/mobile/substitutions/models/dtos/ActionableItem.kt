package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonClass

/**
 * An ordered item whose substitutions the customer may accept or reject. [fulfilled] is how many
 * of the [orderedQuantity] the store could fill with the ordered product itself.
 */
@JsonClass(generateAdapter = true)
data class ActionableItem(
    val orderedUpc: String,
    val orderedQuantity: Int,
    val fulfilled: Int,
    var isAccepted: Boolean = true,
    val subItems: List<SubItem> = emptyList()
)
