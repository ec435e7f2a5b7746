package com.taltelin.mobile.shoppinglist.data.local.sql.provider

import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListSQLSchema

/**
 * Serves the shopping lists table.
 */
class ShoppingListsDelegate : SingleTableDelegate(ShoppingListSQLSchema.TABLE)
