/*
 * Shows a section's category name as a header title, or removes that title from layout through
 * hide.
 */
package com.taltelin.mobile.circular.view.adapter.holder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.circular.model.WeeklyAdAdapterSection

/**
 * The view holder for a weekly ad section header
 */
class WeeklyAdSectionHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.weekly_ad_item_section_title)
    fun bind(category: WeeklyAdAdapterSection) {
        // Set visible first, since hide on an earlier use of this recycled holder may have left it
        // gone.
        titleView.visible()
        titleView.text = category.categoryName
    }

    fun hide() {
        titleView.gone()
    }
}
