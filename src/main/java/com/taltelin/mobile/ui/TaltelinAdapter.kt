package com.taltelin.mobile.ui

/**
 * A list adapter whose rows may include header rows besides its items.
 */
interface TaltelinAdapter {

    /**
     * The index in the adapter's items of the row at the adapter position, not counting the
     * header rows before it. Without headers, the position itself.
     */
    fun getItemPositionExcludingHeaders(adapterPosition: Int): Int = adapterPosition
}
