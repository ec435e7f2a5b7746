/*
 * Holds a placement ID together with its original integer position.
 */
package com.taltelin.mobile.commons.domains

data class MonetizationPlacementDetails(
    val placementId: String,
    val originalPosition: Int
)
