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
 * The coupons shown inside a product's details: the coupons [couponIds] the product details
 * already hold (most relevant first), with their state from the coupon database. Both arguments
 * are kept in the fragment's arguments, so a recreated fragment (built without them) shows the
 * same coupons.
 */
class ProductDetailCouponsListFragment(
    couponIds: List<String> = emptyList(),
    analytics: CouponAnalytics? = null
) : AbstractCouponListFragment<
    AnalyticsScopeWithCoupons,
    ProductCouponsListViewModel,
    CouponEspotAdapter.CouponActionListener,
    CouponEspotAdapter<CouponEspotAdapter.CouponActionListener>>() {

    init {
        arguments = Bundle().apply {
            putStringArrayList(ARG_COUPON_IDS, ArrayList(couponIds))
            putParcelable(AbstractCouponFragment.ARG_COUPON_ANALYTICS, analytics)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override val page: AnalyticsScopeWithCoupons = CouponPage.ProductCouponsPage

    override val isProductDetailsPage: Boolean = true

    override val couponViewModel: ProductCouponsListViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        couponViewModel.couponIds = arguments?.getStringArrayList(ARG_COUPON_IDS).orEmpty()
        couponViewModel.showAllCoupons = true
    }

    companion object {
        private const val ARG_COUPON_IDS = "ARG_COUPON_IDS"
    }
}
