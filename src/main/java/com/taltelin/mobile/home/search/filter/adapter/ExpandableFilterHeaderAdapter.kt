/*
 * Base RecyclerView adapter for one filter section, where row 0 is always the header and later
 * rows belong to subclasses. Tapping the header flips the collapsed state held in
 * expandableFiltersWithHeader. The adapter then sends insert or remove notifications for the rows
 * after the header, and reports the change through onSectionExpanded or onSectionCollapsed.
 * Subclasses supply the item count, view types and holders for the body rows.
 */
package com.taltelin.mobile.home.search.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.SearchFilterHeaderBinding
import com.taltelin.mobile.home.search.filter.model.ExpandableFiltersWithHeader
import com.taltelin.mobile.search.filter.adapters.FilterHeaderData
import com.taltelin.mobile.search.filter.adapters.FilterHeaderViewHolder

abstract class ExpandableFilterHeaderAdapter<T>(
    headerTitle: String,
    private val onSectionExpanded: (ExpandableFilterHeaderAdapter<T>) -> Unit,
    private val onSectionCollapsed: () -> Unit,
    private val isBrandsFilter: Boolean = false,
    private val selectAllClickListener: (filterSelectType: Int) -> Unit = {},
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Holds the header's title and applied-filter labels, and setAppliedFilters rebinds row 0
    // after updating it.
    private val filterHeaderData = FilterHeaderData(headerTitle)
    private var filterSelectType: Int = 0
    protected val expandableFiltersWithHeader = ExpandableFiltersWithHeader<T>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is reserved for the header, so getCustomItemViewType must return other
        // values or body rows would get header holders.
        return if (viewType == 0) {
            FilterHeaderViewHolder(
                SearchFilterHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ) {

                // A tap that collapses goes through collapseSectionWithApply, so
                // onSectionCollapsed fires. Here `this` is the adapter, which is passed to
                // onSectionExpanded.
                toggleExpandCollapse()

                // This check runs after the toggle, so a false isCollapsed means the tap just
                // expanded the section.
                if (!expandableFiltersWithHeader.isCollapsed) {
                    onSectionExpanded.invoke(this)
                }

            }
        } else {
            onCreateCustomViewHolder(parent, viewType)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            getCustomItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only the header row is bound here, and subclasses bind the body rows in their own
        // override.
        if (holder is FilterHeaderViewHolder) {
            holder.bind(filterHeaderData, expandableFiltersWithHeader.isCollapsed)
        }
    }

    fun collapseSectionWithApply() {
        collapseSection()
        onSectionCollapsed.invoke()
    }
    fun collapseSection() {
        expandableFiltersWithHeader.collapseFilters()
        notifyItemChanged(0)
        // The range size is read after collapseFilters runs, so countWithoutHeader must still give
        // the number of body rows that were shown.
        notifyItemRangeRemoved(1, expandableFiltersWithHeader.countWithoutHeader)
    }

    private fun toggleExpandCollapse() {
        if (expandableFiltersWithHeader.isCollapsed) {
            expandSection()
        } else {
            collapseSectionWithApply()
        }
    }

    // Unlike the header tap, this path never calls either callback. It expands only when the
    // section is collapsed, but it collapses without checking the current state.
    fun toggleExpandCollapse(isExpanded: Boolean) {
        if (isExpanded) {
            if (expandableFiltersWithHeader.isCollapsed) {
                expandSection()
            }
        } else {
            collapseSection()
        }
    }

    fun expandSection() {
        expandableFiltersWithHeader.expandFilters()
        notifyItemChanged(0)
        notifyItemRangeInserted(1, expandableFiltersWithHeader.countWithoutHeader)
    }

    fun setAppliedFilters(appliedFilters: List<String>) {
        filterHeaderData.setAppliedFilters(appliedFilters)
        notifyItemChanged(0)
    }

    fun changeSelectedApplyFilter(selectAll: Int) {
        filterSelectType = selectAll
    }

    abstract fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder

    abstract fun getCustomItemViewType(position: Int): Int

    fun isCollapsed(): Boolean = expandableFiltersWithHeader.isCollapsed

}
