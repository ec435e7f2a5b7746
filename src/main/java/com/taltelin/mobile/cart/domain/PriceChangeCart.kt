package com.taltelin.mobile.cart.domain

/**
 * The price change alert of a modified order: its text, and the UPCs of the items whose price
 * changed.
 */
data class PriceChangeCart(
    val title: String?,
    val subtitle: String?,
    val relevantUpcs: List<String>?
) {

    /**
     * @return whether the alert is shown: it has a title and at least one impacted item.
     */
    fun shouldDisplay(): Boolean = !title.isNullOrBlank() && !relevantUpcs.isNullOrEmpty()

    /**
     * @return whether the price of the item with [upc] changed.
     */
    fun isImpactedUpc(upc: String?): Boolean = upc != null && relevantUpcs?.contains(upc) == true
}
