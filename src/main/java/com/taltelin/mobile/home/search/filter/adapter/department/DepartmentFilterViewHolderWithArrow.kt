/*
 * Extends the department row with an expand/collapse arrow. setData runs the base binding first.
 * It then shows the expand button only for expandable items and lets toggleArrow choose the arrow
 * icon. Because toggleArrow runs last, its separator choice replaces the one the base class made.
 */
package com.taltelin.mobile.home.search.filter.adapter.department

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.taltelin.mobile.R
import com.taltelin.mobile.home.search.filter.model.ExpandableItem

/**
 * ViewHolder for Departments
 */
class DepartmentFilterViewHolderWithArrow(
    itemView: View,
    // ktlint-disable max-line-length
    selectCallback: (ExpandableItem<DepartmentFilterData>) -> Unit,
    expandCallback: (ExpandableItem<DepartmentFilterData>, Boolean) -> Unit
) : DepartmentFilterViewHolder(itemView, selectCallback, expandCallback) {

    /**
     * No default is given here, because an override takes the base method's default for
     * isLastDepartment.
     */
    override fun setData(currentExpandableItem: ExpandableItem<DepartmentFilterData>, isLastDepartment: Boolean) {
        super.setData(currentExpandableItem, isLastDepartment)
        itemView.findViewById<LinearLayout>(R.id.expand_collapse_button).visibility = if (currentExpandableItem.isExpandable) View.VISIBLE else View.GONE
        toggleArrow(currentExpandableItem, isLastDepartment)
    }

    /**
     * Toggle arrow sign based on expanded status
     */
    private fun toggleArrow(expandableItem: ExpandableItem<DepartmentFilterData>, lastDepartment: Boolean = false) {
        // The cases are checked in order. An expanded item with an id gets the up arrow, and a
        // last child with an id gets the down arrow with the unintented separator. Anything else
        // gets the down arrow with the intented separator, so an item with a null id never shows
        // the up arrow.
        val drawableResourceId = when {
            expandableItem.expanded && expandableItem.data.id != null -> {
                adjustIntentedLine(View.VISIBLE, View.GONE)
                R.drawable.kds_icons_chevron_up
            }
            expandableItem.isLastChild && expandableItem.data.id != null -> {
                adjustIntentedLine(View.VISIBLE, View.GONE)
                R.drawable.kds_icons_chevron_down
            }
            else -> {
                adjustIntentedLine(View.GONE, View.VISIBLE)
                R.drawable.kds_icons_chevron_down
            }
        }
        itemView.findViewById<ImageView>(R.id.toggle_arrow).setImageResource(drawableResourceId)
        // As in the base class, the last department hides both separators after the case above has
        // set them.
        if (lastDepartment) {
            adjustIntentedLine(View.GONE, View.GONE)
        }
    }
}
