package com.taltelin.mobile.yellowtag.provider.sql

import com.taltelin.mobile.provider.SQLSchema
import com.taltelin.mobile.yellowtag.provider.YellowTagShoppingListItemsUriDelegate

/**
 * The sale items of a store joined with the product data and the shopping list (see
 * [YellowTagShoppingListItemsUriDelegate]). It keeps no data of its own: its table is a view of
 * the sale items.
 */
class YellowTagShoppingListItemsSQLSchema : SQLSchema() {

    override fun registerDelegates() {
        val delegate = YellowTagShoppingListItemsUriDelegate()
        addDelegate(YellowTagShoppingListItemsUriDelegate.YELLOWTAG_SHOPPINGLIST_DIV_STORE_MATCH_PATH, delegate)
        addDelegate(YellowTagShoppingListItemsUriDelegate.YELLOWTAG_SHOPPINGLIST_DIV_STORE_ITEM_MATCH_PATH, delegate)
    }

    override fun getCreateSQL(): String =
        "CREATE VIEW IF NOT EXISTS $VIEW AS SELECT * FROM ${YellowTagSQLSchema.TABLE}"

    override fun getDropSQL(): String = "DROP VIEW IF EXISTS $VIEW"

    override fun getLastUpdate(): Int = LAST_UPDATE

    private companion object {
        const val VIEW = "yellowTagShoppingListItems"
        const val LAST_UPDATE = 2020101901
    }
}
