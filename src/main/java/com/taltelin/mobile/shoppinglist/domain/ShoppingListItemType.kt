/*
 * Item kinds keyed by their exact string names.
 */
package com.taltelin.mobile.shoppinglist.domain

enum class ShoppingListItemType(val value: String) {
    PRODUCT("PRODUCT"), WEEKLY_AD("WEEKLY_AD"), FREEFORM("FREEFORM");

    companion object {
        private val map = ShoppingListItemType.values().associateBy(ShoppingListItemType::value)
        /**
         * Any string that is not an exact match falls back to FREEFORM; for example, "product" in
         * lower case becomes FREEFORM.
         */
        fun fromString(shoppingListItemType: String): ShoppingListItemType = map[shoppingListItemType] ?: FREEFORM
    }
}
