package com.taltelin.mobile.returns.model

/**
 * The items of one seller in a returns list: [name] is the seller's display name.
 */
data class SellerData(
    val name: String,
    val items: List<ReturnableItem>
)
