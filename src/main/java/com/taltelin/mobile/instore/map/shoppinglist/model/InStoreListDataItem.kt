/*
 * Holds one row's variant; data-class equality compares that variant.
 */
package com.taltelin.mobile.instore.map.shoppinglist.model

data class InStoreListDataItem(
    val listItemType: InStoreShoppingListItemType
)
