package com.taltelin.mobile.shoppinglist.viewmodel

/**
 * A list as its tab shows it: the name to display and the id of the list the tab selects.
 */
data class ShoppingListNameData(
    val nameToBeDisplayed: String,
    val shoppingListID: String?
)
