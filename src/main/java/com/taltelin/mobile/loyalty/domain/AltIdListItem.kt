package com.taltelin.mobile.loyalty.domain

/**
 * Whether the alternate id at [position] of the edit list currently holds a valid value; the
 * list can only be saved when every entry is valid.
 */
data class AltIdListItem(
    val position: Int,
    var isValid: Boolean
)
