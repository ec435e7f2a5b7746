package com.taltelin.design.components

/**
 * An item a KDS list row can show.
 */
interface ListItem {
    /**
     * The text of the row's title.
     */
    fun title(): String
}
