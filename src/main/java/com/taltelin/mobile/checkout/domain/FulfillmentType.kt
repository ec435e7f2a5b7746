package com.taltelin.mobile.checkout.domain

/**
 * How an order or a cart item is fulfilled. The constant names are the fulfillment values that
 * products list in their fulfillment options and that cart items store, e.g. "CURBSIDE".
 *
 * @property basketSyncItemType the item type a cart item of this fulfillment is synced to the
 * basket with; the basket returns it as the item's "itemType".
 */
enum class FulfillmentType(val basketSyncItemType: String) {
    CURBSIDE("CURBSIDE"),
    HOME_DELIVERY("HOME_DELIVERY"),
    SHIP_TO_HOME("SHIP_TO_HOME");

    companion object {
        /**
         * The fulfillment of a cart item that has none: items default to curbside pickup.
         */
        @JvmField
        val DEFAULT = CURBSIDE

        /**
         * @param name a fulfillment name in any letter case, e.g. "curbside" or "SHIP_TO_HOME".
         * @return the matching fulfillment type, or [DEFAULT] when the name matches none.
         */
        @JvmStatic
        fun byName(name: String?): FulfillmentType =
            values().firstOrNull {
                it.name.equals(name, ignoreCase = true) || it.basketSyncItemType.equals(name, ignoreCase = true)
            } ?: DEFAULT
    }
}
