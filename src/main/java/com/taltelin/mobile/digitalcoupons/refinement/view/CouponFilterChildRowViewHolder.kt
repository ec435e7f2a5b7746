/*
 * Binds one coupon filter category to a child row: its name in the category's colour, its product
 * count and a checkbox for its checked state. Taps on the row container flip the checkbox, and the
 * checkbox listener reports the adapter position and new state to the FilterItemToggleListener. It
 * also appends the selected text to the name's content description. Both listeners are cleared
 * before the checked state is applied, so binding a recycled holder does not report a toggle.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.digitalcoupons.R
import com.taltelin.mobile.home.search.filter.adapter.FilterItemToggleListener
import com.taltelin.mobile.home.search.filter.model.FilterCategory
import com.taltelin.mobile.ui.extensions.convertStringToColor

/** ViewHolder for a child row of coupon filter */
class CouponFilterChildRowViewHolder(
    val view: View,
    private val filterItemToggleListener: FilterItemToggleListener
) : RecyclerView.ViewHolder(view) {
    /**
     * @param category - relating to the coupon category.
     */
    fun setData(category: FilterCategory) {
        // The accessibility text fills the category name and product count into the option format
        // string. It is kept as the base text that the checkbox listener extends when the box is
        // checked.
        val optionAccessibility = String.format(
            view.context.getString(R.string.coupon_filter_category_option_accessibility),
            category.name,
            category.productCount
        )
        view.findViewById<TextView>(com.taltelin.mobile.R.id.categoryName).text = category.name
        var color = category.color
        // The colour gets a leading '#' when it lacks one, so "FF0000" becomes "#FF0000" before it
        // is converted with the inkDefault attribute.
        if (color.startsWith("#").not()) {
            color = "#$color"
        }
        view.findViewById<TextView>(com.taltelin.mobile.R.id.categoryName)
            .setTextColor(view.context.convertStringToColor(color, com.taltelin.mobile.R.attr.inkDefault))
        view.findViewById<TextView>(com.taltelin.mobile.R.id.categoryName).contentDescription = optionAccessibility
        view.findViewById<TextView>(com.taltelin.mobile.R.id.categoryCount).text = category.productCount.toString()
        // The old listeners are removed first, so setting isChecked from the model below cannot
        // fire a listener bound for a previous item.
        view.findViewById<LinearLayout>(com.taltelin.mobile.R.id.categoryContainer).setOnClickListener(null)
        view.findViewById<CheckBox>(com.taltelin.mobile.R.id.filterCheckbox).setOnCheckedChangeListener(null)
        // The checkbox takes no taps of its own, so the container click below is the only way the
        // user toggles it.
        view.findViewById<CheckBox>(com.taltelin.mobile.R.id.filterCheckbox).isClickable = false
        view.findViewById<CheckBox>(com.taltelin.mobile.R.id.filterCheckbox).isChecked = category.isChecked
        // Flipping isChecked here fires the checked-change listener set next, which does the
        // reporting.
        view.findViewById<LinearLayout>(com.taltelin.mobile.R.id.categoryContainer).setOnClickListener {
            view.findViewById<CheckBox>(com.taltelin.mobile.R.id.filterCheckbox).isChecked = !view.findViewById<CheckBox>(com.taltelin.mobile.R.id.filterCheckbox).isChecked
        }
        // Each change, whether from a tap or from code after binding, is sent to check with the
        // current adapterPosition.
        view.findViewById<CheckBox>(com.taltelin.mobile.R.id.filterCheckbox)
            .setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
                filterItemToggleListener.check(adapterPosition, isChecked)
                // When the box is checked, the selected string is appended to the base
                // description; when unchecked, the plain base text is restored.
                val checkedOptionAccessibility = if (isChecked) optionAccessibility + view.context.getString(R.string.selected) else optionAccessibility
                view.findViewById<TextView>(com.taltelin.mobile.R.id.categoryName).contentDescription = checkedOptionAccessibility
            }
    }
}
