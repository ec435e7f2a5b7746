/*
 * Shows home-page coupons in a horizontal carousel. In its init block the fragment subscribes to
 * two flows from the view model: each emitted coupon list replaces the carousel adapter's list,
 * and each navigation event's lambda is run against this fragment. The RecyclerView gets that
 * adapter in onViewCreated and lets it go in onDestroyView. Taps come back from the adapter
 * through the listener callbacks and are forwarded to the view model, which is re-initialized on
 * every resume.
 */
package com.taltelin.mobile.coupon.home.view

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.taltelin.mobile.R
import com.taltelin.mobile.coupon.common.model.CouponState
import com.taltelin.mobile.coupon.common.util.analytics.Position
import com.taltelin.mobile.coupon.common.view.AbstractCouponFragment
import com.taltelin.mobile.coupon.list.model.CouponNavigationDestination
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.coupon.list.vm.AbstractCouponListViewModel
import com.taltelin.mobile.digitalcoupons.domain.BaseCoupon
import com.taltelin.mobile.digitalcoupons.ui.viewmodels.HomeCouponCarouselViewModel
import com.taltelin.mobile.productcatalog.productdetails.ui.ItemOffsetDecoration
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_coupons_carousel.*
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class HomeCouponCarouselFragment :
    AbstractCouponFragment<CouponPage.HomeCoupons, AbstractCouponListViewModel<CouponPage.HomeCoupons>>(),
    CouponEspotAdapter.CouponActionListener {

    override val page = CouponPage.HomeCoupons

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    override val couponViewModel: HomeCouponCarouselViewModel by viewModels { viewModelFactory }

    /**
     * Lazy and fragment-scoped, so one adapter is shared by every view the fragment creates, and
     * the coupon collector can update it even while no view exists.
     */
    internal val carouselCouponAdapter: HomeCarouselCouponAdapter by lazy {
        HomeCarouselCouponAdapter(this)
    }

    init {
        // Launched from init on lifecycleScope, which follows the fragment rather than its view,
        // so both collectors are started only once per fragment instance and are suspended until
        // the fragment reaches CREATED.
        lifecycleScope.launchWhenCreated {
            launch {
                couponViewModel.coupons.collect { coupons ->
                    carouselCouponAdapter.couponList = coupons
                }
            }
            launch {
                // Each event carries its own navigate lambda; activity and context are passed as
                // they are at collection time.
                couponViewModel.navigationEventFlow
                    .collect { (destination, navigate) ->
                        navigate(this@HomeCouponCarouselFragment, activity, context)
                    }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        coupons_carousel_recycler_view.layoutManager = layoutManager
        coupons_carousel_recycler_view.adapter = carouselCouponAdapter

        // Disable change animations so updated items are redrawn without animating
        val recyclerAnimator = DefaultItemAnimator()
        recyclerAnimator.supportsChangeAnimations = false
        coupons_carousel_recycler_view.itemAnimator = recyclerAnimator
        coupons_carousel_recycler_view.addItemDecoration(
            ItemOffsetDecoration(requireContext(), R.dimen.kds_size_0)
        )

        // Stops the carousel from dispatching nested scroll events to the enclosing scrolling
        // parent.
        ViewCompat.setNestedScrollingEnabled(coupons_carousel_recycler_view, false)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here to drop its hold on the old
        // RecyclerView; the ?. handles a lookup that has already returned null.
        coupons_carousel_recycler_view?.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the fragment returns to the foreground, not only on first display.
        couponViewModel.reInitialize()
    }

    /**
     * Wraps the tapped coupon in a detail-page destination and hands it to the view model together
     * with its carousel position.
     */
    override fun onCouponClick(coupon: BaseCoupon, position: Position) {
        couponViewModel.requestNavigation(
            CouponNavigationDestination.CouponDetailPage(coupon),
            position
        )
    }

    override fun onCouponActionClick(coupon: BaseCoupon, state: CouponState, position: Position) {
        couponViewModel.couponActionClicked(coupon, state, position)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupons_carousel
    }
}
