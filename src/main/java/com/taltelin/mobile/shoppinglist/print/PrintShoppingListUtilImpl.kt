/*
 * Starts system printing of a shopping list: it gets the PrintManager from the context, wraps the
 * list name and items in a PrintItemAdapter with the injected banner, and submits the job under
 * the list name. If the context yields no PrintManager, only errorHandler runs.
 */
package com.taltelin.mobile.shoppinglist.print

import android.content.Context
import android.print.PrintManager
import com.taltelin.mobile.context.TaltelinBanner
import javax.inject.Inject

/**
 * Default printer util implementation.
 */
class PrintShoppingListUtilImpl @Inject constructor(
    private val banner: TaltelinBanner
) : PrintShoppingListUtil {

    override fun printActiveShoppingList(
        context: Context,
        activeListName: String,
        printItemsList: List<DefaultPrintItem>?,
        errorHandler: () -> Unit
    ) {
        (context.getSystemService(Context.PRINT_SERVICE) as? PrintManager)?.let {
            val printAdapter = PrintItemAdapter(banner, context, activeListName, printItemsList)
            it.print(activeListName, printAdapter, null)
        } ?: run {
            errorHandler()
        }
    }
}
