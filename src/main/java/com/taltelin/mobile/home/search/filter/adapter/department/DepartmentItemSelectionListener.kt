package com.taltelin.mobile.home.search.filter.adapter.department

import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy

/**
 * Told which department was chosen in the departments filter.
 */
interface DepartmentItemSelectionListener {

    /**
     * [selectedItems] is the breadcrumb of the department chosen (top level first); empty when
     * "all departments" was chosen.
     */
    fun onItemClick(selectedItems: MutableList<ItemHierarchy>)
}
