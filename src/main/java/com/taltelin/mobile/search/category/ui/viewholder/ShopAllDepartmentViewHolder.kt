package com.taltelin.mobile.search.category.ui.viewholder

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.databinding.ImageTitleLayoutRowBinding

/**
 * A department tile: its image and name. Tapping it calls [onClick] with its position.
 */
class ShopAllDepartmentViewHolder(
    private val binding: ImageTitleLayoutRowBinding,
    private val onClick: (position: Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // A tile being removed or rebound has no position; the tap is ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                onClick(adapterPosition)
            }
        }
    }

    fun onBind(title: String, @DrawableRes imageResId: Int) {
        binding.categoryName.text = title
        binding.categoryImage.setImageResource(imageResId)
        binding.categoryImage.contentDescription = title
    }
}
