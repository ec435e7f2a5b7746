package com.taltelin.mobile.substitutions.models.dtos

/**
 * An ordered item the store could not fill or replace, so the customer has nothing to choose.
 */
data class NonActionableItem(
    val orderedUpc: String,
    val orderedQuantity: Int,
    val fulfilled: Int,
    val subItems: List<SubItem> = emptyList()
)
