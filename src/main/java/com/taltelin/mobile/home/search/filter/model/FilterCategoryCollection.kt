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
    /**
     * This level as one flat list: each group followed by the options in it (depth first), for
     * lists that show groups and options in one run. Items already in the list are not repeated.
     */
    fun flatten(): FilterCategoryCollection {
        val flat = mutableListOf<FilterCategory>()
        fun addWithOptions(category: FilterCategory) {
            if (flat.any { it === category }) return
            flat.add(category)
            category.subItems?.allDepartments?.forEach { addWithOptions(it) }
        }
        items.forEach { addWithOptions(it) }
        return FilterCategoryCollection(flat)
    }

    /**
     * The chosen options, by group: the id of each group with a chosen option, to the ids of its
     * chosen options (an option's group is the top of its breadcrumb).
     */
    val selectedCategories: HashMap<String, ArrayList<String>>
        get() {
            val selected = HashMap<String, ArrayList<String>>()
            fun collect(category: FilterCategory) {
                val parentId = category.categoryParentId
                val id = category.id
                if (category.isChecked && parentId != null && id != null) {
                    val ids = selected.getOrPut(parentId) { ArrayList() }
                    if (id !in ids) ids.add(id)
                }
                category.subItems?.allDepartments?.forEach { collect(it) }
            }
            items.forEach { collect(it) }
            return selected
        }
}
