package com.taltelin.mobile.shoppinglist.viewmodel

/**
 * A list as its tab shows it: the name to display, the id of the list the tab selects, and whether
 * it is the active list, whose tab is the selected one.
 */
data class ShoppingListNameData(
    val nameToBeDisplayed: String,
    val shoppingListID: String?,
    val isActiveList: Boolean
)
