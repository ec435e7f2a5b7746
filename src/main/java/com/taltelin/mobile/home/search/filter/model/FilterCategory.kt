package com.taltelin.mobile.home.search.filter.model

import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy

/**
 * A filter option of a grouped filter list (e.g. the coupon categories): a top-level group or an
 * option in it, with its breadcrumb from the top level, how many items it has and whether it is
 * chosen.
 *
 * @param subItems the options in a group; null for an option
 * @param isExpanded whether the group it belongs to is open
 * @param expanded whether this group is the one open
 * @param selectAll whether this is the option choosing all options of its group
 */
data class FilterCategory(
    val title: String?,
    val level: CategoryLevel,
    val couponCount: Int,
    val subItems: FilterCategoryCollection?,
    val id: String?,
    var isChecked: Boolean,
    val breadcrumbs: List<ItemHierarchy>,
    var isExpanded: Boolean,
    @set:JvmName("setGroupExpanded") var expanded: Boolean,
    val isLastItem: Boolean,
    val color: String,
    val selectAll: Boolean
) {
    val name: String?
        get() = title

    val productCount: Int
        get() = couponCount

    val subCategories: FilterCategoryCollection?
        get() = subItems

    val hierarchy: List<ItemHierarchy>?
        get() = breadcrumbs

    /**
     * The id of the group this option is in (the top of its breadcrumb); null for a group.
     */
    val categoryParentId: String?
        get() = if (level == CategoryLevel.DEPARTMENT) null else breadcrumbs.firstOrNull()?.taxNumber
}
