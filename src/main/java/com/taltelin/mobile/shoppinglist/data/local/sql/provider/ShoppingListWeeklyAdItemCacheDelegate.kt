package com.taltelin.mobile.shoppinglist.data.local.sql.provider

import com.taltelin.mobile.shoppinglist.data.local.sql.ShoppingListWeeklyAdItemCacheSQLSchema

/**
 * Serves the cached names and categories of the weekly ad items on the lists.
 */
class ShoppingListWeeklyAdItemCacheDelegate : SingleTableDelegate(ShoppingListWeeklyAdItemCacheSQLSchema.TABLE)
