/*
 * Shows the departments of the results as a single-choice filter section and reports the choice.
 * setDepartmentData stores the departments and the chosen breadcrumb and rebuilds the rows with
 * buildItems, while setSelectedDepartment only re-marks the existing rows. A tapped row goes
 * through select, which marks it alone as chosen, stores its breadcrumb and hands it to the
 * listener. Choice is matched by the id at the end of the breadcrumb, so a null id stands for "all
 * departments".
 */
package com.taltelin.mobile.home.search.filter.adapter.department

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.service.Department
import com.taltelin.mobile.home.search.filter.adapter.ExpandableFilterHeaderAdapter
import com.taltelin.mobile.home.search.filter.adapter.ExpandableFilterItemAdapter
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.filter.model.CategoryLevel
import com.taltelin.mobile.home.search.filter.model.ExpandableItem

/**
 * The departments filter section: one choice among the departments the results are in, each with
 * its count, after an "all departments" choice (not offered on a category's own page, which is
 * already one department). Choosing reports the department's breadcrumb to [listener].
 */
class DepartmentFilterItemAdapter(
    private val allItemString: String,
    private val listener: DepartmentItemSelectionListener,
    private val isCategorySearch: Boolean,
    headerText: String,
    onSectionExpanded: (ExpandableFilterHeaderAdapter<ExpandableItem<DepartmentFilterData>>) -> Unit
) : ExpandableFilterItemAdapter<DepartmentFilterData>(headerText, onSectionExpanded) {

    private var departments: List<Department> = emptyList()
    /**
     * Kept so that buildItems, run again on new data, marks the same choice.
     */
    private var selectedDepartments: List<ItemHierarchy> = emptyList()

    /**
     * Shows [departments] as the choices, the one last in [selectedDepartments] chosen ("all
     * departments" when none is). An open section stays open with the new choices.
     */
    fun setDepartmentData(departments: List<Department>, selectedDepartments: List<ItemHierarchy>) {
        this.departments = departments
        this.selectedDepartments = selectedDepartments
        val wasExpanded = !isCollapsed()
        // The rows are swapped only while collapsed, so an open section is closed around the swap
        // and reopened to show the new rows.
        if (wasExpanded) collapseSection()
        expandableFiltersWithHeader.setFilters(buildItems())
        if (wasExpanded) expandSection()
    }

    /** Marks the department last in [departments] as chosen ("all departments" when empty). */
    fun setSelectedDepartment(departments: List<ItemHierarchy>) {
        selectedDepartments = departments
        // An empty breadcrumb gives null, which matches the "all departments" row, whose id is
        // null.
        val selectedId = departments.lastOrNull()?.departmentNumber
        expandableFiltersWithHeader.filters.forEach { it.data.isSelected = it.data.id == selectedId }
        if (!isCollapsed()) {
            // Position 0 is the header, so the option rows span positions 1 to countWithoutHeader.
            notifyItemRangeChanged(1, expandableFiltersWithHeader.countWithoutHeader)
        }
    }

    private fun buildItems(): List<ExpandableItem<DepartmentFilterData>> {
        val selectedId = selectedDepartments.lastOrNull()?.departmentNumber
        // A category's own page has no "all departments" row.
        val all = if (isCategorySearch) {
            emptyList()
        } else {
            listOf(ExpandableItem(DepartmentFilterData(null, allItemString, isSelected = selectedId == null)))
        }
        // For departments with ids "10" and "20" and a breadcrumb ending at "20", the rows are
        // "all" unchecked, "10" unchecked and "20" checked, which is also the only row marked as
        // the last child.
        val choices = departments.mapIndexed { index, department ->
            ExpandableItem(
                DepartmentFilterData(
                    id = department.id,
                    displayName = department.name,
                    count = department.count,
                    isSelected = department.id != null && department.id == selectedId
                ),
                isLastChild = index == departments.lastIndex
            )
        }
        return all + choices
    }

    /**
     * Every option row uses one view type.
     */
    override fun getCustomItemViewType(position: Int): Int = VIEW_TYPE_DEPARTMENT

    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getViewHolder(parent, CategoryLevel.DEPARTMENT.id)

    override fun getViewHolder(parent: ViewGroup, level: Int): RecyclerView.ViewHolder =
        DepartmentFilterViewHolderWithArrow(
            LayoutInflater.from(parent.context).inflate(R.layout.filter_department_row, parent, false),
            { item -> select(item) },
            { item, expand -> if (expand) onExpand(item) else onCollapse(item) }
        )

    override fun bindDataToViewHolder(
        holder: RecyclerView.ViewHolder,
        expandableItem: ExpandableItem<DepartmentFilterData>,
        position: Int
    ) {
        (holder as? DepartmentFilterViewHolder)?.setData(
            expandableItem,
            position == expandableFiltersWithHeader.countWithoutHeader
        )
    }

    private fun select(item: ExpandableItem<DepartmentFilterData>) {
        // Rows are compared by identity, so only the row tapped ends up chosen.
        expandableFiltersWithHeader.filters.forEach { it.data.isSelected = it === item }
        notifyItemRangeChanged(1, expandableFiltersWithHeader.countWithoutHeader)
        val data = item.data
        // "All departments" gives an empty breadcrumb, any other row a one-step department
        // breadcrumb.
        val breadcrumb = if (data.id == null) {
            mutableListOf()
        } else {
            mutableListOf(ItemHierarchy(CategoryLevel.DEPARTMENT, data.id, data.displayName))
        }
        // Stored before the listener is told, so a rebuild started from the listener keeps this
        // choice.
        selectedDepartments = breadcrumb
        listener.onItemClick(breadcrumb)
    }

    private companion object {
        const val VIEW_TYPE_DEPARTMENT = 1
    }
}
