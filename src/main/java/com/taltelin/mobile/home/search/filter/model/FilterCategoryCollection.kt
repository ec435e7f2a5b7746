package com.taltelin.mobile.home.search.filter.model

/**
 * The options of one level of a grouped filter list: the groups, or the options of a group.
 */
class FilterCategoryCollection(
    private val items: MutableList<FilterCategory> = mutableListOf()
) {
    /**
     * All options of this level, in order.
     */
    val allDepartments: List<FilterCategory>
        get() = items

    /**
     * The chosen options of this level.
     */
    val selectedSubcategories: List<FilterCategory>
        get() = items.filter { it.isChecked }

    /**
     * The ids of the groups of this level that have a chosen option.
     */
    val selectedParentCategoryIds: List<String?>
        get() = items.filter { it.subItems?.selectedSubcategories?.isNotEmpty() == true }.map { it.id }

    /**
     * The names of the groups of this level that have a chosen option.
     */
    val allDepartmentNames: List<String>
        get() = items.filter { it.subItems?.selectedSubcategories?.isNotEmpty() == true }.mapNotNull { it.name }

    /**
     * Whether no option of this level is chosen.
     */
    fun hasNoSelections(): Boolean = items.none { it.isChecked }
}
