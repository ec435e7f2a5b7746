/*
 * Turns a list of FilterGroup into a two-level tree of FilterCategory. Each group becomes a
 * department entry, and its subgroups become category entries in its subItems, optionally led by a
 * built "Select All" entry. selectedIds sets isChecked on category entries only.
 * expandedCategoryId marks the matching department expanded and sets isExpanded on its children.
 * Each entry's breadcrumbs hold the path from its department down to itself.
 */
package com.taltelin.mobile.home.search.filter.model

import com.taltelin.mobile.digitalcoupons.domain.FilterGroup
import com.taltelin.mobile.digitalcoupons.domain.FilterSubGroup
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy

import javax.inject.Inject

/**
 * Mapper to transform data model of [FilterGroup] to [FilterCategoryCollection]
 */
class FilterGroupDataMapper @Inject constructor() {

    /**
     * Mapper function to convert [FilterGroup] to [FilterCategoryCollection]
     */
    fun convertFromFilterGroup(
        groups: List<FilterGroup>,
        selectedIds: List<String>?,
        expandedCategoryId: String?
    ) = groups.map {
        val hierarchy = CategoryLevel.DEPARTMENT
        val breadcrumbs = arrayListOf(
            ItemHierarchy(hierarchy, it.id, it.name)
        )

        // Department entries are never checked, carry a zero count, always have isExpanded true,
        // and get expanded only when their id equals expandedCategoryId. A null expandedCategoryId
        // expands none.
        FilterCategory(
            title = it.name,
            level = hierarchy,
            couponCount = 0,
            subItems = convertFromFilterSubCategory(
                filterGroup = it,
                subGroups = it.subCategories,
                selectedIds = selectedIds,
                expandedCategoryId = expandedCategoryId,
                selectAllNeeded = it.allowSelectAll
            ),
            id = it.id,
            isChecked = false,
            breadcrumbs = breadcrumbs,
            isExpanded = true,
            expanded = it.id == expandedCategoryId,
            isLastItem = false,
            color = "",
            selectAll = false
        )
    }.toMutableList().let { FilterCategoryCollection(it) }

    private fun convertFromFilterSubCategory(
        filterGroup: FilterGroup,
        subGroups: List<FilterSubGroup>,
        selectedIds: List<String>?,
        expandedCategoryId: String?,
        selectAllNeeded: Boolean
    ): FilterCategoryCollection {
        // This is null for an empty list, and then no entry is flagged as the last item.
        val lastSubCategory = subGroups.lastOrNull()

        // Capacity is set up front to the subgroup count.
        val result = subGroups.mapTo(ArrayList(subGroups.size)) { item ->
            val hierarchy = CategoryLevel.CATEGORY
            val breadcrumbs = arrayListOf(
                ItemHierarchy(CategoryLevel.DEPARTMENT, filterGroup.id, filterGroup.name),
                ItemHierarchy(hierarchy, item.id, item.name)
            )

            // isExpanded follows the parent department, so all children of the expanded department
            // share true and all others false.
            FilterCategory(
                title = item.name,
                level = hierarchy,
                couponCount = item.couponCount,
                subItems = null,
                id = item.id,
                isChecked = isSelected(selectedIds, item),
                breadcrumbs = breadcrumbs,
                isExpanded = filterGroup.id == expandedCategoryId,
                expanded = false,
                isLastItem = item == lastSubCategory,
                color = item.color ?: "",
                selectAll = false
            )
        }

        val selectAllItems = mutableListOf<FilterCategory>()
        // For a group with id "7", the entry gets id "7-select-all", an empty subItems collection
        // and selectAll true.
        if (selectAllNeeded) {
            val hierarchy = CategoryLevel.CATEGORY
            val breadcrumbs = arrayListOf(
                ItemHierarchy(CategoryLevel.DEPARTMENT, filterGroup.id, filterGroup.name),
                ItemHierarchy(hierarchy, "${filterGroup.id}-select-all", SELECT_ALL)
            )

            val item = FilterCategory(
                title = SELECT_ALL,
                level = hierarchy,
                couponCount = 0,
                subItems = FilterCategoryCollection(),
                id = "${filterGroup.id}-select-all",
                isChecked = false,
                breadcrumbs = breadcrumbs,
                isExpanded = filterGroup.id == expandedCategoryId,
                expanded = false,
                isLastItem = false,
                color = "",
                selectAll = true
            )
            selectAllItems.add(item)
        }
        // Real subcategories follow the select-all entry, so it always comes first. The last real
        // subcategory keeps isLastItem true.
        selectAllItems.addAll(result)

        return FilterCategoryCollection(selectAllItems)
    }

    private fun isSelected(selectedIds: List<String>?, subGroup: FilterSubGroup): Boolean {
        // A null selectedIds list counts as nothing selected.
        return selectedIds?.contains(subGroup.id) ?: false
    }

    companion object {
        /**
         * This is used both as the select-all entry's title and as its breadcrumb name.
         */
        private const val SELECT_ALL = "Select All"
    }
}
