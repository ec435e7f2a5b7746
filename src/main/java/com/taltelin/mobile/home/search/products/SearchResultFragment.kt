/*
 * Shows product search results and hands every data, analytics, pagination and cart decision to a
 * BaseSearchViewModel shared with the host activity. onViewCreated subscribes to the view model's
 * streams and pushes their values into the result adapter, the list header and the scroll
 * position. Taps on filters and product action buttons go back into the view model, and some open
 * a sort-and-filter screen or a new-list dialog first. Launch settings come from the view model's
 * intentArgs, and the related-tags flag comes from the arguments set by build. The injected
 * factory must be in place before any access to viewModel.
 */
package com.taltelin.mobile.home.search.products

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.filter.model.RelevantFilters
import com.taltelin.mobile.home.search.filter.model.SortAndFilterActivityArgs
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.SearchPageType
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.home.search.util.observeForChange
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import javax.inject.Inject
import kotlin.math.roundToInt

class SearchResultFragment : AbstractSearchResultFragment() {

    /**
     * Stays false until onViewCreated reads the launch arguments, and stays false when no argument
     * was set.
     */
    private var shouldShowRelatedTags = false

    /**
     * The activityViewModels delegate reads this factory only on first access to viewModel, so
     * injection has to happen before onViewCreated.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so other fragments in the same activity get this same instance
     * and its state outlives a recreated view.
     */
    private val viewModel by activityViewModels<BaseSearchViewModel> { viewModelFactory }

    /**
     * One dialog instance is reused for every list-creation prompt, and its isAdded state is what
     * stops a second prompt from opening.
     */
    private val createNewShoppingListFragment: CreateNewShoppingListFragment by lazy {
        CreateNewShoppingListFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shouldShowRelatedTags = arguments?.getBoolean(EXTRA_RELATED_TAG) ?: false

        // The filter data is read at the moment each search result arrives and is not observed.
        // The header only refreshes when a new deep-search result is emitted, even if the filters
        // changed earlier.
        viewModel.deepSearchResultLiveData.observe(viewLifecycleOwner) { viewState ->
            handleDeepSearchResult(
                viewState,
                viewModel.sortAndFilterLiveData.value
            ) { resultCount, relevantFilters ->
                setupSortAndFilterButton(resultCount, relevantFilters)
            }
        }

        viewModel.paginationFailedEvent.observe(viewLifecycleOwner) { searchErrorData: SearchErrorData ->
            handlePaginationFailure(
                searchErrorData
            )
        }

        viewModel.updateCartAndListQuantitiesLiveData.observe(viewLifecycleOwner) { cartProducts: List<CartProduct> ->
            searchResultProductAdapter.updateData(cartProducts)
        }

        // Tells the adapter about login changes so it can render each row for the current
        // authentication state.
        viewModel.authenticationChangeEvent.observe(viewLifecycleOwner) { isAuthenticated: Boolean ->
            searchResultProductAdapter.setAuthenticated(isAuthenticated)
        }

        viewModel.updateCartAndListQtyEvent.observe(viewLifecycleOwner) {
            refreshCartAndListQuantity()
        }

        // Jumps straight to the first row without animation. Nothing happens if the list has no
        // layout manager yet.
        viewModel.scrollSearchResultsToTopEvent.observe(viewLifecycleOwner) {
            binding.searchResultsView.layoutManager?.scrollToPosition(
                0
            )
        }

        // Modality changes trigger a new search only when the modality drawer is shown. A null
        // modality is ignored.
        if (intentArgs.isModalityDrawerVisible) {
            viewModel.activeModalityLiveData.observeForChange(viewLifecycleOwner) {
                    modality ->
                modality?.let { viewModel.performSearchOnModalityChange(it) }
            }
        }
        // The view model decides from the launch flag whether the related-tags panel is wanted,
        // and addRelatedTagsFragment then adds its own checks.
        if (viewModel.shouldAddRelatedTagsFragment(shouldShowRelatedTags)) {
            addRelatedTagsFragment()
        }

        adjustBottomMarginBasedOnModalityDrawer()
    }

    // region analytics

    override fun getModalityType(): ModalityType = viewModel.getModalityType()

    override fun sendEspotTappedAnalytics(espot: Espot) = viewModel.sendEspotTappedAnalytics(espot)

    override fun sendSearchErrorAnalytics(
        searchErrorData: SearchErrorData?,
        errorMessage: String
    ) =
        viewModel.sendSearchErrorAnalytics(searchErrorData, errorMessage)

    override fun sendZeroResultsAnalytic(usageContext: String) =
        viewModel.sendUserEngagementAnalytics(usageContext)

    override fun sendViewProductAnalytics(
        fromViewOptions: Boolean,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        searchType: Int,
        searchTerm: String
    ) {
        viewModel.sendViewProductAnalytics(
            fromViewOptions,
            product,
            itemPosition,
            productSearchId,
            searchType,
            searchTerm
        )
    }

