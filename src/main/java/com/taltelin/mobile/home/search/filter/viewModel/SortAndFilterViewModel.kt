package com.taltelin.mobile.home.search.filter.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.filter.model.FilterActionType
import com.taltelin.mobile.home.search.filter.model.FilterLoadingState
import com.taltelin.mobile.home.search.filter.model.RelevantFilters
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.filter.model.SortItem
import com.taltelin.mobile.home.search.model.DeepSearchRequest
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.home.search.repository.SearchRepository
import com.taltelin.mobile.home.search.util.SourceView
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model of the sort and filter screen of a search. It keeps the filters being chosen (per
 * section), the filters applied, and the filter options relevant to the results of the applied
 * filters, which it fetches again (with a search asking for the result facets) whenever the
 * applied filters change. Closing a section applies what was chosen in it.
 */
@Suppress("TooManyFunctions")
class SortAndFilterViewModel @Inject constructor(
    private val searchRepository: SearchRepository
) : ViewModel() {

    /**
     * Which of the main buttons the screen offers: apply, and reset while anything differs from
     * no filters at all.
     */
    data class ApplyResetButtonsState(
        val applyButtonEnabled: Boolean,
        val resetButtonEnabled: Boolean
    )

    /** Set when the screen is re-created, so that it restores its sections once. */
    var shouldUpdateView: Boolean = false

    /** The sort chosen. */
    var selectedSortItem: SortItem = SortItem.relevance

    /** The kind of result page the screen was opened from. */
    var searchPageType: SearchPageType = SearchPageType.DEEP_SEARCH
        private set

    /** The search the filters are for; its filters follow the applied ones. */
    var deepSearchRequest: DeepSearchRequest = DeepSearchRequest()
        private set

    /** The results of the last search made for the filter options, handed back to the results page. */
    var cachedSearchResultData: ProductSearchResultData? = null
        private set

    /** The filters and sort [cachedSearchResultData] was searched with. */
    private var cachedFor: SortAndFilterData? = null

    private var sourceView: SourceView = SourceView.NONE
    private var searchTerm: String? = null
    private var categoryName: String? = null
    private var categoryId: String? = null

    private val _relevantFiltersForAppliedLiveData =
        MutableLiveData<ViewState<RelevantFilters, FilterLoadingState, String>>()

    /** The filter options relevant to the results of the applied filters. */
    val relevantFiltersForAppliedLiveData: LiveData<ViewState<RelevantFilters, FilterLoadingState, String>> =
        _relevantFiltersForAppliedLiveData

    private val _selectedDepartmentsLiveData = MutableLiveData<List<ItemHierarchy>>(emptyList())
    val selectedDepartmentsLiveData: LiveData<List<ItemHierarchy>> = _selectedDepartmentsLiveData

    private val _selectedBrandsLiveData = MutableLiveData<List<Brand>>(emptyList())
    val selectedBrandsLiveData: LiveData<List<Brand>> = _selectedBrandsLiveData

    private val _selectedNutritionsLiveData = MutableLiveData<List<Nutrition>>(emptyList())
    val selectedNutritionsLiveData: LiveData<List<Nutrition>> = _selectedNutritionsLiveData

    private val _selectedWaysToShopLiveData = MutableLiveData<List<WaysToShop>>(emptyList())
    val selectedWaysToShopLiveData: LiveData<List<WaysToShop>> = _selectedWaysToShopLiveData

    private val _filtersSelectedLiveData = MutableLiveData<SortAndFilterData>()

    /** Everything chosen so far, applied or not. */
    val filtersSelectedLiveData: LiveData<SortAndFilterData> = _filtersSelectedLiveData

    private val _filtersAppliedLiveData = MutableLiveData<SortAndFilterData>()

    /** The filters and sort applied, as the results page is to show them. */
    val filtersAppliedLiveData: LiveData<SortAndFilterData> = _filtersAppliedLiveData

    private val _mainApplyResetButtonsState = MutableLiveData<ApplyResetButtonsState>()
    val mainApplyResetButtonsState: LiveData<ApplyResetButtonsState> = _mainApplyResetButtonsState

    private var fetchJob: Job? = null

    /**
     * Starts the screen with the search it filters and the filters already applied to it.
     */
    @Suppress("LongParameterList")
    fun updateData(
        deepSearchRequest: DeepSearchRequest,
        appliedFilters: SortAndFilterData,
        sourceView: SourceView,
        searchTerm: String?,
        categoryName: String?,
        searchPageType: SearchPageType,
        categoryId: String?
    ) {
        this.deepSearchRequest = deepSearchRequest
        this.sourceView = sourceView
        this.searchTerm = searchTerm
        this.categoryName = categoryName
        this.searchPageType = searchPageType
        this.categoryId = categoryId
        // A re-created screen keeps what was chosen before.
        if (_filtersAppliedLiveData.value == null) {
            selectedSortItem = appliedFilters.sortItem
            _selectedDepartmentsLiveData.value = appliedFilters.departments
            _selectedBrandsLiveData.value = appliedFilters.brands
            _selectedNutritionsLiveData.value = appliedFilters.nutritions
            _selectedWaysToShopLiveData.value = appliedFilters.waysToShop
            _filtersAppliedLiveData.value = appliedFilters
        }
        publishSelection()
    }

    /** Fetches the filter options for the filters applied when the screen opened. */
    fun fetchRelevantFilters() {
        fetchFilters(FilterActionType.FETCH)
    }

    /** Clears every filter and the sort, and fetches the options of the unfiltered results. */
    fun resetAndFetchFilters() {
        selectedSortItem = SortItem.relevance
        _selectedDepartmentsLiveData.value = emptyList()
        _selectedBrandsLiveData.value = emptyList()
        _selectedNutritionsLiveData.value = emptyList()
        _selectedWaysToShopLiveData.value = emptyList()
        _filtersAppliedLiveData.value = SortAndFilterData().copy(
            departments = emptyList(),
            brands = emptyList(),
            nutritions = emptyList(),
            waysToShop = emptyList(),
            sortItem = selectedSortItem
        )
        publishSelection()
        fetchFilters(FilterActionType.RESET)
    }

    /** Applies everything chosen, with [sortItem]. */
    fun applyAllFilters(sortItem: SortItem) {
        selectedSortItem = sortItem
        _filtersAppliedLiveData.value = currentSelection()
        // Results searched with other filters or another sort are not handed back: the results page searches again.
        if (cachedFor != _filtersAppliedLiveData.value) cachedSearchResultData = null
        publishSelection()
    }

    /** A sort was picked. */
    fun toggleSortBy(sortItem: SortItem) {
        selectedSortItem = sortItem
        publishSelection()
    }

    /** The sort is carried along with the next filters applied. */
    fun applySortByOption(sortItem: SortItem) {
        selectedSortItem = sortItem
    }

    fun toggleWaysToShop(waysToShop: WaysToShop) {
        _selectedWaysToShopLiveData.value = _selectedWaysToShopLiveData.value.orEmpty().toggled(waysToShop)
        publishSelection()
    }

    fun toggleBrand(brand: Brand) {
        _selectedBrandsLiveData.value = _selectedBrandsLiveData.value.orEmpty().toggled(brand)
        publishSelection()
    }

    fun toggleNutrition(nutrition: Nutrition) {
        _selectedNutritionsLiveData.value = _selectedNutritionsLiveData.value.orEmpty().toggled(nutrition)
        publishSelection()
    }

    /**
     * The brands section's "select all" was tapped: [filterSelectType] [SELECT_ALL] chooses every
     * relevant brand, anything else clears the brands chosen.
     */
    fun toggleAllBrands(filterSelectType: Int) {
        _selectedBrandsLiveData.value = if (filterSelectType == SELECT_ALL) relevantFilters()?.brands.orEmpty() else emptyList()
        publishSelection()
    }

    /** The department drilled into, as its breadcrumb (top level first); empty for all departments. */
    fun selectDepartments(selectedItems: MutableList<ItemHierarchy>) {
        _selectedDepartmentsLiveData.value = selectedItems.toList()
        publishSelection()
    }

    fun applyWaysToShopOnCollapse() = applyIfChanged { it.waysToShop != _selectedWaysToShopLiveData.value.orEmpty() }

    fun applyBrandsOnCollapse() = applyIfChanged { it.brands != _selectedBrandsLiveData.value.orEmpty() }

    fun applyNutritionsOnSelect() = applyIfChanged { it.nutritions != _selectedNutritionsLiveData.value.orEmpty() }

    fun applyDepartmentsOnCollapse() = applyIfChanged { it.departments != _selectedDepartmentsLiveData.value.orEmpty() }

    /** The relevant brands, those chosen first. */
    fun getRelevantBrandsSortedBySelections(): List<Brand> {
        val selected = _selectedBrandsLiveData.value.orEmpty()
        return relevantFilters()?.brands.orEmpty().sortedByDescending { it in selected }
    }

    /**
     * Applies what is chosen when [changed] says the applied filters differ from it, and fetches
     * the options for the new results.
     */
    private fun applyIfChanged(changed: (SortAndFilterData) -> Boolean) {
        val applied = _filtersAppliedLiveData.value ?: SortAndFilterData()
        if (!changed(applied) && applied.sortItem == selectedSortItem) return
        _filtersAppliedLiveData.value = currentSelection()
        fetchFilters(FilterActionType.ON_COLLAPSE)
    }

    private fun fetchFilters(actionType: FilterActionType) {
        val applied = _filtersAppliedLiveData.value ?: SortAndFilterData()
        val request = deepSearchRequest.copy(
            startingIndex = 0,
            sortItem = applied.sortItem,
            sortQuery = applied.sortItem.searchQuery,
            searchFilter = applied.toSearchFilter(shouldIncludeFacets = true),
            departmentsList = applied.departments,
            taxNumber = applied.departments.lastOrNull()?.taxNumber ?: categoryId ?: deepSearchRequest.taxNumber
        )
        fetchJob?.cancel()
        _relevantFiltersForAppliedLiveData.value = ViewState.Loading(actionType.toFilterLoadingState())
        fetchJob = viewModelScope.launch {
            val basketType = if (sourceView == SourceView.MODIFY_ORDER) BasketType.MODIFIABLE else BasketType.FULFILLABLE
            val response = if (searchPageType == SearchPageType.CATEGORY_SEARCH) {
                searchRepository.performCategorySearch(request, basketType, null)
            } else {
                searchRepository.performDeepSearch(request, basketType, null)
            }
            if (response.isLeft()) {
                _relevantFiltersForAppliedLiveData.value =
                    ViewState.Error(response.left().message.orEmpty())
                return@launch
            }
            val result = response.right()
            deepSearchRequest = request
            cachedSearchResultData = result
            cachedFor = applied
            val facets = result.deepSearchMetadata?.facets
            _relevantFiltersForAppliedLiveData.value = ViewState.Success(
                RelevantFilters(
                    departments = facets?.departments.orEmpty(),
                    nutritions = facets?.nutritions.orEmpty(),
                    brands = facets?.brands.orEmpty(),
                    actionType = actionType
                )
            )
        }
    }

    private fun relevantFilters(): RelevantFilters? = _relevantFiltersForAppliedLiveData.value?.successDataOrNull()

    private fun currentSelection(): SortAndFilterData {
        val applied = _filtersAppliedLiveData.value ?: SortAndFilterData()
        return applied.copy(
            departments = _selectedDepartmentsLiveData.value.orEmpty(),
            brands = _selectedBrandsLiveData.value.orEmpty(),
            nutritions = _selectedNutritionsLiveData.value.orEmpty(),
            waysToShop = _selectedWaysToShopLiveData.value.orEmpty(),
            sortItem = selectedSortItem
        )
    }

    private fun publishSelection() {
        val selection = currentSelection()
        _filtersSelectedLiveData.value = selection
        _mainApplyResetButtonsState.value = ApplyResetButtonsState(
            applyButtonEnabled = true,
            resetButtonEnabled = selection.isFiltered() || selection.sortItem != SortItem.relevance
        )
    }

    private fun <T> List<T>.toggled(item: T): List<T> = if (item in this) this - item else this + item

    companion object {
        /** The "select all" header state of a section with nothing chosen. */
        const val SELECT_ALL = 1
    }
}
