package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonClass

/**
 * An ordered item the store could not fill or replace, so the customer has nothing to choose.
 */
@JsonClass(generateAdapter = true)
data class NonActionableItem(
    val orderedUpc: String,
    val orderedQuantity: Int,
    val fulfilled: Int,
    val subItems: List<SubItem> = emptyList()
)
