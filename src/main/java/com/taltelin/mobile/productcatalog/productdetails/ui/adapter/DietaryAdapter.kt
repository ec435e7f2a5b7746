package com.taltelin.mobile.productcatalog.productdetails.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.DietaryItemBinding

/**
 * Shows a product's dietary tags (e.g. "Gluten Free"), one item per tag, in the order the
 * product lists them. A null list shows nothing.
 */
class DietaryAdapter(
    private val dietaryTagItems: List<String>?
) : RecyclerView.Adapter<DietaryAdapter.DietaryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DietaryViewHolder =
        DietaryViewHolder(DietaryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DietaryViewHolder, position: Int) {
        dietaryTagItems?.getOrNull(position)?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int = dietaryTagItems?.size ?: 0

    /**
     * One dietary tag. The tags come as text only, so the tag's image stays hidden.
     */
    class DietaryViewHolder(private val binding: DietaryItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(dietaryTag: String) {
            binding.dietaryName.text = dietaryTag
            binding.dietaryName.contentDescription = dietaryTag
            binding.dietaryImage.visibility = View.GONE
        }
    }
}
