package com.taltelin.mobile.search.category.ui

/**
 * Told when a category is picked to browse its products.
 */
interface CategoryClickListener {
    fun onCategoryClick(categoryId: String, categoryName: String, position: Int)
}
