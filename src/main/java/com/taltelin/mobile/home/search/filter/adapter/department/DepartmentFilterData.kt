package com.taltelin.mobile.home.search.filter.adapter.department

/**
 * A department or category offered as a filter: its id (null for the "all departments" option),
 * the name shown, how many found products it has, and whether it is the one chosen.
 */
data class DepartmentFilterData(
    val id: String?,
    val displayName: String,
    val count: Int = 0,
    var isSelected: Boolean = false
)
