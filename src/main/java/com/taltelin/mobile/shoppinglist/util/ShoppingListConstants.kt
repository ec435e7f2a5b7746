package com.taltelin.mobile.shoppinglist.util

object ShoppingListConstants {
    @JvmField
	val SHOPPING_LIST_NAV_ID: String = "SHOPPING_LIST"

    /**
     * This is the intent extraId that notifies the shopping list that an add to cart has happened
     * and what the status of that action was.
     */
    @JvmField val EXTRA_CART_ADDED_RESULT = "EXTRA_CART_ADDED_RESULT"

    /**
     * This intent extra key ends in mixed-case "UPCs". Senders and readers must use this constant
     * rather than retyping the key.
     */
    @JvmField
	val EXTRA_EXISTING_LIST_ITEMS_UPCs = "EXTRA_EXISTING_LIST_ITEMS_UPCs"

    /**
     * Result code indicating that there was a failure with some moved-to-cart items.
     */
    @JvmField val MOVE_TO_CART_FAIL_CODE = -1

    /**
     * Result code indicating that the move was successful.
     */
    @JvmField val MOVE_TO_LIST_SUCCESS_CODE = 3

    /**
     * Item type strings are compared by exact value, and this one is the singular "WEEKLY_AD".
     */
    @JvmField
	val TYPE_WEEKLY_ADS: String = "WEEKLY_AD"

    @JvmField
	val TYPE_UPC: String = "UPC"

    @JvmField
	val TYPE_CUSTOMER_DEFINED: String = "CUSTOMER_DEFINED"

    @JvmField
	val CHANNEL_NAME: String = "MOBILE"
}
