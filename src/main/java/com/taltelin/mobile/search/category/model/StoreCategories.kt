package com.taltelin.mobile.search.category.model

/**
 * The categories offered at one store ([divStore], division and store number together), as
 * fetched at [fetchedAtMillis].
 */
data class StoreCategories(
    val divStore: String,
    val allCategories: List<Category> = emptyList(),
    val fetchedAtMillis: Long = 0L
)
