package com.taltelin.mobile.search.category.repository

import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.search.category.cache.SearchCategoryCacheManager
import com.taltelin.mobile.search.category.model.Category

/**
 * The categories of the store the customer shops, as cached.
 */
class CategoryListRepository(
    private val searchCategoryCacheManager: SearchCategoryCacheManager,
    private val userModalityManager: UserModalityManager
) {

    /**
     * The modality the customer shops with now, if any.
     */
    val activeModality: Modality?
        get() = userModalityManager.activeModality

    /**
     * The categories of [modality]'s store (the active modality's by default); none while they
     * are not fetched, or when the modality has no store.
     */
    fun getCategories(modality: Modality? = userModalityManager.activeModality): List<Category> {
        val divStore = modality?.let { runCatching { it.divStore }.getOrNull() } ?: return emptyList()
        return searchCategoryCacheManager.getCategoriesForStore(divStore).allCategories
    }
}
