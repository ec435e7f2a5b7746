package com.taltelin.mobile.home.search.products

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.taltelin.mobile.HasApplicationComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.MakeAGoodImpressionComponent
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.carousel.ProductCarouselAdapter
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotAnalyticsWrapper
import com.taltelin.mobile.home.databinding.FragmentSearchResultsBinding
import com.taltelin.mobile.home.search.filter.model.RelevantFilters
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.model.ErrorStateData
import com.taltelin.mobile.home.search.model.LoadingStateData
import com.taltelin.mobile.home.search.model.ProductSearchResultData
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.model.ViewState
import com.taltelin.mobile.home.search.viewmodel.BaseSearchViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import com.taltelin.mobile.productcatalog.productdetails.ui.ProductDetailFragmentActivity
import com.taltelin.mobile.ui.ViewBindingFragment
import javax.inject.Inject

/**
 * The list of products a search found, shared by the product search and the espot search: the
 * header with the result count, the product cards with the espots between them, the next page
 * loaded when the list is scrolled near its end, and the no-results and error states.
 *
 * The subclass brings the search itself (its view model): it feeds the results in through
 * [handleDeepSearchResult] and [handlePaginationFailure], and answers for the analytics, the
 * pagination and the cart and list actions of the cards.
 */
abstract class AbstractSearchResultFragment :
    ViewBindingFragment<FragmentSearchResultsBinding>(FragmentSearchResultsBinding::inflate),
    ProductCarouselAdapter.ProductCarouselActionListener<CartProduct> {

    @Inject
    lateinit var espotAnalyticsWrapper: EspotAnalyticsWrapper

    /**
     * The product cards; valid from onViewCreated on.
     */
    protected lateinit var searchResultProductAdapter: SearchResultProductAdapter

    /**
     * The results shown now, or null before the first search has loaded.
     */
    protected var searchResultData: ProductSearchResultData? = null
        private set

    /**
     * Whether a further page was asked for and has not come in yet, so it is not asked twice.
     */
    private var isLoadingNextPage = false

    /**
     * When each espot in view came into view, to report how long it was seen.
     */
    private val espotVisibleSince = mutableMapOf<Espot, Long>()

    /**
     * How the search screen was opened.
     */
    abstract val intentArgs: SearchIntentArgs

    /**
     * The modality the results are for, or null when the customer has none.
     */
    abstract val modality: Modality?

    abstract fun getModalityType(): ModalityType

    // region analytics
    abstract fun sendEspotTappedAnalytics(espot: Espot)

    abstract fun sendSearchErrorAnalytics(searchErrorData: SearchErrorData?, errorMessage: String)

    abstract fun sendZeroResultsAnalytic(usageContext: String)

    abstract fun sendViewProductAnalytics(
        fromViewOptions: Boolean,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        searchType: Int,
        searchTerm: String
    )

    abstract fun sendMaxQtyReachedAnalytics(searchType: Int)

    abstract fun sendSubcomLimitAnalytics(
        searchType: Int,
        product: CartProduct,
        modalityType: ModalityType
    )

    abstract fun sendCouponAnalytics(
        searchTerm: String,
        searchType: Int,
        cartProduct: CartProduct?,
        itemPosition: Int,
        action: ProductCouponAnalyticAction?,
        productSearchId: String?
    )

    abstract fun getProductAnalytic(
        searchTerm: String,
        searchType: Int,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        orderId: String? = null,
        isListItemClick: Boolean = false
    ): ProductAnalytic
    // endregion

    // region pagination
    /**
     * Whether the search has further pages; by default read from the results shown.
     */
    open fun canFetchNextSetOfProducts(): Boolean =
        searchResultData?.canFetchNextSetOfProducts() ?: false

    abstract fun performPaginatedSearch(basketType: BasketType)

    /**
     * The sort and filters applied to the results, or null when the screen has none.
     */
    abstract fun getFilterData(): SortAndFilterData?
    // endregion

    /**
     * A card's cart or list action: [product] at [itemPosition] of the results of [searchTerm].
     */
    abstract fun actionButtonClicked(
        searchTerm: String,
        searchType: Int,
        product: CartProduct,
        itemAction: ItemAction,
        productSearchId: String?,
        itemPosition: Int
    )

    /**
     * The customer asked for the results without their filters.
     */
    abstract fun onClearFilters()

    /**
     * Brings the cart and list quantities of [cartProducts] up to date. By default this goes
     * through the search view model of the host activity, which created it with its factory;
     * the results come back on its updateCartAndListQuantitiesLiveData.
     */
    open fun updateCartAndListQuantities(cartProducts: List<CartProduct>) {
        val searchViewModel: BaseSearchViewModel by activityViewModels()
        searchViewModel.updateCartAndListQuantities(cartProducts)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host publishes only later changes of sign-in, so the cards start from the current state.
        val isAuthenticated = (requireContext().applicationContext as HasApplicationComponent)
            .getAppComponent().userManager().isAuthenticated()
        searchResultProductAdapter = SearchResultProductAdapter(this, getModalityType(), isAuthenticated)
        binding.searchResultsView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = searchResultProductAdapter
            addOnScrollListener(paginationScrollListener)
        }
        binding.searchResultsClearFilters.setOnClickListener { onClearFilters() }
    }

    override fun onResume() {
        super.onResume()
        // Cart and list quantities may have changed on another screen, e.g. the product details.
        refreshCartAndListQuantity()
    }

    override fun onDestroyView() {
        binding.searchResultsView.removeOnScrollListener(paginationScrollListener)
        espotVisibleSince.clear()
        super.onDestroyView()
    }

    /**
     * Asks for the cart and list quantities of the products shown to be brought up to date.
     */
    fun refreshCartAndListQuantity() {
        val products = searchResultData?.cartProducts.orEmpty()
        if (products.isNotEmpty()) {
            updateCartAndListQuantities(products)
        }
    }

    /**
     * Shows a state of the search: the spinner while it loads, the results (or the no-results
     * state) once loaded, the error state when it failed. [onResult] gets the number of results
     * found and the filters relevant to them, for the header.
     */
    fun handleDeepSearchResult(
        viewState: ViewState<ProductSearchResultData, LoadingStateData, ErrorStateData>,
        filterData: SortAndFilterData? = getFilterData(),
        onResult: (resultCount: Int, relevantFilters: RelevantFilters?) -> Unit
    ) {
        when (viewState) {
            is ViewState.Loading -> showLoading(viewState.loadingData)
            is ViewState.Success -> showResults(viewState.data, filterData, onResult)
            is ViewState.Error -> showError(viewState.errorData)
        }
    }

    /**
     * A further page failed: the results shown stay, and the customer may scroll again to retry.
     */
    fun handlePaginationFailure(searchErrorData: SearchErrorData) {
        isLoadingNextPage = false
        val message = searchErrorData.message ?: getString(R.string.generic_error_message)
        sendSearchErrorAnalytics(searchErrorData, message)
        context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
    }

    private fun showLoading(loadingData: LoadingStateData) {
        val replacesList = when (loadingData) {
            is LoadingStateData.DeepSearch -> loadingData.shouldDisplayDefaultList
            is LoadingStateData.CategorySearch -> loadingData.shouldDisplayDefaultList
            is LoadingStateData.ApplyFilter, is LoadingStateData.ResetFilter -> true
        }
        if (replacesList) {
            binding.searchResultsProgress.isVisible = true
            binding.searchResultsEmptyState.isVisible = false
        }
    }

    private fun showResults(
        result: ProductSearchResultData,
        filterData: SortAndFilterData?,
        onResult: (resultCount: Int, relevantFilters: RelevantFilters?) -> Unit
    ) {
        isLoadingNextPage = false
        searchResultData = result
        binding.searchResultsProgress.isVisible = false

        searchResultProductAdapter.updateModalityType(getModalityType())
        searchResultProductAdapter.updateData(result.cartProducts)
        searchResultProductAdapter.updateEspots(result.espots)

        val hasResults = result.cartProducts.isNotEmpty() && !result.isError
        binding.searchResultsView.isVisible = hasResults
        binding.searchResultsEmptyState.isVisible = !hasResults
        if (!hasResults) {
            val isFiltered = filterData?.isFiltered() ?: result.isFiltered
            binding.searchResultsEmptyMessage.text =
                getString(R.string.search_results_none, result.searchTerm)
            // Only filtered results can be widened by clearing the filters.
            binding.searchResultsClearFilters.isVisible = isFiltered
            sendZeroResultsAnalytic(result.searchTerm)
        } else {
            result.broaderSearchMessage?.let {
                context?.let { context -> Toast.makeText(context, it, Toast.LENGTH_LONG).show() }
            }
        }
        // Results carry no facet groups of their own here: every chosen filter counts.
        onResult(result.resultsCount, null)
    }

    private fun showError(errorData: ErrorStateData) {
        isLoadingNextPage = false
        searchResultData = null
        binding.searchResultsProgress.isVisible = false
        binding.searchResultsView.isVisible = false
        binding.searchResultsEmptyState.isVisible = true
        binding.searchResultsClearFilters.isVisible = false
        val message = errorData.error.message ?: getString(R.string.generic_error_message)
        binding.searchResultsEmptyMessage.text = message
        sendSearchErrorAnalytics(errorData.error, message)
    }

    private val paginationScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Only scrolling down can reach the end of the list.
            if (dy <= 0 || isLoadingNextPage) return
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            if (lastVisible >= layoutManager.itemCount - PAGINATION_THRESHOLD &&
                canFetchNextSetOfProducts()
            ) {
                isLoadingNextPage = true
                performPaginatedSearch(intentArgs.sourceView.basketType)
            }
        }
    }

    // region card actions
    override fun onItemAction(position: Int, product: CartProduct, itemAction: ItemAction, qty: Int) {
        val result = searchResultData ?: return
        actionButtonClicked(
            result.searchTerm,
            result.searchType,
            product,
            itemAction,
            result.productSearchId,
            productPosition(position)
        )
    }

    override fun onProductClick(position: Int, product: CartProduct, fromWaysToBuy: Boolean) {
        val result = searchResultData ?: return
        val itemPosition = productPosition(position)
        sendViewProductAnalytics(
            fromWaysToBuy,
            product,
            itemPosition,
            result.productSearchId,
            result.searchType,
            result.searchTerm
        )
        val productAnalytic = getProductAnalytic(
            result.searchTerm,
            result.searchType,
            product,
            itemPosition,
            result.productSearchId,
            intentArgs.orderId
        )
        // Started for a result so the host refreshes the quantities when the customer returns.
        activity?.startActivityForResult(
            ProductDetailFragmentActivity.launchForProduct(
                requireContext(),
                product.upc,
                productAnalytic,
                itemPosition,
                null,
                intentArgs.orderId
            ),
            PDP_REQUEST_CODE
        )
    }

    override fun onMaxQuantityReached() {
        sendMaxQtyReachedAnalytics(searchResultData?.searchType ?: 0)
    }

    override fun onEspotClicked(espot: Espot, position: Int) {
        sendEspotTappedAnalytics(espot)
    }

    override fun onEspotVisible(espot: Espot, position: Int) {
        espotVisibleSince[espot] = System.currentTimeMillis()
        espotAnalyticsWrapper.sendEspotLoadAnalytics(
            espot,
            AnalyticsPageName.Search.ProductSearchResults,
            MakeAGoodImpressionComponent.Espot,
            position
        )
    }

    override fun onEspotGone(espot: Espot, position: Int) {
        val since = espotVisibleSince.remove(espot) ?: return
        espotAnalyticsWrapper.sendEspotEndAnalytics(
            espot,
            AnalyticsPageName.Search.ProductSearchResults,
            MakeAGoodImpressionComponent.Espot,
            (System.currentTimeMillis() - since).toInt(),
            position
        )
    }
    // endregion

    /**
     * The index of the product at adapter [position] among the products, espots left out.
     */
    private fun productPosition(position: Int): Int =
        searchResultProductAdapter.getNonEspotItemPosition(position)

    private companion object {
        /**
         * The next page is asked for when this many cards or fewer are left below the last one
         * in view.
         */
        const val PAGINATION_THRESHOLD = 5

        /**
         * The same request code as the subclasses' PDP_ACTIVITY_REQUEST_CODE.
         */
        const val PDP_REQUEST_CODE = 2
    }
}
