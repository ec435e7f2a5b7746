package com.taltelin.mobile.home.search.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.service.FilterFacet
import com.taltelin.mobile.databinding.FilterOptionBinding

/**
 * A filter section whose options can each be checked (brands, nutrition traits, ways to shop):
 * the section header, then, while open, an optional "select all" row and one row per option with
 * its count. A tapped option row reports its position in the whole list ([onFilterClicked]); the
 * caller reads the option with [getFilterOptionAt] on its position within this section.
 *
 * The "select all" row is the null row before the options. [isFirstSection] marks the topmost
 * section (ways to shop), which the screen opens itself.
 */
@Suppress("LongParameterList")
class FilterSelectionListAdapter<T : FilterFacet>(
    private val onFilterClicked: (globalPosition: Int) -> Unit,
    sectionHeaderText: String,
    onFilterSectionExpanded: (ExpandableFilterHeaderAdapter<T?>) -> Unit,
    onFilterCollapsed: () -> Unit = {},
    private val selectAllListener: (filterSelectType: Int) -> Unit = {},
    private val selectAllFilterVisible: Boolean = false,
    isFirstSection: Boolean = false
) : ExpandableFilterHeaderAdapter<T?>(
    sectionHeaderText,
    onFilterSectionExpanded,
    onFilterCollapsed,
    selectAllFilterVisible,
    selectAllListener
) {

    private var selectedData: List<T> = emptyList()

    /**
     * Shows [relevantData] as the options, those in [selectedData] checked. An open section stays
     * open with the new options.
     */
    fun updateData(relevantData: List<T>, selectedData: List<T>) {
        val rows: List<T?> =
            if (selectAllFilterVisible && relevantData.isNotEmpty()) listOf<T?>(null) + relevantData else relevantData
        val wasExpanded = !isCollapsed()
        // The rows are swapped while collapsed, so that the inserted and removed ranges reported
        // match the rows shown.
        if (wasExpanded) collapseSection()
        expandableFiltersWithHeader.setFilters(rows)
        this.selectedData = selectedData
        if (wasExpanded) expandSection()
    }

    /** Checks the options in [selectedData] and unchecks the others. */
    fun updateSelectionData(selectedData: List<T>) {
        this.selectedData = selectedData
        if (!isCollapsed()) {
            notifyItemRangeChanged(1, expandableFiltersWithHeader.countWithoutHeader)
        }
    }

    /** The option at [position] within this section; null for the header and "select all". */
    fun getFilterOptionAt(position: Int): T? = expandableFiltersWithHeader.getOrNull(position)

    override fun getItemCount(): Int = expandableFiltersWithHeader.count

    override fun getCustomItemViewType(position: Int): Int =
        if (expandableFiltersWithHeader.getOrNull(position) == null) VIEW_TYPE_SELECT_ALL else VIEW_TYPE_OPTION

    override fun onCreateCustomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = FilterOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OptionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (holder !is OptionViewHolder) return
        val option = expandableFiltersWithHeader.getOrNull(position)
        val binding = holder.binding
        if (option == null) {
            binding.optionName.setText(R.string.filter_select_all)
            binding.filterCheckbox.setOnCheckedChangeListener(null)
            binding.filterCheckbox.isChecked = selectedData.isNotEmpty() &&
                expandableFiltersWithHeader.filters.filterNotNull().all { it in selectedData }
            val onSelectAll = {
                selectAllListener(if (selectedData.isEmpty()) SELECT_ALL else CLEAR_ALL)
            }
            binding.root.setOnClickListener { onSelectAll() }
            binding.filterCheckbox.setOnClickListener { onSelectAll() }
        } else {
            val count = option.displayCount
            binding.optionName.text = if (count.isEmpty()) option.facetName else "${option.facetName} ($count)"
            binding.filterCheckbox.isChecked = option in selectedData
            val onOption = {
                val globalPosition = holder.absoluteAdapterPosition
                if (globalPosition != RecyclerView.NO_POSITION) onFilterClicked(globalPosition)
            }
            binding.root.setOnClickListener { onOption() }
            binding.filterCheckbox.setOnClickListener { onOption() }
        }
    }

    private class OptionViewHolder(val binding: FilterOptionBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val VIEW_TYPE_OPTION = 1
        const val VIEW_TYPE_SELECT_ALL = 2

        /** "Select all" with nothing chosen: chooses every option. */
        const val SELECT_ALL = 1

        /** "Select all" with options chosen: clears them. */
        const val CLEAR_ALL = 0
    }
}
