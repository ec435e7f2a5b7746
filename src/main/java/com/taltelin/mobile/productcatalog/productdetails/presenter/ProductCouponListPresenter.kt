package com.taltelin.mobile.productcatalog.productdetails.presenter

import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.productcatalog.productdetails.contract.ProductCouponListContract

/**
 * The coupons of the product details screen: the details already hold the product's coupons as
 * they are, so they are shown as given.
 */
class ProductCouponListPresenter(
    private val coupons: List<Coupon>
) : ProductCouponListContract.Presenter() {

    override fun onViewAttached() {
        getViewOrThrow().showCoupons(coupons)
    }
}
