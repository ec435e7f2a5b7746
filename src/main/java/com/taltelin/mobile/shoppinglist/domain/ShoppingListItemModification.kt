/*
 * Bundles a list's line items, name, active flag and version key for a list modification.
 */
package com.taltelin.mobile.shoppinglist.domain

data class ShoppingListItemModification(
    val activeList: Boolean,
    val lineItems: List<ShoppingListAllItems>,
    val name: String,
    val versionKey: String
)
