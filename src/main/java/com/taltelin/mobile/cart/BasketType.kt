package com.taltelin.mobile.cart

/**
 * The baskets a user's cart items live in: the fulfillable basket that a new order is placed from,
 * and the modifiable basket that holds the items of a placed order while it is being modified.
 *
 * @property value the type stored in the cart table's cartType column and carried as the "type"
 * query parameter of the cart content provider uris.
 */
enum class BasketType(val value: String) {
    FULFILLABLE("FULFILLABLE"),
    MODIFIABLE("MODIFIABLE");

    companion object {
        /**
         * @return the basket type whose [value] matches [value] in any letter case, or null when
         * none does.
         */
        @JvmStatic
        fun fromValue(value: String?): BasketType? =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) }
    }
}
