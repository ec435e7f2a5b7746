/*
 * Builds the "all coupons" tab and passes it an optional list of coupon ids. build stores the
 * search text, category, analytics and ids in the arguments bundle. The first three go under keys
 * the base list fragments define, and the ids go under this class's own key. onAttach copies the
 * ids into AllCouponsListViewModel.couponIds, whose getCoupons hands them to the repository to
 * limit the list.
 */
package com.taltelin.mobile.coupon.tab.view

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.tab.model.CouponTabPage
import com.taltelin.mobile.coupon.common.view.AbstractCouponFragment
import com.taltelin.mobile.coupon.list.view.AbstractCouponListFragment
import com.taltelin.mobile.coupon.list.vm.AllCouponsEspotViewModel
import com.taltelin.mobile.coupon.tab.vm.AllCouponsListViewModel
import javax.inject.Inject

/**
 * The "all coupons" tab: every coupon the customer can clip, or only the coupons a link named.
 */
class AllCouponsListFragment :
    AbstractCouponTabListFragment<CouponTabPage.AllCoupons, AllCouponsListViewModel>() {

    /**
     * The viewModels delegates read this only when a view model is first accessed, so it must be
     * injected before then. onAttach reaches couponViewModel only after super.onAttach has run.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val page: CouponTabPage.AllCoupons = CouponTabPage.AllCoupons

    override val couponViewModel: AllCouponsListViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    override val espotViewModel: AllCouponsEspotViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With no ids the key is absent and this yields null, which leaves the list unrestricted.
        // The value is written again on every attach, so it always matches the current arguments.
        couponViewModel.couponIds = arguments?.getStringArrayList(ARG_COUPON_IDS)
    }

    companion object {
        private const val ARG_COUPON_IDS = "ARG_COUPON_IDS"

        /**
         * The tab, filtered by [searchQuery] and the coupon category [categoryName] when given;
         * with [couponIds], only those coupons.
         */
        fun build(
            searchQuery: String? = null,
            categoryName: String? = null,
            analytics: CouponAnalytics? = null,
            couponIds: List<String>? = null
        ): AllCouponsListFragment = AllCouponsListFragment().apply {
            arguments = Bundle().apply {
                putString(AbstractCouponListFragment.ARG_SEARCH_QUERY, searchQuery)
                putString(AbstractCouponListFragment.ARG_COUPON_CATEGORY_NAME, categoryName)
                putParcelable(AbstractCouponFragment.ARG_COUPON_ANALYTICS, analytics)
                // The key is written only when ids are given, so null stays distinguishable from a
                // list. The ids are copied into an ArrayList because Bundle stores only that type.
                couponIds?.let { putStringArrayList(ARG_COUPON_IDS, ArrayList(it)) }
            }
        }
    }
}