    override fun sendMaxQtyReachedAnalytics(searchType: Int) =
        viewModel.sendMaxQtyReachedAnalytics(searchType)
    // endregion

    // region pagination
    override fun canFetchNextSetOfProducts() = viewModel.canFetchNextSetOfProducts()

    override fun performPaginatedSearch(basketType: BasketType) =
        viewModel.performPaginatedSearch(basketType)

    /**
     * Returns the current snapshot, which is null until the view model has published sort and
     * filter data.
     */
    override fun getFilterData(): SortAndFilterData? {
        return viewModel.sortAndFilterLiveData.value
    }
    // endregion

    private fun setupSortAndFilterButton(
        resultCount: Int,
        relevantFilters: RelevantFilters?
    ) {
        // With no sort and filter data yet, nothing in the header changes, including the result
        // count title.
        viewModel.sortAndFilterLiveData.value?.let {
            val shouldShowSortAndFilterButton = viewModel.shouldShowSortAndFilterButton(resultCount)

            binding.listItemsHeader.apply {
                // Shows a label with the filter count when filters apply, for example a count of 3
                // from getFilterCount. Otherwise it shows the plain filter label.
                filterItems.text = if (it.isFiltered(relevantFilters)) {
                    getString(R.string.search_results_filtered_text, it.getFilterCount(relevantFilters))
                } else {
                    getString(R.string.filter)
                }

                // A count of 1 picks the singular string. Counts of 0, 2 or more pick the plural
                // one, and each gets the count as text.
                titleHeading.text =
                    getString(
                        if (resultCount == 1) R.string.total_result else R.string.total_results,
                        resultCount.toString()
                    )

                // Runs on every result emission, so each call replaces the previous click listener
                // instead of stacking listeners.
                searchSortAndFilterContainer.setOnClickListener {
                    handleFilterButtonClick()
                }
                // The label and its container are always shown or hidden together, based on the
                // current result count.
                filterItems.isVisible = shouldShowSortAndFilterButton
                searchSortAndFilterContainer.isVisible = shouldShowSortAndFilterButton
            }
        }
    }

    /**
     * If the view model cannot build intent data, the tap does nothing and sends no analytics. If
     * the fragment is detached, no screen opens, but the navigation analytic is still sent.
     */
    private fun handleFilterButtonClick() {
        val intentData = viewModel.buildSortAndFilterIntentData()
        intentData?.let {
            activity?.let { activity ->
                val intent = SortAndFilterActivityArgs(
                    it.deepSearchRequest,
                    it.sortAndFilterData,
                    intentArgs.sourceView,
                    intentArgs.searchPageType,
                    intentArgs.categoryId,
                    viewModel.searchTerm,
                    intentArgs.categoryName
                ).intent(requireContext())
                // Started from the activity rather than the fragment, so the result with
                // FILTER_ACTIVITY_REQUEST_CODE reaches the activity's result handling.
                activity.startActivityForResult(intent, FILTER_ACTIVITY_REQUEST_CODE)
            }
            viewModel.sendStartNavigateForSortAndFilter()
        }
    }

    private fun addRelatedTagsFragment() {
        // Skipped for espot searches. It is also skipped when a fragment with this tag already
        // exists, for example one restored by the child fragment manager after recreation, so the
        // panel is never added twice.
        if (intentArgs.searchPageType != SearchPageType.ESPOT_SEARCH && childFragmentManager.findFragmentByTag(
                "RelatedFragment"
            ) as RelatedTagsFragment? == null
        ) {
            childFragmentManager.beginTransaction().also {
                it.replace(
                    R.id.related_tags_container,
                    RelatedTagsFragment.buildRelatedTagsFragment(),
                    "RelatedFragment"
                )
                it.commit()
            }
        }
    }

    /**
     * When the modality drawer is visible, keeps the start, top and end margins of the search
     * results and sets their bottom margin from the margin dimens.
     */
    private fun adjustBottomMarginBasedOnModalityDrawer() {
        if (intentArgs.isModalityDrawerVisible) {
            val searchResultsView = binding.searchResults
            // Builds fresh MATCH_PARENT params and copies only the margins. Any other attribute of
            // the old params is lost when they are replaced.
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            val marginStart = searchResultsView.marginStart
            // The top margin is kept only when the current params carry margins. Otherwise 0 is
            // used.
            val topMargin =
                if (searchResultsView.layoutParams is ViewGroup.MarginLayoutParams) {
                    (
                        searchResultsView.layoutParams as ViewGroup.MarginLayoutParams
                        ).topMargin
                } else {
                    0
                }
            val marginEnd = searchResultsView.marginEnd
            // The dimension is a float in pixels and is rounded to the nearest whole pixel, so
            // 79.6 becomes 80.
            val bottomMargin =
                resources.getDimension(R.dimen.kds_space_80).roundToInt()

            params.setMargins(marginStart, topMargin, marginEnd, bottomMargin)
            searchResultsView.layoutParams = params
        }
    }

