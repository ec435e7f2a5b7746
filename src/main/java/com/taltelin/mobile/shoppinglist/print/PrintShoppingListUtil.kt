package com.taltelin.mobile.shoppinglist.print

import android.content.Context

/**
 * Prints the active shopping list through the system print service.
 */
interface PrintShoppingListUtil {

    /**
     * Prints [printItemsList] under the list's name; [errorHandler] is called when the device
     * cannot print.
     */
    fun printActiveShoppingList(
        context: Context,
        activeListName: String,
        printItemsList: List<DefaultPrintItem>?,
        errorHandler: () -> Unit
    )
}
