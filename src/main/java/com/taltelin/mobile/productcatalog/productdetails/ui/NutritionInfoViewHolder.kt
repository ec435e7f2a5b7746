/*
 * Binds one nutrition fact row: tapping the header text opens or closes an HTML WebView body and
 * swaps the chevron to match. The click handler is replaced on every bind, so a recycled holder
 * uses the current title and listener.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * ViewHolder for a collapsible nutritional fact row.
 */
class NutritionInfoViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    private var nutritionFactContent: WebView = view.findViewById(R.id.nutritional_fact_view)
    private var nutritionFactHeader: TextView =
        view.findViewById(R.id.nutritional_fact_view_item)

    /**
     * Binds the nutritional fact title and content into the View.
     */
    fun bind(
        title: String,
        content: String,
        productDetailsNutritionalInfoClickListener:
        ProductDetailsNutritionalInfoCollapsibleSectionAdapter
        .ProductDetailsNutritionalInfoClickListener
    ) {
        nutritionFactHeader.text = title
        // Content is an HTML string, not a URL; with a null base URL, relative references in it
        // have nothing to resolve against.
        nutritionFactContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        nutritionFactHeader.setOnClickListener {
            // The WebView's visibility is the only record of whether the row is open; bind does
            // not reset it.
            if (nutritionFactContent.visibility == View.VISIBLE) {
                nutritionFactContent.visibility = View.GONE
                nutritionFactHeader.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.kds_icons_chevron_down,
                    0
                )
            } else {
                // Analytics fire only when the row opens, never when it closes.
                productDetailsNutritionalInfoClickListener.sendAnalyticsForNutritionalInfo(title)
                nutritionFactContent.visibility = View.VISIBLE
                nutritionFactHeader.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.kds_icons_chevron_up,
                    0
                )
            }
        }
    }
}
