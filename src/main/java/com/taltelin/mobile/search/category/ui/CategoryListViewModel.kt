package com.taltelin.mobile.search.category.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.search.category.model.Category
import com.taltelin.mobile.search.category.repository.CategoryListRepository
import com.taltelin.mobile.search.category.service.SearchCategoryFetcher
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The categories of a store for the categories screens: read from the cache, fetched first when
 * the cache has none for the store.
 */
class CategoryListViewModel @Inject constructor(
    private val categoryListRepository: CategoryListRepository,
    private val searchCategoryFetcher: SearchCategoryFetcher,
    private val taltelinBanner: TaltelinBanner
) : ViewModel() {

    private val _categories = MutableLiveData<List<Category>>()

    /**
     * The categories to show; empty when the store has none or they could not be fetched.
     */
    val categories: LiveData<List<Category>> get() = _categories

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * Loads the categories of [modality]'s store, or of the active modality's when null.
     */
    fun loadCategories(modality: Modality?) {
        val storeModality = modality ?: categoryListRepository.activeModality
        val cached = categoryListRepository.getCategories(storeModality)
        if (cached.isNotEmpty() || storeModality == null) {
            _categories.value = cached
            return
        }
        // A modality without a store (e.g. ship without a destination) has no categories.
        val (divisionNumber, storeNumber) =
            runCatching { storeModality.divisionNumber to storeModality.storeNumber }.getOrNull()
                ?: run {
                    _categories.value = emptyList()
                    return
                }
        _isLoading.value = true
        viewModelScope.launch {
            searchCategoryFetcher.fetchAndCache(storeNumber, divisionNumber, taltelinBanner.bannerKey)
            _categories.value = categoryListRepository.getCategories(storeModality)
            _isLoading.value = false
        }
    }
}
