/*
 * Shows the savings center's coupon carousel. When attached, the fragment sets the view model's
 * page and analytics. While the view exists, it collects the view model's coupon list into the
 * adapter and runs its navigation events, and it reloads on each resume. Actions from the adapter
 * (a coupon tap, the clip button, refresh and view all) go to the view model as navigation
 * requests or coupon actions. Navigation comes back to the fragment through the navigation flow.
 */
package com.taltelin.mobile.coupon.savings.view

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.coupon.savings.vm.SavingsCenterCouponViewModel
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.savings.landing.view.AbstractSavingsCenterCarouselFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The digital coupons carousel of the savings center, with its link to all coupons. A tap on a
 * coupon opens its details; its button clips or unclips it.
 */
class SavingsCenterCouponFragment : AbstractSavingsCenterCarouselFragment(),
    CouponEspotAdapter.CouponActionListener {

    /**
     * This must be injected before couponViewModel is first read, which happens in onAttach after
     * super.onAttach, because the viewModels delegate asks this factory on first access.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val couponViewModel: SavingsCenterCouponViewModel by viewModels { viewModelFactory }

    override val carouselHeaderText: String by lazy { getString(R.string.digital_coupons_link) }

    override val carouselViewAllButtonText: String by lazy { getString(R.string.ways_to_save_view_all_coupons) }

    override val carouselViewAllButtonAccessibility: String by lazy { carouselViewAllButtonText }

    override val carouselBackground: Int by lazy { requireContext().resolveColorAttribute(R.attr.appBackground) }

    override val carouselTextColor: Int by lazy { requireContext().resolveColorAttribute(R.attr.inkDefault) }

    /**
     * The fragment itself is the action listener. isCashBack = false makes the adapter build the
     * coupon card view rather than the cash back one.
     */
    override val carouselItemsRecyclerAdapter: SavingsCenterCouponCarouselAdapter by lazy {
        SavingsCenterCouponCarouselAdapter(this, isCashBack = false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set in onAttach so that the page scope and analytics are in place before onViewCreated
        // and onResume reach the view model.
        couponViewModel.scope = CouponPage.SavingsCenterCoupons
        couponViewModel._analytics = CouponAnalytics()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Each new list replaces the adapter's coupons. Both collectors stop with the view
            // lifecycle, so a recreated view starts fresh ones.
            launch { couponViewModel.coupons.collect { carouselItemsRecyclerAdapter.couponList = it } }
            launch {
                // Only the navigate lambda of each event is used. It gets this fragment, its
                // activity and its context, and the activity and context may be null.
                couponViewModel.navigationEventFlow.collect { (_, navigate) ->
                    navigate(this@SavingsCenterCouponFragment, activity, context)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the carousel reflects changes made while the fragment was
        // paused.
        couponViewModel.reInitialize()
    }

    override fun onViewAllClick() {
        couponViewModel.requestNavigation(CouponNavigationDestination.CouponsSection(isViewAll = true))
    }

    override fun onCouponClick(coupon: BaseCoupon, position: Position) {
        couponViewModel.requestNavigation(CouponNavigationDestination.CouponDetailPage(coupon), position)
    }

    override fun onCouponActionClick(coupon: BaseCoupon, state: CouponState, position: Position) {
        couponViewModel.couponActionClicked(coupon, state, position)
    }

    override fun onRefreshClicked(position: Int) {
        couponViewModel.refresh(position, forceLoadingState = true)
    }
}
