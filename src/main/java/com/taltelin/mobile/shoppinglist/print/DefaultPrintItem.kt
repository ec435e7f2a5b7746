/*
 * Holds one shopping-list entry's printable values in fixed constructor fields and returns them
 * through the PrintItem getters.
 */
package com.taltelin.mobile.shoppinglist.print

/**
 * Basic implementation of [PrintItem].
 */
class DefaultPrintItem(
    private val mPrintTitle: String,
    private val mPrintAisle: String,
    private val mPrintQuantity: Int,
    private val mChecked: Boolean
) : PrintItem {
    override fun getPrintTitle(): String {
        return mPrintTitle
    }

    override fun getPrintAisle(): String {
        return mPrintAisle
    }

    override fun hasPrintAisle(): Boolean {
        // An aisle counts as present only when it is non-empty and lacks "Aisle may vary"; "" and
        // any text containing that phrase both fail.
        return !(mPrintAisle.isEmpty() || mPrintAisle.contains("Aisle may vary"))
    }

    override fun getPrintQuantity(): Int {
        return mPrintQuantity
    }

    override fun isChecked(): Boolean {
        return mChecked
    }
}
