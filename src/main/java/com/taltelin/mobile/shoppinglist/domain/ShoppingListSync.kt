package com.taltelin.mobile.shoppinglist.domain

/**
 * A list as the list service returned it after a sync: its id, name, item count and whether it is
 * the customer's default list, the items it now holds ([content]), the outcome of each item
 * change sent with the sync ([results]) and the version the list was brought to.
 */
data class ShoppingListSync(
    val default: Boolean,
    val shoppingListId: String?,
    val itemCount: Int,
    val content: List<ShoppingListItem>,
    val listName: String,
    val results: List<ItemSyncResult>?,
    val updatedToVersionKey: String?
) {
    /**
     * The items the list holds after the sync.
     */
    val items: List<ShoppingListItem>
        get() = content

    /**
     * The outcome of one item change sent with a sync: whether it failed, and why (empty when it
     * did not).
     */
    data class ItemSyncResult(
        val isError: Boolean,
        val error: String = ""
    )
}