    // region action button stuff
    override fun actionButtonClicked(
        searchTerm: String,
        searchType: Int,
        product: CartProduct,
        itemAction: ItemAction,
        productSearchId: String?,
        itemPosition: Int
    ) {
        // When a new list has to be created first, the product action is put off until the user
        // confirms in the dialog. Otherwise it runs at once.
        if (viewModel.shouldListBeCreated(itemAction)) {
            // A tap while the dialog is already showing is ignored, and the product and position
            // from that tap are dropped.
            if (!createNewShoppingListFragment.isAdded) {
                // The listener is replaced on each prompt, so it captures the product and position
                // from this particular tap.
                createNewShoppingListFragment.updateListener(object :
                    CreateNewShoppingListFragment.CreateDialogListener {
                    // On cancel the product action never runs. Only the cart and list quantities
                    // are refreshed.
                    override fun onCancelClick() {
                        refreshCartAndListQuantity()
                    }

                    override fun onOkayClick() {
                        // Runs the deferred action with the arguments from the tap that opened the
                        // dialog, then dismisses the dialog.
                        addProductAction(
                            searchTerm,
                            searchType,
                            product,
                            itemAction,
                            productSearchId,
                            itemPosition
                        )
                        createNewShoppingListFragment.onDismissDialog()
                    }
                })
                createNewShoppingListFragment.show(
                    parentFragmentManager,
                    "ShoppingListFragment"
                )
            }
        } else {
            addProductAction(
                searchTerm = searchTerm,
                searchType = searchType,
                product = product,
                itemAction = itemAction,
                productSearchId = productSearchId,
                itemPosition = itemPosition
            )
        }
    }

    /**
     * Builds the analytic from the same tap details. orderId and isListItemClick are omitted, so
     * the defaults from the inherited declaration apply.
     */
    fun addProductAction(
        searchTerm: String,
        searchType: Int,
        product: CartProduct,
        itemAction: ItemAction,
        productSearchId: String?,
        itemPosition: Int
    ) {
        viewModel.addProductAction(
            product = product,
            position = itemPosition,
            productSearchId = productSearchId,
            productAnalytic = getProductAnalytic(
                searchTerm = searchTerm,
                searchType = searchType,
                product = product,
                itemPosition = itemPosition,
                productSearchId = productSearchId
            ),
            action = itemAction
        )
    }

    override fun getProductAnalytic(
        searchTerm: String,
        searchType: Int,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        orderId: String?,
        isListItemClick: Boolean
    ): ProductAnalytic {
        return viewModel.getProductAnalytic(
            searchType = searchType,
            searchTerm = searchTerm,
            product = product,
            itemPosition = itemPosition,
            productSearchId = productSearchId,
            orderId = orderId,

            isListItemClick = isListItemClick
        )
    }

    override fun sendSubcomLimitAnalytics(
        searchType: Int,
        product: CartProduct,
        modalityType: ModalityType
    ) {
        viewModel.sendSubcomLimitAnalytics(searchType = searchType, product = product, modalityType = modalityType)
    }
    // endregion

    override fun onClearFilters() {
        // Filters must be cleared before the search runs, or the new search would still use the
        // old filter data.
        viewModel.clearSortAndFilterData()
        viewModel.performDeepSearchOnFilterChange(true)
    }

    override fun sendCouponAnalytics(
        searchTerm: String,
        searchType: Int,
        cartProduct: CartProduct?,
        itemPosition: Int,
        action: ProductCouponAnalyticAction?,
        productSearchId: String?
    ) {
        viewModel.sendCouponAnalytics(
            searchTerm,
            searchType,
            cartProduct,
            itemPosition,
            action,
            productSearchId
        )
    }

    override fun onPause() {
        super.onPause()
        // Visible espots are detached for the product search results page each time the fragment
        // pauses.
        espotAnalyticsWrapper.detachVisibleEspots(AnalyticsPageName.Search.ProductSearchResults)
    }

    /**
     * Read from the view model on every access, so it always reflects the view model's current
     * value and is never cached here.
     */
    override val modality: Modality?
        get() = viewModel.modality

    override val intentArgs: SearchIntentArgs
        get() = viewModel.intentArgs

    companion object {

        const val TAG = "BaseSearchResultFragment"
        /**
         * Sent with the sort-and-filter launch in handleFilterButtonClick so its result can be
         * matched to that screen.
         */
        const val FILTER_ACTIVITY_REQUEST_CODE = 1
        const val PDP_ACTIVITY_REQUEST_CODE = 2
        const val EXTRA_RELATED_TAG = "EXTRA_RELATED_TAG"

        /**
         * The flag is stored in the arguments so it survives recreation and is read back in
         * onViewCreated.
         */
        fun build(isRelatedTagVisible: Boolean): SearchResultFragment {
            val fragment = SearchResultFragment()
            Bundle().also {
                it.putBoolean(EXTRA_RELATED_TAG, isRelatedTagVisible)
                fragment.arguments = it
            }
            return fragment
        }
    }
}
