/*
 * Shows the search results reached from an espot, handing data loading, pagination, cart actions
 * and the analytics events it overrides to an EspotSearchViewModel. The base
 * AbstractSearchResultFragment calls the overridden hooks, and each one forwards to the view
 * model, sometimes dropping arguments such as searchType. In onViewCreated the fragment subscribes
 * to the view model's LiveData streams and pushes results and quantity changes into the base
 * class's adapter. viewModelFactory must be injected before the view model is first read, because
 * the lazy delegate uses it then.
 */
package com.taltelin.mobile.home.search.products

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.R
import com.taltelin.mobile.cart.BasketType
import com.taltelin.mobile.commons.data.model.SearchErrorData
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.digitalcoupons.utils.ProductCouponAnalyticAction
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.home.search.filter.model.RelevantFilters
import com.taltelin.mobile.home.search.filter.model.SortAndFilterData
import com.taltelin.mobile.home.search.model.SearchIntentArgs
import com.taltelin.mobile.home.search.viewmodel.EspotSearchViewModel
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.productcatalog.domain.ProductAnalytic
import javax.inject.Inject

class EspotSearchResultFragment : AbstractSearchResultFragment() {
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the hosting activity, so this fragment shares one view model instance with the
     * activity. The factory lambda runs only on first access; if injection has not happened by
     * then, the lateinit read throws.
     */
    private val viewModel by activityViewModels<EspotSearchViewModel> { viewModelFactory }

    override fun updateCartAndListQuantities(cartProducts: List<CartProduct>) {
        viewModel.updateCartAndListQuantities(cartProducts)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The base handleDeepSearchResult gives back the result count and relevant filters. Here
        // the callback only updates the header.
        viewModel.deepSearchResultLiveData.observe(viewLifecycleOwner) {
            handleDeepSearchResult(it) { resultCount, relevantFilters ->
                setupSortAndFilterButton(resultCount, relevantFilters)
            }
        }

        viewModel.paginationFailedEvent.observe(viewLifecycleOwner) {
            handlePaginationFailure(it)
        }

        viewModel.updateCartAndListQuantitiesLiveData.observe(viewLifecycleOwner) {
            searchResultProductAdapter.updateData(it)
        }

        // Passes the login state to the adapter so rows can be redrawn for signed-in or guest
        // users.
        viewModel.authenticationChangeEvent.observe(viewLifecycleOwner) { isAuthenticated ->
            searchResultProductAdapter.setAuthenticated(isAuthenticated)
        }

        // The event carries no data used here. It only triggers refreshCartAndListQuantity to
        // fetch fresh quantities.
        viewModel.updateCartAndListQtyEvent.observe(viewLifecycleOwner) {
            refreshCartAndListQuantity()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun setupSortAndFilterButton(resultCount: Int, relevantFilters: RelevantFilters?) {
        // Sort and filter are always hidden for espot results, so relevantFilters is ignored. The
        // heading picks the singular string only when resultCount is 1; for example, 0 or 3 use
        // total_results.
        binding.listItemsHeader.apply {
            searchSortAndFilterContainer.visibility = View.GONE
            titleHeading.text = getString(
                if (resultCount == 1) R.string.total_result else R.string.total_results,
                resultCount.toString()
            )
        }
    }

    override val intentArgs: SearchIntentArgs get() = viewModel.intentArgs

    override fun performPaginatedSearch(basketType: BasketType) {
        viewModel.performPaginationForEspotSearch(basketType)
    }

    override fun actionButtonClicked(
        searchTerm: String,
        searchType: Int,
        product: CartProduct,
        itemAction: ItemAction,
        productSearchId: String?,
        itemPosition: Int
    ) {
        // The analytic is built from the same position and search id as the action, so the tracked
        // event matches the item acted on.
        viewModel.addProductAction(
            product,
            itemPosition,
            productSearchId,
            getProductAnalytic(searchTerm, searchType, product, itemPosition, productSearchId),
            itemAction
        )
    }

    /**
     * searchType is accepted to satisfy the base signature but is not passed to the view model.
     */
    override fun getProductAnalytic(
        searchTerm: String,
        searchType: Int,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        orderId: String?,
        isListItemClick: Boolean
    ): ProductAnalytic = viewModel.getProductAnalytic(
        searchTerm,
        product,
        itemPosition,
        productSearchId,
        orderId,
        isListItemClick
    )

    override fun sendSubcomLimitAnalytics(
        searchType: Int,
        product: CartProduct,
        modalityType: ModalityType
    ) {
        viewModel.sendSubcomLimitAnalytics(searchType, product, modalityType)
    }

    /**
     * Returns null because this screen offers no sort or filter state, matching the hidden button.
     */
    override fun getFilterData(): SortAndFilterData? = null

    override fun sendCouponAnalytics(
        searchTerm: String,
        searchType: Int,
        cartProduct: CartProduct?,
        itemPosition: Int,
        action: ProductCouponAnalyticAction?,
        productSearchId: String?
    ) {
        viewModel.sendCouponAnalytics(searchTerm, cartProduct, itemPosition, action, productSearchId)
    }

    override fun getModalityType(): ModalityType = viewModel.modalityType

    override fun sendEspotTappedAnalytics(espot: Espot) {
        viewModel.sendEspotTappedAnalytics(espot)
    }

    override val modality: Modality? get() {
        return viewModel.modality
    }

    override fun sendSearchErrorAnalytics(
        searchErrorData: SearchErrorData?,
        errorMessage: String
    ) {
        viewModel.sendSearchErrorAnalytics(searchErrorData, errorMessage)
    }

    override fun sendZeroResultsAnalytic(usageContext: String) {
        // A zero-results event is recorded as a user engagement analytic with the given
        // usageContext.
        viewModel.sendUserEngagementAnalytics(usageContext)
    }

    override fun sendViewProductAnalytics(
        fromViewOptions: Boolean,
        product: EnrichedProduct,
        itemPosition: Int,
        productSearchId: String?,
        searchType: Int,
        searchTerm: String
    ) {
        // searchType is dropped here, as in getProductAnalytic.
        viewModel.sendViewProductAnalytics(
            fromViewOptions,
            product,
            itemPosition,
            productSearchId,
            searchTerm
        )
    }

    /**
     * Left empty because no filters can be applied on this screen.
     */
    override fun onClearFilters() {}

    companion object {
        const val TAG: String = "EspotSearchResultFragment"

        const val PDP_ACTIVITY_REQUEST_CODE: Int = 2
    }

    override fun sendMaxQtyReachedAnalytics(
        searchType: Int
    ) {
        // Forwards only the search type when a quantity limit is hit.
        viewModel.sendMaxQtyReachedAnalytics(searchType)
    }

}
