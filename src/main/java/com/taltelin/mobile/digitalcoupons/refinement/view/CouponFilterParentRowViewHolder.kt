/*
 * Binds a parent category row that expands or collapses its children. The name shows an up chevron
 * when the category is expanded and a down chevron otherwise. A tap on the name first flips the
 * chevron, using the isExpanded value read at bind time. It then asks the FilterItemToggleListener
 * to toggle the row at its adapter position.
 */
package com.taltelin.mobile.digitalcoupons.refinement.view

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.mobile.digitalcoupons.R
import com.taltelin.mobile.home.search.filter.adapter.FilterItemToggleListener
import com.taltelin.mobile.home.search.filter.model.FilterCategory

/** ViewHolder for parent row of coupon filter */
class CouponFilterParentRowViewHolder(
    val view: View,
    private val filterItemToggleListener: FilterItemToggleListener
) : RecyclerView.ViewHolder(view) {
    /**
     * @param category - relating to the coupon category.
     */
    fun setData(category: FilterCategory) {
        // Only the category name goes into this format string; no count is included.
        val optionAccessibility = String.format(
            view.context.getString(R.string.coupon_filter_category_type_accessibility),
            category.name
        )
        view.findViewById<TextView>(com.taltelin.mobile.R.id.categoryName).text = category.name
        view.findViewById<TextView>(com.taltelin.mobile.R.id.categoryName).contentDescription = optionAccessibility
        // The chevron is set from the model on each bind, so a recycled row shows the right arrow.
        toggleArrowAndDivider(category.isExpanded)
        view.findViewById<TextView>(com.taltelin.mobile.R.id.categoryName).setOnClickListener {
            // The chevron is set to the opposite of category.isExpanded before the listener
            // toggles the row.
            toggleArrowAndDivider(category.isExpanded.not())
            filterItemToggleListener.toggle(adapterPosition)
        }
    }

    /**
     * Only the end drawable is set; the zeros leave the start, top and bottom without a drawable.
     */
    fun toggleArrowAndDivider(isExpanded: Boolean) {
        if (isExpanded) {
            view.findViewById<TextView>(com.taltelin.mobile.R.id.categoryName).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.kds_icons_chevron_up,
                0
            )
        } else {
            view.findViewById<TextView>(com.taltelin.mobile.R.id.categoryName).setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.kds_icons_chevron_down,
                0
            )
        }
    }
}
