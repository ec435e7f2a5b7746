package com.taltelin.mobile.productcatalog.productdetails.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R

/**
 * The collapsible sections of a product's nutritional information (e.g. ingredients, allergens):
 * section i has the header [titles] i and the HTML content [contents] i; a section opens and
 * closes when its header is tapped.
 */
class ProductDetailsNutritionalInfoCollapsibleSectionAdapter(
    private val titles: List<String>,
    private val contents: List<String>,
    private val productDetailsNutritionalInfoClickListener: ProductDetailsNutritionalInfoClickListener,
    context: Context
) : RecyclerView.Adapter<NutritionInfoViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NutritionInfoViewHolder =
        NutritionInfoViewHolder(
            inflater.inflate(R.layout.product_detail_nutrional_collapsible_section_item, parent, false)
        )

    override fun onBindViewHolder(holder: NutritionInfoViewHolder, position: Int) {
        holder.bind(
            titles[position],
            contents.getOrNull(position).orEmpty(),
            productDetailsNutritionalInfoClickListener
        )
    }

    /**
     * One section per title.
     */
    override fun getItemCount(): Int = titles.size

    /**
     * Told when a section is opened.
     */
    interface ProductDetailsNutritionalInfoClickListener {
        fun sendAnalyticsForNutritionalInfo(title: String)
    }
}
