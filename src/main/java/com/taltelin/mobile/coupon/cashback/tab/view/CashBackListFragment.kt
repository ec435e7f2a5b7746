package com.taltelin.mobile.coupon.cashback.tab.view

import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.taltelin.design.extensions.gone
import com.taltelin.design.util.AccessibilityUtil
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.coupon.domains.QualifyingProductsState
import com.taltelin.mobile.commons.domains.CartProduct
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.coupon.cashback.tab.view.adapter.CashBackCouponEspotAdapter
import com.taltelin.mobile.coupon.cashback.tab.vm.AbstractCashBackTabListViewModel
import com.taltelin.mobile.coupon.common.model.AnalyticsAction
import com.taltelin.mobile.coupon.common.model.AnalyticsPageScope
import com.taltelin.mobile.coupon.common.model.CouponActionBarSupport
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.tab.util.CouponTab
import com.taltelin.mobile.coupon.common.tab.util.getTabHost
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.view.AbstractCouponFragment
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.productcatalog.addproduct.usecase.ItemAction
import com.taltelin.mobile.shoppinglist.ui.CreateNewShoppingListFragment
import com.taltelin.mobile.util.LayoutTypeSpecifications
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * A fragment to show all the cash back digital coupons to the user.
 */
abstract class CashBackListFragment<PageScope : AnalyticsScopeWithCoupons> :
    AbstractCouponFragment<PageScope, AbstractCashBackTabListViewModel<PageScope>>(),
    CouponEspotAdapter.CouponActionListener,
    CouponTab {

    // Add new list fragment
    private val addFragment by lazy { CreateNewShoppingListFragment() }

    /**
     * Built lazily because requireContext() only works once the fragment is attached; the title
     * comes from a string resource and the three boolean flags are passed as false.
     */
    override val actionBarSupport: CouponActionBarSupport by lazy {
        CouponActionBarSupport.Title(
            requireContext().getString(R.string.coupon_title_cash_back_tabs),
            false,
            false,
            false
        )
    }

    /**
     * Lazy and open so subclasses can supply their own adapter; the fragment passes itself as the
     * action listener, so every coupon click in the list arrives at the overrides below, and the
     * adapter shares the view model's qualifyingProductSupport.
     */
    protected open val couponAdapter by lazy {
        CashBackCouponEspotAdapter(
            this,
            couponViewModel.qualifyingProductSupport
        )
    }

    /**
     * Computed once per fragment instance, on first use in onViewCreated. Because phoneDetailsOpen
     * already requires a non-small device, the result is 2 only when the device is not small and
     * shouldShowMultipleColumns is true; a small phone gives 1, and a large device without
     * multiple columns also gives 1.
     */
    private val spanCount: Int by lazy {
        val isPhone = LayoutTypeSpecifications.isThisDeviceSmall(context)
        val phoneDetailsOpen =
            !isPhone &&
                LayoutTypeSpecifications.shouldShowMultipleColumns(activity)
        if (!isPhone && phoneDetailsOpen) {
            SPAN_COUNT_TABLET
        } else {
            SPAN_COUNT_PHONE
        }
    }

    override fun getLayoutId(): Int =
        R.layout.coupon_fragment_tab_list

    /**
     * Collectors run in the fragment's lifecycleScope, not the view's, and start once the fragment
     * reaches CREATED; each runs in its own child coroutine so one collector suspending does not
     * block the others.
     */
    init {
        lifecycleScope.launchWhenCreated {
            launch {
                // Each emission replaces the adapter's whole coupon list.
                couponViewModel.coupons.collect {
                    couponAdapter.couponList = it
                }
            }
            launch {
                couponViewModel.couponCount.collect {
                    // If no tab host is found, the safe call skips updating the tab badge count.
                    getTabHost(this@CashBackListFragment)?.setTabCount(this@CashBackListFragment, it)
                }
            }
            launch {
                couponViewModel.accessibilityAnnouncementFlow.collect {
                    AccessibilityUtil.announcement(view, it)
                }
            }
            launch {
                // Each event is a pair of destination and navigator lambda; CouponAdded events are
                // not handed to the navigator here, while every other destination is.
                couponViewModel.navigationEventFlow.collect { (navigationEvent, navigator) ->
                    if (navigationEvent !is CouponNavigationDestination.CouponAdded) {
                        navigator.invoke(this@CashBackListFragment, activity, context)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The shared list layout has a header card that this screen hides.
        requireView().findViewById<CardView>(R.id.coupon_list_header).gone()

        // Create the layout manager and set the adapter
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)

        // With staggered rows of different heights, this strategy lets the layout manager move
        // items across spans to close gaps left after changes.
        layoutManager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.coupons_list_recycler)

        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = couponAdapter

        // Set the refresh listener on the swipe to refresh view
        view.findViewById<SwipeRefreshLayout>(R.id.coupons_list_refresh)
            ?.setOnRefreshListener {
                // Launched in the view's lifecycle scope so the job is cancelled if the view is
                // destroyed; join waits for the refresh job to finish before the spinner is turned
                // off, and the layout is looked up again so the current view is used.
                viewLifecycleOwner.lifecycleScope.launch {
                    couponViewModel.refresh().join()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.coupons_list_refresh)?.isRefreshing = false
                }
            }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returning from pages opened through navigation events,
        // so the list is rebuilt each time the tab becomes visible.
        couponViewModel.reInitialize()
    }

    override fun onTabStartNavigate(
        fromPage: AnalyticsPageScope,
        action: AnalyticsAction,
        position: Int
    ) {
        // Forwards the tab navigation start with the page, action and position to the view model.
        couponViewModel.tabNavigationStarted(fromPage, action, position)
    }

    override fun onSignInClick(position: Position) {
        couponViewModel.requestNavigation(CouponNavigationDestination.SignIn, position)
    }

    override fun onRegisterCardClick(position: Position) {
        couponViewModel.requestNavigation(CouponNavigationDestination.RegisterCard, position)
    }

    override fun onCouponClick(coupon: BaseCoupon, position: Position) {
        couponViewModel.requestNavigation(CouponNavigationDestination.CouponDetailPage(coupon), position)
    }

    override fun onCouponActionClick(coupon: BaseCoupon, state: CouponState, position: Position) {
        couponViewModel.couponActionClicked(coupon, state, position)
    }

    override fun onCouponShopAllItemsExpandCollapse(
        coupon: BaseCoupon,
        qualifyingProductsState: QualifyingProductsState,
        position: Position
    ) {
        // The view model updates the expanded state first; after a collapse the list is scrolled
        // back to the coupon, using its zero-based index, because removing the product rows can
        // leave the coupon out of view.
        couponViewModel.qualifyingProductExpandCollapse(coupon, qualifyingProductsState, position)
        if (qualifyingProductsState is QualifyingProductsState.Closed) {
            requireView().findViewById<RecyclerView>(R.id.coupons_list_recycler)
                .scrollToPosition(position.zeroBasedPosition)
        }
    }

    override fun onCouponQualifyingProductAction(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: CartProduct,
        productPosition: Position,
        action: ItemAction,
        quantity: Int
    ) {
        // When the view model reports that a list must be created first, the product action is
        // deferred until the user confirms the create-list dialog; otherwise it runs at once.
        if (couponViewModel.shouldListBeCreated(action)) {
            // The single lazily created dialog is reused, so this guard stops it being shown
            // twice; the listener is set again before each show so it captures this call's coupon,
            // product and quantity.
            if (!addFragment.isAdded) {
                addFragment.updateListener(object : CreateNewShoppingListFragment.CreateDialogListener {
                    override fun onCancelClick() {
                        // Rebinds every row so the adapter redraws from its current data after the
                        // user cancels.
                        couponAdapter.notifyDataSetChanged()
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
                        // The action is sent to the view model before the dialog is dismissed.
                        addFragment.onDismissDialog()
                    }
                })
                addFragment.show(parentFragmentManager, "ShoppingListFragment")
            }
        } else {
            couponViewModel.handleQualifyingProductAction(
                coupon,
                couponPosition,
                product,
                productPosition,
                action,
                quantity
            )
        }
    }

    override fun onCouponQualifyingProductClick(
        coupon: BaseCoupon,
        couponPosition: Position,
        product: EnrichedProduct,
        productPosition: Position,
        viewOptionsClicked: Boolean
    ) {
        // Navigation is recorded against the coupon's position, not the product's.
        couponViewModel.requestNavigation(
            CouponNavigationDestination.ProductDetailPage(coupon, product, viewOptionsClicked),
            couponPosition
        )
    }

    override fun onRefreshClicked(position: Int) {
        // Unlike the swipe refresh, this refresh passes the clicked position to the view model.
        couponViewModel.refresh(position)
    }

    /**
     * Span counts chosen by spanCount: one column on phones and two on large multi-column layouts.
     */
    companion object {
        const val SPAN_COUNT_PHONE = 1
        const val SPAN_COUNT_TABLET = 2
    }
}
