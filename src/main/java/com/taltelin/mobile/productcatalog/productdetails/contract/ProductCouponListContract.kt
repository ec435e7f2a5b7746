package com.taltelin.mobile.productcatalog.productdetails.contract

import com.taltelin.mobile.components.mvp.AbstractPresenter
import com.taltelin.mobile.digitalcoupons.domain.Coupon

/**
 * The list of a product's coupons, opened from a product card or from the product's details.
 */
interface ProductCouponListContract {

    interface View {
        /**
         * Shows [coupons], in the order given (most relevant first).
         */
        fun showCoupons(coupons: List<Coupon>)
    }

    /**
     * Shows the product's coupons once a view is attached.
     */
    abstract class Presenter : AbstractPresenter<View>()
}
