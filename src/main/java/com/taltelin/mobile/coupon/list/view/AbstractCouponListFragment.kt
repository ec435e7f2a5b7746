/*
 * Shows coupons and espots in a staggered grid and turns the adapter's callbacks into view-model
 * calls, so that each screen subclass only supplies its view models and extra hooks. At
 * construction it starts coroutines once per instance. They feed coupon list states and espot maps
 * into the adapter, pass search-host query changes to the view model, and handle filter events and
 * accessibility announcements. Navigation events are collected through a separate resumed-only
 * launch. Along the lifecycle, onAttach sets the span count and espot scope, onViewCreated wires
 * the grid and pull-to-refresh, onResume re-initializes and refreshes, and onPause hides espots.
 */
package com.taltelin.mobile.coupon.list.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltelin.design.util.AccessibilityUtil
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.components.recyclerview.MinimizingKeyboardOnScrollListener
import com.taltelin.mobile.coupon.analytics.util.toZeroBasedPosition
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.tab.util.CouponTab
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.view.AbstractCouponFragment
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithEspots
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.list.model.QualifyingProductSupport
import com.taltelin.mobile.coupon.list.util.CouponListSearchHost
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel
import com.taltelin.mobile.coupon.list.vm.AbstractEspotViewModel
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.model.state.CouponList
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect

/**
 * Fragment for loading a list of coupons and any associated espots.
 */
