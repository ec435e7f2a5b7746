/*
 * Shows the sort and filter screen for a search or category, built as one RecyclerView that merges
 * a sort header with four filter sections: ways to shop, departments, brands and nutrition.
 * onCreate reads the launch arguments and passes them to SortAndFilterViewModel. It then creates
 * the section adapters, observes the view model's LiveData and pushes each emission into those
 * adapters. Taps in a section go to the view model, and the adapter is then refreshed from the
 * view model's selection LiveData. Opening one section collapses any other open section. Apply or
 * a successful apply or reset fetch writes the result extras. The sort item and each section's
 * collapsed flag go into the saved-state Bundle and are restored once when the activity is
 * recreated.
 */
package com.taltelin.mobile.search.filter

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.service.Brand
import com.taltelin.mobile.commons.service.Nutrition
import com.taltelin.mobile.commons.service.WaysToShop
import com.taltelin.mobile.fragments.common.AbstractFragmentActivity
import com.taltelin.mobile.home.search.filter.adapter.ExpandableFilterHeaderAdapter
import com.taltelin.mobile.home.search.filter.adapter.FilterSelectionListAdapter
import com.taltelin.mobile.home.search.filter.adapter.ItemHierarchy
import com.taltelin.mobile.home.search.filter.adapter.department.DepartmentFilterItemAdapter
import com.taltelin.mobile.home.search.filter.adapter.department.DepartmentItemSelectionListener
import com.taltelin.mobile.home.search.filter.model.FilterActionType
import com.taltelin.mobile.home.search.filter.model.FilterLoadingState
import com.taltelin.mobile.home.search.filter.model.RelevantFilters
import com.taltelin.mobile.home.search.filter.model.SortAndFilterActivityArgs
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.filter.model.SortItem
import com.taltelin.mobile.home.search.filter.viewModel.SortAndFilterViewModel
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.search.component.MergedRecyclerViewAdapter
import com.taltelin.mobile.search.filter.adapters.SortByAndHeaderAdapter
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import javax.inject.Inject

class SortAndFilterActivity : AbstractFragmentActivity() {

