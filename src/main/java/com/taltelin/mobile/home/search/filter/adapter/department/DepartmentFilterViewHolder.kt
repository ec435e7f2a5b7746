/*
 * Binds one department row of a filter list, made of a label with name and count, a radio button
 * and two separator lines. setData fills the views, picks a separator and wires clicks on both the
 * radio and the row container to checkFilterRadio. checkFilterRadio fires the select callback,
 * then the expand callback with the flipped expanded flag, then checks the radio and appends "
 * selected" to the label's content description. adjustIntentedLine is internal so the arrow
 * subclass can reuse it.
 */
package com.taltelin.mobile.home.search.filter.adapter.department

import android.view.View
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.R
import com.taltelin.mobile.home.search.filter.model.ExpandableItem

/**
 * ViewHolder for Departments
 */
open class DepartmentFilterViewHolder(
    itemView: View,
    // ktlint-disable max-line-length
    private val selectCallback: (ExpandableItem<DepartmentFilterData>) -> Unit,
    private val expandCallback: (ExpandableItem<DepartmentFilterData>, Boolean) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    open fun setData(currentExpandableItem: ExpandableItem<DepartmentFilterData>, isLastDepartment: Boolean = false) {
        val departmentFilterData: DepartmentFilterData = currentExpandableItem.data
        // Rows with an id show their count, so id "4", name "Produce" and count 12 give "Produce
        // (12)". A null id shows the bare name.
        val departmentName =
            if (departmentFilterData.id != null) "${departmentFilterData.displayName} (${departmentFilterData.count})" else departmentFilterData.displayName
        // For example, "Produce (12)" becomes "Produce (12), products. button".
        val accessibilityString = createAccessibilityString(departmentName)
        with(itemView) {
            val categoryName = findViewById<TextView>(R.id.category_name)
            categoryName.text = departmentName
            categoryName.contentDescription = accessibilityString
            findViewById<RadioButton>(R.id.filter_radio).isChecked = departmentFilterData.isSelected
            // A last child with an id shows the unintented separator. Every other row shows the
            // intented one.
            if (currentExpandableItem.isLastChild && departmentFilterData.id != null) {
                adjustIntentedLine(View.VISIBLE, View.GONE)
            } else {
                adjustIntentedLine(View.GONE, View.VISIBLE)
            }
            // This runs after the choice above, so the last department hides both separators
            // whatever was picked.
            if (isLastDepartment) {
                adjustIntentedLine(View.GONE, View.GONE)
            }
        }

        // Listeners are set again on each bind, so a recycled holder acts on the item it was last
        // bound to.
        itemView.findViewById<RadioButton>(R.id.filter_radio).setOnClickListener {
            checkFilterRadio(currentExpandableItem)
        }

        itemView.findViewById<View>(R.id.category_container).setOnClickListener {
            checkFilterRadio(currentExpandableItem)
        }
    }

    private fun checkFilterRadio(expandableItem: ExpandableItem<DepartmentFilterData> ) {
        // Clicks are ignored while the holder has no adapter position, for example during removal.
        if(adapterPosition != RecyclerView.NO_POSITION) {
            selectCallback(expandableItem)
            // Selection is reported before the expand toggle, and the toggle asks for the opposite
            // of the item's current expanded flag.
            expandCallback.invoke(expandableItem,!expandableItem.expanded)
            val categoryName = itemView.findViewById<TextView>(R.id.category_name)
            // This appends to whatever description is present, so clicks before the next bind add
            // " selected" again.
            categoryName.contentDescription = "${categoryName.contentDescription} selected"
            // The radio is checked right away instead of waiting for the adapter to rebind.
            itemView.findViewById<RadioButton>(R.id.filter_radio).isChecked = true
        }
    }

    internal fun adjustIntentedLine(unintentedVisibility: Int, intentedLineVisibility: Int) {
        itemView.findViewById<View>(R.id.unintented_category_separator).visibility = unintentedVisibility
        itemView.findViewById<View>(R.id.intented_category_separator).visibility = intentedLineVisibility
    }

    private fun createAccessibilityString(text: String) : String {
        return "$text, products. button"
    }
}
