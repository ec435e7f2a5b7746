/*
 * Shows a fixed grid of seven department tiles in a `RecyclerView`. The list is built once from
 * string resources in `init`, and `getImageResource` maps each department id to a drawable.
 * Clicking a tile reports the department's id, its name and the tile's position to the
 * `CategoryClickListener`.
 */
package com.taltelin.mobile.home.departments.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.databinding.ImageTitleLayoutRowBinding
import com.taltelin.mobile.search.category.model.Category
import com.taltelin.mobile.search.category.ui.CategoryClickListener
import com.taltelin.mobile.search.category.ui.viewholder.ShopAllDepartmentViewHolder

/**
 * Adapter used to display shop all departments
 */
public class ShopAllDepartmentsAdapter(
    private val context: Context,
    private val listener: CategoryClickListener,
) : RecyclerView.Adapter<ShopAllDepartmentViewHolder>() {

    /**
     * Filled once in `init` and never changed afterwards, so positions stay stable for the
     * adapter's lifetime.
     */
    private val categoryList: MutableList<Category>

    init {
        // Stable ids must be switched on before an observer is registered, which is why this
        // happens in `init` rather than later.
        setHasStableIds(true)
        categoryList = createStaticCategoryList()
    }

    /**
     * Entry order sets display order: meat and seafood comes first, deli last. The third
     * positional `Category` argument is always empty here.
     */
    private fun createStaticCategoryList() =
        mutableListOf(
            Category(
                name = context.getString(R.string.shop_all_departments_meat_seafood),
                id = MEAT_AND_SEAFOOD_ID,
                ""
            ),
            Category(
                name = context.getString(R.string.shop_all_departments_produce),
                id = PRODUCE_ID,
                "",
            ),
            Category(
                name = context.getString(R.string.shop_all_departments_pantry),
                id = PANTRY_ID,
                "",
            ),
            Category(
                name = context.getString(R.string.shop_all_departments_dairy),
                id = DAIRY_ID,
                "",
            ),
            Category(
                name = context.getString(R.string.shop_all_departments_frozen),
                id = FROZEN_ID,
                "",
            ),
            Category(
                name = context.getString(R.string.shop_all_departments_organic),
                id = ORGANIC_ID,
                "",
            ),
            Category(
                name = context.getString(R.string.shop_all_departments_deli),
                id = DELI_ID,
                "",
            ),
        )

    /**
     * The id comes from the category's `hashCode`, which stays the same for a given position
     * because the list never changes.
     */
    override fun getItemId(position: Int): Long =
        categoryList[position].hashCode().toLong()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ShopAllDepartmentViewHolder =
        ImageTitleLayoutRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ).run {
            // The lambda receives a position from the holder and reads the category at that index,
            // so the position must fall within `0..6`.
            ShopAllDepartmentViewHolder(this) {
                listener.onCategoryClick(
                    categoryList[it].id,
                    categoryList[it].name,
                    it
                )
            }
        }

    override fun onBindViewHolder(holder: ShopAllDepartmentViewHolder, position: Int) {
        holder.onBind(
            title = categoryList[position].name,
            imageResId = getImageResource(categoryList[position].id)
        )
    }

    /**
     * Each id constant maps to its own drawable. Any other id falls back to the deli image rather
     * than failing.
     */
    private fun getImageResource(id: String) = when (id) {
        PANTRY_ID -> R.drawable.home_departments_pantry
        DAIRY_ID -> R.drawable.home_departments_dairy
        MEAT_AND_SEAFOOD_ID -> R.drawable.home_departments_meat
        FROZEN_ID -> R.drawable.home_departments_frozen
        DELI_ID -> R.drawable.home_departments_deli
        ORGANIC_ID -> R.drawable.home_departments_organic
        PRODUCE_ID -> R.drawable.home_departments_produce
        else -> {
            R.drawable.home_departments_deli
        }
    }

    /**
     * Fixed at seven to match the list built above; adding a category without raising `MAX_ITEMS`
     * leaves it undisplayed.
     */
    override fun getItemCount(): Int = MAX_ITEMS

    companion object {
        private const val MAX_ITEMS = 7
        /**
         * The id values are passed to the click listener and matched in `getImageResource`; each
         * must stay unique for that mapping to hold.
         */
        private const val PANTRY_ID = "01"
        private const val DAIRY_ID = "02"
        private const val MEAT_AND_SEAFOOD_ID = "05"
        private const val PRODUCE_ID = "06"
        private const val FROZEN_ID = "19"
        private const val ORGANIC_ID = "18"
        private const val DELI_ID = "13"
    }
}