    /**
     * Starts empty and is only filled near the end of onCreate, so onFilterSectionExpanded has no
     * sections to collapse before then; the sort header is never in this list.
     */
    private var expandableHeaderAdapters = listOf<ExpandableFilterHeaderAdapter<*>>()
    /**
     * Click lambdas use this to turn a position in the merged list into a position inside their
     * own adapter, so it must be assigned before any filter row can be tapped.
     */
    private lateinit var mergeAdapter: MergedRecyclerViewAdapter
    private lateinit var waysToShopFilterAdapter: FilterSelectionListAdapter<WaysToShop>
    private lateinit var departmentFilterAdapter: DepartmentFilterItemAdapter
    private lateinit var brandFilterAdapter: FilterSelectionListAdapter<Brand>
    private lateinit var nutritionFilterAdapter: FilterSelectionListAdapter<Nutrition>
    private lateinit var sortByAndHeaderAdapter: SortByAndHeaderAdapter
    /**
     * Holds defaults until onCreate replaces it with the values deserialized from the launching
     * intent.
     */
    private var args: SortAndFilterActivityArgs = SortAndFilterActivityArgs()

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily through the injected factory on first access, so viewModelFactory must
     * already be injected when onCreate first touches viewModel.
     */
    private val viewModel by viewModels<SortAndFilterViewModel> { viewModelFactory }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sort_and_filter)
        setSupportActionBar(findViewById(com.taltelin.mobile.ui.R.id.toolbar))

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setTitle(R.string.search_sort_and_filter)

        args = SortAndFilterActivityArgs.deserializeFromIntent(intent)

        // True only when the activity is being recreated; the filtersSelectedLiveData observer
        // uses it to restore saved view state once and then clears it.
        viewModel.shouldUpdateView = savedInstanceState != null

        viewModel.updateData(
            args.deepSearchRequest,
            args.appliedFilters,
            args.sourceView,
            args.searchTerm,
            args.categoryName,
            args.searchPageType,
            args.categoryId
        )

        // The adapters must be built before mergeAdapter and the observers below use these
        // lateinit fields; the sort header reads viewModel.selectedSortItem at construction, after
        // updateData has run.
        initializeSortByAndHeaderAdapter()
        initializeDepartmentFilterAdapter()
        initializeBrandFilterAdapter()
        initializeNutritionFilterAdapter()
        initializeWaysToShopFilterAdapter()

            mergeAdapter = MergedRecyclerViewAdapter().apply {
                addAdapter(sortByAndHeaderAdapter)
                addAdapter(waysToShopFilterAdapter)
                addAdapter(departmentFilterAdapter)
                addAdapter(brandFilterAdapter)
                addAdapter(nutritionFilterAdapter)
            }

            findViewById<RecyclerView>(R.id.recyclerView).adapter = mergeAdapter

        // live data observation
        viewModel.relevantFiltersForAppliedLiveData.observe(this, Observer {
            onRelevantFiltersFetch(it)
        })

        viewModel.selectedBrandsLiveData.observe(this, Observer {
            // The argument is derived only from whether any brand is selected: 1 when the
            // selection is empty, 0 otherwise.
            brandFilterAdapter.changeSelectedApplyFilter(if (it.isEmpty()) 1 else 0)
        })

        viewModel.mainApplyResetButtonsState.observe(this, Observer {
            // GONE removes the reset button from the layout instead of leaving an empty gap.
            findViewById<Button>(R.id.resetButton).visibility = if (it.resetButtonEnabled) {
                View.VISIBLE
            } else {
                View.GONE
            }
        })

        // Only the four collapsible filter sections are listed, so the sort header never takes
        // part in the one-open-section rule.
        expandableHeaderAdapters = listOf(
                waysToShopFilterAdapter,
                departmentFilterAdapter,
                brandFilterAdapter,
                nutritionFilterAdapter)

        // The sort item is applied together with the filters before the result extras are written
        // and the screen closes.
        findViewById<Button>(R.id.applyButton).setOnClickListener {
            viewModel.applyAllFilters(viewModel.selectedSortItem)
            setResultDataAndFinish()
        }

        // After the view model reset, collapseSections returns the sections to their starting
        // layout and repopulates them.
        findViewById<Button>(R.id.resetButton).setOnClickListener {
            viewModel.resetAndFetchFilters()
            collapseSections()
        }

        // Copies the applied sort item back into the view model, then shows the applied names in
        // each section; departments get a single-element list built from departmentFilterText.
        viewModel.filtersAppliedLiveData.observe(this, Observer { sortAndFilterData ->
            viewModel.selectedSortItem = sortAndFilterData.sortItem

            sortByAndHeaderAdapter.setSortItem(viewModel.selectedSortItem)
            departmentFilterAdapter.setAppliedFilters(listOf(sortAndFilterData.departmentFilterText))
            brandFilterAdapter.setAppliedFilters(sortAndFilterData.brandNames)
            nutritionFilterAdapter.setAppliedFilters(sortAndFilterData.nutritionNames)
            waysToShopFilterAdapter.setAppliedFilters(sortAndFilterData.waysToShopNames)
        })

        // Restores saved state only on recreation and only while shouldUpdateView is still true,
        // so later emissions do not reapply stale collapse flags or selections.
        viewModel.filtersSelectedLiveData.observe(
            this,
            Observer { sortAndFilterViewModelData ->
                if (savedInstanceState != null && viewModel.shouldUpdateView) {
                    restoreViewState(savedInstanceState)
                    waysToShopFilterAdapter.updateSelectionData(sortAndFilterViewModelData.waysToShop)
                    departmentFilterAdapter.setSelectedDepartment(sortAndFilterViewModelData.departments)
                    brandFilterAdapter.updateSelectionData(sortAndFilterViewModelData.brands)
                    nutritionFilterAdapter.updateSelectionData(sortAndFilterViewModelData.nutritions)
                    viewModel.shouldUpdateView = false
                }
            })

        // On recreation no fetch is started; the observers are fed from the view model's current
        // LiveData values.
        if (savedInstanceState == null) {
            viewModel.fetchRelevantFilters()
        }
    }

    /**
     * Restores the sort item, using relevance when the saved value is null, and each section's
     * expanded state. Each saved collapsed flag is negated before toggleExpandCollapse, so a saved
     * true passes false. A missing key leaves that section unchanged.
     */
    private fun restoreViewState(savedInstanceState: Bundle) {
        if (savedInstanceState.containsKey(SORT_ITEM)) {
            val sortItemSaved: SortItem? =
                savedInstanceState.getParcelable(SORT_ITEM)
            if (sortItemSaved != null) {
                sortByAndHeaderAdapter.setSortItem(sortItemSaved)
            } else {
                sortByAndHeaderAdapter.setSortItem(SortItem.relevance)
            }
        }

        if (savedInstanceState.containsKey(IS_WAYS_TO_SHOP_COLLAPSED)) {
            waysToShopFilterAdapter.toggleExpandCollapse(!savedInstanceState.getBoolean(
                IS_WAYS_TO_SHOP_COLLAPSED))
        }

        if (savedInstanceState.containsKey(IS_DEPARTMENT_COLLAPSED)) {
            departmentFilterAdapter.toggleExpandCollapse(!savedInstanceState.getBoolean(
                IS_DEPARTMENT_COLLAPSED))
        }

        if (savedInstanceState.containsKey(IS_BRAND_COLLAPSED)) {
            brandFilterAdapter.toggleExpandCollapse(!savedInstanceState.getBoolean(IS_BRAND_COLLAPSED))
        }

        if (savedInstanceState.containsKey(IS_NUTRITION_COLLAPSED)) {
            nutritionFilterAdapter.toggleExpandCollapse(!savedInstanceState.getBoolean(
                IS_NUTRITION_COLLAPSED))
        }
    }

    /**
     * Writes the keys that restoreViewState reads; the sort item comes from the view model rather
     * than from the header adapter.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putParcelable(SORT_ITEM,
            viewModel.selectedSortItem)

        savedInstanceState.putBoolean(IS_WAYS_TO_SHOP_COLLAPSED, waysToShopFilterAdapter.isCollapsed())
        savedInstanceState.putBoolean(IS_DEPARTMENT_COLLAPSED, departmentFilterAdapter.isCollapsed())
        savedInstanceState.putBoolean(IS_BRAND_COLLAPSED, brandFilterAdapter.isCollapsed())
        savedInstanceState.putBoolean(IS_NUTRITION_COLLAPSED, nutritionFilterAdapter.isCollapsed())
    }

    /**
     * The header text is the category name, falling back to the search term. A tapped sort option
     * maps its view id to a SortItem, and any unknown id becomes relevance. The choice is shown in
     * the header and then passed to toggleSortBy.
     */
    private fun initializeSortByAndHeaderAdapter() {
        sortByAndHeaderAdapter = SortByAndHeaderAdapter(args.categoryName
            ?: args.searchTerm, { selectedItemResourceId: Int ->
            viewModel.selectedSortItem = when (selectedItemResourceId) {
                R.id.alphabetical -> SortItem.alphabetic
                R.id.relevance -> SortItem.relevance
                else -> SortItem.relevance
            }

            sortByAndHeaderAdapter.setSortItem(viewModel.selectedSortItem)
            viewModel.toggleSortBy(viewModel.selectedSortItem)
        }, viewModel.selectedSortItem)
    }

    /**
     * Takes snapshots of the current relevant filters and selections, then collapses departments,
     * brands and nutrition and expands ways to shop. This matches the initial layout where only
     * ways to shop is open. Sections are refilled only when the last relevant-filters state holds
     * success data, and missing selections become empty lists. The header's sort item is reset to
     * relevance, but viewModel.selectedSortItem is not changed here.
     */
    private fun collapseSections() {

        val appliedFiltersViewState = viewModel.relevantFiltersForAppliedLiveData.value
        val appliedFilters = appliedFiltersViewState?.successDataOrNull()

        val selectedDepartmentsViewModel = viewModel.selectedDepartmentsLiveData.value
        val selectedNutritionsViewModel = viewModel.selectedNutritionsLiveData.value
        val selectedBrandViewModel = viewModel.selectedBrandsLiveData.value
        val selectedWaysToShopViewModel = viewModel.selectedWaysToShopLiveData.value

        if (!departmentFilterAdapter.isCollapsed()) {
            departmentFilterAdapter.collapseSection()
        }
        if (!brandFilterAdapter.isCollapsed()) {
            brandFilterAdapter.collapseSection()
        }
        if (!nutritionFilterAdapter.isCollapsed()) {
            nutritionFilterAdapter.collapseSection()
        }
        // This check is inverted on purpose: ways to shop is expanded only if it is currently
        // collapsed.
        if (waysToShopFilterAdapter.isCollapsed()) {
            waysToShopFilterAdapter.expandSection()
        }

        appliedFilters?.let { relevantFilters ->

            departmentFilterAdapter.setDepartmentData(
                departments = relevantFilters.departments,
                selectedDepartments = selectedDepartmentsViewModel ?: listOf()
            )

            brandFilterAdapter.updateData(
                relevantData = relevantFilters.brands,
                selectedData = selectedBrandViewModel ?: listOf()
            )

            nutritionFilterAdapter.updateData(
                relevantData = relevantFilters.nutritions,
                selectedData = selectedNutritionsViewModel ?: listOf()
            )

            waysToShopFilterAdapter.updateData(
                relevantData = relevantFilters.waysToShop,
                selectedData = selectedWaysToShopViewModel ?: listOf()
            )
        }

        sortByAndHeaderAdapter.setSortItem(SortItem.relevance)
    }

    /**
     * A tap maps the global position to a local one, and a null option at that position is
     * ignored. The option is toggled in the view model and the selection is re-read from it. The
     * filter itself is applied only when the section collapses, together with the current sort
     * item. This section is expanded right after creation.
     */
    private fun initializeWaysToShopFilterAdapter() {
        waysToShopFilterAdapter = FilterSelectionListAdapter(onFilterClicked = { globalPosition ->
            val position = mergeAdapter.getLocalPosition(globalPosition)
            waysToShopFilterAdapter.getFilterOptionAt(position)?.let {
                viewModel.toggleWaysToShop(it)
                waysToShopFilterAdapter.updateSelectionData(viewModel.selectedWaysToShopLiveData.value
                    ?: listOf())
            }
        },
            sectionHeaderText = getString(R.string.filter_by_ways_to_shop),
            onFilterSectionExpanded = this::onFilterSectionExpanded,
            onFilterCollapsed = {
                viewModel.applySortByOption(viewModel.selectedSortItem)
                viewModel.applyWaysToShopOnCollapse()
            },
            isFirstSection = true)

        waysToShopFilterAdapter.setAppliedFilters(args.appliedFilters.waysToShopNames)
        waysToShopFilterAdapter.expandSection()
    }

    /**
     * Unlike brands and ways to shop, nutrition applies the sort item and the nutrition filter on
     * every tap. refreshNutritionFilters rebuilds the list from the last relevant filters between
     * the toggle and the apply.
     */
    private fun initializeNutritionFilterAdapter() {
        nutritionFilterAdapter = FilterSelectionListAdapter(onFilterClicked = { globalPosition ->
            val position = mergeAdapter.getLocalPosition(globalPosition)
            nutritionFilterAdapter.getFilterOptionAt(position)?.let {
                viewModel.applySortByOption(viewModel.selectedSortItem)
                viewModel.toggleNutrition(it)
                refreshNutritionFilters()
                viewModel.applyNutritionsOnSelect()
            }
        },
            sectionHeaderText = getString(R.string.filter_by_nutrition),
            onFilterSectionExpanded = this::onFilterSectionExpanded)

        nutritionFilterAdapter.setAppliedFilters(args.appliedFilters.nutritionNames)
    }

    /**
     * The select-all option toggles every brand in the view model and then reloads the selection;
     * single brand taps follow the same toggle-then-reload pattern. Applying waits until the
     * section collapses.
     */
    private fun initializeBrandFilterAdapter() {

        brandFilterAdapter = FilterSelectionListAdapter(onFilterClicked = { globalPosition ->
            val position = mergeAdapter.getLocalPosition(globalPosition)

            brandFilterAdapter.getFilterOptionAt(position)?.let {
                viewModel.toggleBrand(it)
                brandFilterAdapter.updateSelectionData(viewModel.selectedBrandsLiveData.value
                    ?: listOf())
            }
        },
        sectionHeaderText = getString(R.string.filter_by_brands),
        onFilterSectionExpanded = this::onFilterSectionExpanded,
            onFilterCollapsed = {
                viewModel.applySortByOption(viewModel.selectedSortItem)
                viewModel.applyBrandsOnCollapse()
            },
        selectAllListener = {
            viewModel.toggleAllBrands(it)
            brandFilterAdapter.updateSelectionData(viewModel.selectedBrandsLiveData.value
                ?: listOf())
        },
        selectAllFilterVisible = true)

        brandFilterAdapter.setAppliedFilters(args.appliedFilters.brandNames)
    }

    /**
     * Each department click stores the selection and applies it immediately with the current sort
     * item. The boolean argument is true only for category searches.
     */
    private fun initializeDepartmentFilterAdapter() {
        val allItemString = getString(R.string.all_departments)

        departmentFilterAdapter = DepartmentFilterItemAdapter(
            allItemString,
            object : DepartmentItemSelectionListener {
                override fun onItemClick(selectedItems: MutableList<ItemHierarchy>) {
                    viewModel.selectDepartments(selectedItems)
                    viewModel.applySortByOption(viewModel.selectedSortItem)
                    viewModel.applyDepartmentsOnCollapse()
                }
            },
        viewModel.searchPageType == SearchPageType.CATEGORY_SEARCH,
            getString(R.string.filter_by_departments),
            this::onFilterSectionExpanded)

        departmentFilterAdapter.setAppliedFilters(listOf(args.appliedFilters.departmentFilterText))
    }

    /**
     * When there is no successful relevant-filters state or no selection yet, the nutrition
     * section is given empty lists.
     */
    private fun refreshNutritionFilters() {
        val appliedFiltersLiveDataValue = viewModel.relevantFiltersForAppliedLiveData.value

        val appliedFilters = appliedFiltersLiveDataValue?.successDataOrNull()

        val nutritions = appliedFilters?.nutritions ?: mutableListOf()
        val selectedNutritions = viewModel.selectedNutritionsLiveData.value ?: mutableListOf()

        nutritionFilterAdapter.updateData(
            nutritions,
            selectedNutritions
        )
    }

    /**
     * Uses identity (!==), so only the exact adapter instance being expanded is skipped. For
     * example, expanding brands while ways to shop is open calls collapseSectionWithApply on ways
     * to shop, leaving one section open.
     */
    private fun <T> onFilterSectionExpanded(adapterBeingExpanded: ExpandableFilterHeaderAdapter<T>) {
        expandableHeaderAdapters.forEach {
            if (it !== adapterBeingExpanded && !it.isCollapsed()) {
                it.collapseSectionWithApply()
            }
        }
    }

    /**
     * Loading shows a progress dialog whose message depends on the loading state: updating,
     * resetting, or the general loading text otherwise. The dialog is only shown when no fragment
     * is found under the tag "ProgressDialog", the same tag dismissProgressDialog looks up. Error
     * only dismisses the dialog, so the sections keep their previous data.
     */
    private fun onRelevantFiltersFetch(relevantFiltersState:
                                       ViewState<RelevantFilters, FilterLoadingState, String>) {
        if (relevantFiltersState is ViewState.Loading<*>) {
            val messageId = when (relevantFiltersState.data) {
                FilterLoadingState.UPDATING -> R.string.sort_and_filter_updating_filters
                FilterLoadingState.RESETTING -> R.string.sort_and_filter_resetting_filters
                else -> R.string.sort_and_filter_loading_filters
            }
            if (supportFragmentManager.findFragmentByTag("ProgressDialog") == null) {
                val progressDialog = ProgressDialogFragment.buildProgressDialogFragment(getString(messageId), false)
                progressDialog.showIn(this)
            }

        } else if (relevantFiltersState is ViewState.Error<*>) {
           dismissProgressDialog()

        } else if (relevantFiltersState is ViewState.Success) {

            val relevantFilters = relevantFiltersState.data

            // For apply and reset outcomes the result extras are written without finishing, so the
            // caller receives them even if the user then leaves with back.
            if (relevantFilters.actionType == FilterActionType.APPLY || relevantFilters.actionType ==
                FilterActionType.RESET) {
               setResultData()
            }

           dismissProgressDialog()

            val departments = relevantFilters.departments
            val selectedDepartmentsViewModel = viewModel.selectedDepartmentsLiveData.value
            departmentFilterAdapter.setDepartmentData(
                departments = departments,
                selectedDepartments = selectedDepartmentsViewModel ?: listOf()
            )

            // Brands come from the view model ordered by selection, not from
            // relevantFilters.brands as the other sections do.
            val brands = viewModel.getRelevantBrandsSortedBySelections()
            val selectedBrandViewModel = viewModel.selectedBrandsLiveData.value ?: listOf()
            brandFilterAdapter.updateData(brands, selectedBrandViewModel)

            val nutritions = relevantFilters.nutritions
            val selectedNutritionsViewModel = viewModel.selectedNutritionsLiveData.value ?: listOf()
            nutritionFilterAdapter.updateData(
                nutritions,
                selectedNutritionsViewModel
            )

            val waysToShop = relevantFilters.waysToShop
            val selectedWaysToShopViewModel = viewModel.selectedWaysToShopLiveData.value ?: listOf()
            waysToShopFilterAdapter.updateData(
                waysToShop,
                selectedWaysToShopViewModel
            )
        }
    }

    private fun dismissProgressDialog() {
        // The safe cast makes this a no-op when no fragment has that tag or it is not a
        // ProgressDialogFragment.
        val progressDialog = supportFragmentManager.findFragmentByTag("ProgressDialog") as? ProgressDialogFragment
        progressDialog?.dismiss()
    }

    private fun setResultDataAndFinish() {
        setResultData()
        finish()
    }

    /**
     * Puts the extras on the activity's own launching intent and returns it with RESULT_OK. When
     * nothing has been applied yet, a default SortAndFilterData is sent.
     */
    private fun setResultData() {
        val sortAndFilterData = viewModel.filtersAppliedLiveData.value ?: SortAndFilterData()
        intent.putExtra(EXTRA_SORT_AND_FILTER_DATA, sortAndFilterData)
        intent.putExtra(EXTRA_SEARCH_RESULT_DATA, viewModel.cachedSearchResultData)
        intent.putExtra(EXTRA_DEEP_SEARCH_REQUEST, viewModel.deepSearchRequest)

        setResult(Activity.RESULT_OK, intent)
    }

    /**
     * The toolbar up arrow takes the same path as the system back action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {

        /**
         * Keys for the result extras written by setResultData.
         */
        private const val EXTRA_SORT_AND_FILTER_DATA = "EXTRA_SORT_AND_FILTER_DATA"

        private const val EXTRA_SEARCH_RESULT_DATA = "EXTRA_SEARCH_RESULT_DATA"

        private const val EXTRA_DEEP_SEARCH_REQUEST = "EXTRA_DEEP_SEARCH_REQUEST"

        /**
         * SORT_ITEM INSTANCE_STATE
         */
        private const val SORT_ITEM = "SORT_ITEM"

        /**
         * Bundle keys for each section's collapsed flag, written in onSaveInstanceState and read
         * in restoreViewState.
         */
        private const val IS_WAYS_TO_SHOP_COLLAPSED = "IS_WAYS_TO_SHOP_COLLAPSED"
        private const val IS_DEPARTMENT_COLLAPSED = "IS_DEPARTMENT_COLLAPSED"
        private const val IS_BRAND_COLLAPSED = "IS_BRAND_COLLAPSED"
        private const val IS_NUTRITION_COLLAPSED = "IS_NUTRITION_COLLAPSED"
    }
}
