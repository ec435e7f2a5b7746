package com.taltelin.mobile.home.search.filter.adapter

/**
 * Listens to the rows of an expandable filter list.
 */
interface FilterItemToggleListener {

    /**
     * The filter row at adapter [position] was tapped to expand or collapse its group.
     */
    fun toggle(position: Int)

    /**
     * The checkbox of the filter row at adapter [position] was checked or unchecked.
     */
    fun check(position: Int, isChecked: Boolean)
}
