package com.taltelin.mobile.newcart.ui.items

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * Viewholder that takes care of binding the view and data for the cart's section header item views.
 */
class VendorHeaderViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {

    private var header: TextView = view.findViewById(R.id.section_header)
    private var subLabel: TextView = view.findViewById(R.id.section_header_sub_label)

    companion object {
        private const val DEFAULT_BANNER = "Taltelin"
        private const val UNAVAILABLE_ITEMS = "Unfulfilled Items"
    }

    /**
     * Binds the view of the header with minimal input
     *
     * @param sectionHeaderText text of section being bound
     */
    fun bind(sectionHeaderText: String) {
        // Leaves the sub label's text and visibility as the previous bind set them.
        header.text = sectionHeaderText
    }

    /**
     * Binds the view of the header with amount of information required to show the sub label
     *
     * @param sectionHeaderText   text of section being bound
     * @param isShippedByBanner   shipped by Banner the section is
     * @param bannerName          name of the banner shipping the items
     */
    fun bind(sectionHeaderText: String, isShippedByBanner: Boolean, bannerName: String? = DEFAULT_BANNER) {
        // Hidden only when the header exactly equals UNAVAILABLE_ITEMS, and made visible
        // otherwise, because recycled holders may carry a previous GONE.
        subLabel.visibility = if (sectionHeaderText == UNAVAILABLE_ITEMS) View.GONE else View.VISIBLE
        header.text = sectionHeaderText
        if (isShippedByBanner) {
            // The default applies only when the argument is omitted. An explicit null is passed to
            // the format string as is.
            subLabel.text = view.context.getString(R.string.shipped_by_banner, bannerName)
        } else {
            subLabel.text = view.context.getString(R.string.shipped_by_third_party_seller)
        }
    }
}
