/*
 * Marks the pending sync step for an item, kept as an int code that fromInt maps back to a
 * constant.
 */
package com.taltelin.mobile.shoppinglist.domain

enum class ShoppingListItemSyncAction(val value: Int) {
    SYNCED(0), UPDATE(1), ADD(2), DELETE(3);

    companion object {
        private val map = ShoppingListItemSyncAction.values().associateBy(ShoppingListItemSyncAction::value)
        /**
         * A code with no constant, such as fromInt(4), throws a NullPointerException from the !!
         * operator.
         */
        fun fromInt(value: Int): ShoppingListItemSyncAction = map[value]!!
    }
}
