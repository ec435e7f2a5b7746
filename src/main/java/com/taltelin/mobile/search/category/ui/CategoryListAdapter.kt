/*
 * Holds its own copy of the categories and binds each one to an inflated image-and-title row,
 * loading remote images with Glide. submit replaces the whole list and redraws every row, so rows
 * are not diffed or animated.
 */
package com.taltelin.mobile.search.category.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.taltelin.mobile.databinding.ImageTitleLayoutRowBinding
import com.taltelin.mobile.search.category.model.Category

/**
 * The categories of a store as tiles of image and name; a tap goes to [listener].
 */
class CategoryListAdapter(
    private val listener: CategoryClickListener
) : RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder>() {

    private var categories: List<Category> = emptyList()

    fun submit(categories: List<Category>) {
        // toList copies the list, so later changes to the caller's list cannot put getItemCount
        // out of step with binding.
        this.categories = categories.toList()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            ImageTitleLayoutRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = categories[position]
        holder.binding.categoryName.text = category.name
        holder.binding.categoryImage.contentDescription = category.name
        // An empty URL means the tile has no remote image. Clearing cancels a Glide load still
        // pending for a recycled row, which could otherwise place an earlier category's image
        // here.
        if (category.imageUrl.isNotEmpty()) {
            Glide.with(holder.binding.categoryImage).load(category.imageUrl).into(holder.binding.categoryImage)
        } else {
            Glide.with(holder.binding.categoryImage).clear(holder.binding.categoryImage)
            holder.binding.categoryImage.setImageDrawable(null)
        }
        holder.binding.root.setOnClickListener {
            // The position is read at tap time rather than captured at bind time, because rows can
            // move after binding. It is NO_POSITION while the row is being removed, and then the
            // tap is ignored.
            val adapterPosition = holder.bindingAdapterPosition
            if (adapterPosition != RecyclerView.NO_POSITION) {
                val clicked = categories[adapterPosition]
                listener.onCategoryClick(clicked.id, clicked.name, adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int = categories.size

    class CategoryViewHolder(val binding: ImageTitleLayoutRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}
