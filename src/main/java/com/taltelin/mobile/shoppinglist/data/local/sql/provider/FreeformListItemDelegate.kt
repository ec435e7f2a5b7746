package com.taltelin.mobile.shoppinglist.data.local.sql.provider

import com.taltelin.mobile.shoppinglist.data.local.sql.FreeformListItemSQLSchema

/**
 * Serves the table of free-text item names that list items refer to.
 */
class FreeformListItemDelegate : SingleTableDelegate(FreeformListItemSQLSchema.TABLE)