@Suppress("LargeClass", "TooManyFunctions")
abstract class AbstractCouponListFragment<
    PageScope : AnalyticsScopeWithCoupons,
    ViewModelType : AbstractCouponListViewModel<PageScope>,
    ListenerType : CouponEspotAdapter.CouponActionListener,
    AdapterType : CouponEspotAdapter<ListenerType>
    >() :
    AbstractCouponFragment<PageScope, ViewModelType>(), CouponEspotAdapter.CouponActionListener {
    /**
     * Null by default; every espot call below goes through a safe call, so a subclass without
     * espots simply ignores espot events and collects no espot map.
     */
    open val espotViewModel: AbstractEspotViewModel? = null
    /**
     * Read only once, when the adapter is first built, so an override should return a fixed value.
     */
    protected open val isProductDetailsPage: Boolean = false

    /**
     * One dialog instance is reused for every qualifying-product action that needs a new list; the
     * isAdded check keeps it from being shown twice.
     */
    private val addFragment: CreateNewShoppingListFragment by lazy { CreateNewShoppingListFragment() }

    /**
     * Null when the fragment has no arguments or the key is absent; the init block passes it to
     * setQueryText either way.
     */
    private val searchQuery by lazy { arguments?.getString(ARG_SEARCH_QUERY) }

    private val categoryName by lazy { arguments?.getString(ARG_COUPON_CATEGORY_NAME) }

    /**
     * Built on first access, capturing the view model's qualifyingProductSupport and
     * isProductDetailsPage at that moment; the fragment itself acts as the listener, so a subclass
     * has to implement ListenerType.
     */
    open val couponsAdapter: CouponEspotAdapter<ListenerType> by lazy {
        CouponEspotAdapter(
            actionListener = this as ListenerType,
            qualifyingProductSupport = couponViewModel.qualifyingProductSupport,
            isProductDetailsPage = isProductDetailsPage,
        )
    }

    /**
     * Number of columns of coupons.
     */
    private val spanCount: Int by lazy {
        // Gives 2 columns only when the device is not small and the activity allows multiple
        // columns, otherwise 1; being lazy, it is first computed in onAttach, once context and
        // activity exist.
        if (!LayoutTypeSpecifications.isThisDeviceSmall(context) &&
            LayoutTypeSpecifications.shouldShowMultipleColumns(activity)
        ) SPAN_COUNT_TABLET else SPAN_COUNT_PHONE
    }

    override fun getLayoutId(): Int =
        R.layout.coupon_fragment_list

    /**
     * Observers are registered once per fragment instance.
     */
    init {
        // Runs once the fragment reaches CREATED; query and category are set before the collectors
        // start, and each inner launch suspends on its own flow so they all collect concurrently.
        lifecycleScope.launchWhenCreated {
            couponViewModel.setQueryText(searchQuery)
            couponViewModel.setPromotionCategoryName(categoryName)
            launch {
                couponViewModel.coupons.collect { onCouponListStateUpdated(it) }
            }
            launch {
                // With no espot view model this launch ends at once.
                espotViewModel?.espots?.collect {
                    couponsAdapter.setEspotMap(it)
                }
            }
            launch {
                // The view model's current query is pushed into the host before listening, so the
                // host shows the restored text; when the activity is not a search host nothing is
                // collected.
                searchHost?.queryText = couponViewModel.queryText
                searchHost
                    ?.queryChangeFlow
                    ?.collect { (query, submitPressed) ->
                        onQueryTextChanged(query, submitPressed)
                    }
            }
            launch {
                couponViewModel.filterItemsEventUpdateFlow.collect { onFilterItemsEventUpdate(it) }
            }
            launch {
                couponViewModel.accessibilityAnnouncementFlow.collect {
                    AccessibilityUtil.announcement(view, it)
                }
            }
        }

        // Each navigation event is handed to the collector built by navigationEventCollector, in a
        // launch that waits for the resumed state.
        repeatingLifecycleScope.launchWhenResumed {
            couponViewModel.navigationEventFlow
                .collect(navigationEventCollector())
        }
    }

    /**
     * Looked up on every access; null before attach or when the activity is not a
     * CouponListSearchHost.
     */
    val searchHost: CouponListSearchHost?
        get() = (activity as? CouponListSearchHost)

    /**
     * overridePausedState is true only while the fragment is below RESUMED and is not a CouponTab,
     * e.g. a non-tab list in STARTED gives true, while a CouponTab always gives false.
     */
    open suspend fun onQueryTextChanged(query: String?, submitPressed: Boolean) {
        couponViewModel.setQueryText(
            query = query,
            displayNoResults = submitPressed,
            overridePausedState = lifecycle.currentState < Lifecycle.State.RESUMED &&
                this !is CouponTab
        )
    }

    /**
     * Default hook just replaces the adapter's list; overrides can add work on each emitted state.
     */
    open suspend fun onCouponListStateUpdated(couponListState: CouponList) {
        couponsAdapter.couponList = couponListState
    }

    /**
     * Empty by default; subclasses react to filter events here.
     */
    open suspend fun onFilterItemsEventUpdate(fired: Boolean) {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The span count reaches the view model before any view is created.
        couponViewModel.setSpanCount(spanCount)
        // When an espot view model is present, page must be an AnalyticsScopeWithEspots or this
        // cast throws.
        espotViewModel?.setScope(page as AnalyticsScopeWithEspots)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = StaggeredGridLayoutManager(
            spanCount,
            StaggeredGridLayoutManager.VERTICAL
        )
        // Lets the grid move items between columns to close gaps left by items of differing
        // heights.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS
        requireView().findViewById<RecyclerView>(R.id.coupons_list_recycler).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.coupons_list_recycler).adapter = couponsAdapter

        requireView().findViewById<RecyclerView>(R.id.coupons_list_recycler)
            .addOnScrollListener(MinimizingKeyboardOnScrollListener())

        // Re-syncs the host text on every view creation, such as when returning to this fragment
        // with a new view.
        searchHost?.apply {
            queryText = couponViewModel.queryText
        }

        // The safe call tolerates a layout without a SwipeRefreshLayout, in which case there is no
        // pull-to-refresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.coupons_list_refresh)?.setOnRefreshListener { refreshList() }
    }

    override fun onResume() {
        super.onResume()
        // Paired with hideAllEspots in onPause.
        espotViewModel?.showAllEspots()
        couponViewModel.reInitialize()
        // The != true check also passes when the refresh layout is missing (null), so a refresh
        // still happens; it is skipped only while a spinner is already showing.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.coupons_list_refresh)?.isRefreshing != true) {
            refreshList()
        }
    }

    override fun onPause() {
        super.onPause()
        espotViewModel?.hideAllEspots()
    }

    /**
     * Only a Supported value is updated, by copying it with the new modality type; a null modality
     * or null type falls back to the default type.
     */
    override fun onModalityRefreshed(modality: Modality?) {
        (couponsAdapter.qualifyingProductSupport as? QualifyingProductSupport.Supported)?.run {
            couponsAdapter.qualifyingProductSupport = this.copy(
                modalityType = modality?.modalityType ?: ModalityType.defaultModalityType
            )
        }
    }

    override fun onSignInClick(position: Position) {
        couponViewModel.requestNavigation(CouponNavigationDestination.SignIn, position)
    }

    override fun onRegisterCardClick(position: Position) {
        couponViewModel.requestNavigation(CouponNavigationDestination.RegisterCard, position)
    }

    override fun onEspotVisible(espot: Espot, position: Int) {
        espotViewModel?.espotVisible(espot)
    }

    override fun onEspotGone(espot: Espot, position: Int) {
        espotViewModel?.espotGone(espot)
    }

    override fun onEspotClicked(espot: Espot, position: Int) {
        espotViewModel?.espotClicked(espot)
        // Espot callbacks carry an Int position, so it is converted here, unlike the coupon
        // callbacks, which already receive a Position.
        couponViewModel.requestNavigation(CouponNavigationDestination.CouponEspot(espot), position.toZeroBasedPosition())
    }

    override fun onCouponClick(coupon: BaseCoupon, position: Position) {
        couponViewModel.requestNavigation(CouponNavigationDestination.CouponDetailPage(coupon), position)
    }

    override fun onCouponShopAllItemsExpandCollapse(
        coupon: BaseCoupon,
        qualifyingProductsState: QualifyingProductsState,
        position: Position
    ) {
        // The view model is told first; on Closed the list is then scrolled to the coupon's
        // zero-based position so the collapsed card stays in view.
        couponViewModel.qualifyingProductExpandCollapse(coupon, qualifyingProductsState, position)
        when (qualifyingProductsState) {
            is QualifyingProductsState.Closed -> {
                requireView().findViewById<RecyclerView>(R.id.coupons_list_recycler).scrollToPosition(position.zeroBasedPosition)
            }
            else -> Unit
        }
    }

    override fun onCouponActionClick(coupon: BaseCoupon, state: CouponState, position: Position) {
        couponViewModel.couponActionClicked(coupon, state, position)
    }

    override fun onCouponQualifyingProductAction(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: CartProduct,
        productPosition: Position,
        action: ItemAction,
        quantity: Int
    ) {
        // false applies the action at once; true asks the user to create a list first and applies
        // the action only on confirmation.
        when (couponViewModel.shouldListBeCreated(action)) {
            false -> couponViewModel.handleQualifyingProductAction(
                coupon,
                couponPosition,
                product,
                productPosition,
                action,
                quantity
            )
            true -> {
                if (!addFragment.isAdded) {
                    // The listener is replaced on each show so that it captures this call's
                    // coupon, product, action and quantity.
                    addFragment.updateListener(object : CreateNewShoppingListFragment.CreateDialogListener {
                        override fun onCancelClick() {
                            // Cancelling rebinds all rows, and the action never reaches the view
                            // model.
                            couponsAdapter.notifyDataSetChanged()
                        }

                        override fun onOkayClick() {
                            couponViewModel.handleQualifyingProductAction(
                                coupon,
                                couponPosition,
                                product,
                                productPosition,
                                action,
                                quantity
                            )
                            // The dialog is dismissed only after the action has been passed on.
                            addFragment.onDismissDialog()
                        }
                    })
                    val browseScreenShoppingListTag = "ShoppingListFragment"
                    addFragment.show(parentFragmentManager, browseScreenShoppingListTag)
                }
            }
        }
    }

    override fun onCouponQualifyingProductClick(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: EnrichedProduct,
        productPosition: Position,
        viewOptionsClicked: Boolean
    ) {
        couponViewModel.requestNavigation(
            CouponNavigationDestination.ProductDetailPage(coupon, product, viewOptionsClicked),
            productPosition
        )
    }

    override fun onMaxQuantityReached() {
        couponViewModel.sendMaxQuantityReachedAnalytics()
    }

    override fun onRefreshClicked(position: Int) {
        couponViewModel.refresh(position)
    }

    private fun refreshList() {
        // The spinner is turned on before the refresh starts; refresh() returns a job that is
        // joined below.
        requireView().findViewById<SwipeRefreshLayout>(R.id.coupons_list_refresh)?.isRefreshing = true

        lifecycleScope.launch {
            couponViewModel.refresh().join()
            // The view may already be gone once the refresh finishes
            view?.findViewById<SwipeRefreshLayout>(R.id.coupons_list_refresh)?.isRefreshing = false
        }
    }

    /**
     * Empty by default, so the base list does not page.
     */
    override fun onLoadMoreCoupons(position: Int) {}

    companion object {
        const val ARG_SEARCH_QUERY = "ARG_SEARCH_QUERY"
        const val ARG_COUPON_CATEGORY_NAME = "ARG_COUPON_CATEGORY_NAME"

        /**
         * These are the two results chosen in spanCount.
         */
        const val SPAN_COUNT_PHONE = 1
        const val SPAN_COUNT_TABLET = 2
    }
}
