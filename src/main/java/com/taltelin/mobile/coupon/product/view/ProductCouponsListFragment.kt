/*
 * Shows one product's coupons. build packs the UPC, whether to show all of them and the analytics
 * into the fragment's arguments. onAttach hands the first two to the view model, which asks the
 * catalog for that UPC's coupons and keeps all of them or only the first. Because the values are
 * read from the arguments, a recreated fragment shows the same product.
 */
package com.taltelin.mobile.coupon.product.view

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.common.view.AbstractCouponFragment
import com.taltelin.mobile.coupon.list.model.AnalyticsScopeWithCoupons
import com.taltelin.mobile.coupon.list.model.CouponPage
import com.taltelin.mobile.coupon.list.view.AbstractCouponListFragment
import com.taltelin.mobile.coupon.list.view.adapter.CouponEspotAdapter
import com.taltelin.mobile.coupon.product.vm.ProductCouponsListViewModel
import javax.inject.Inject

/**
 * The coupons of one product (opened from its details): all of them, or only the most relevant
 * one.
 */
class ProductCouponsListFragment : AbstractCouponListFragment<
    AnalyticsScopeWithCoupons,
    ProductCouponsListViewModel,
    CouponEspotAdapter.CouponActionListener,
    CouponEspotAdapter<CouponEspotAdapter.CouponActionListener>>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Reports under the product details names, the same page ProductDetailCouponsListFragment
     * uses.
     */
    override val page: AnalyticsScopeWithCoupons = CouponPage.ProductCouponsPage

    override val isProductDetailsPage: Boolean = true

    /**
     * Created on first access with viewModelFactory, so the factory must already be injected by
     * the time onAttach reads this.
     */
    override val couponViewModel: ProductCouponsListViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        // super.onAttach runs first; the view model is first read on the next line.
        super.onAttach(context)
        couponViewModel.upc = arguments?.getString(ARG_UPC)
        // Without arguments this falls back to false, and getBoolean also gives false for a
        // missing key, so the list then shows only the most relevant coupon.
        couponViewModel.showAllCoupons = arguments?.getBoolean(ARG_SHOW_ALL_COUPONS) ?: false
    }

    companion object {
        private const val ARG_UPC = "ARG_UPC"
        private const val ARG_SHOW_ALL_COUPONS = "ARG_SHOW_ALL_COUPONS"

        /**
         * The coupons of the product with [upc]; every one with [showAllCoupons], else the most
         * relevant.
         */
        fun build(
            upc: String,
            showAllCoupons: Boolean,
            analytics: CouponAnalytics? = null
        ): ProductCouponsListFragment = ProductCouponsListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_UPC, upc)
                putBoolean(ARG_SHOW_ALL_COUPONS, showAllCoupons)
                // analytics may be null, and the base fragment reads it back under
                // ARG_COUPON_ANALYTICS.
                putParcelable(AbstractCouponFragment.ARG_COUPON_ANALYTICS, analytics)
            }
        }
    }
}
