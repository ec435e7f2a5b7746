package com.taltelin.mobile.productcatalog.productdetails.presenter

import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.provider.CouponRetriever
import com.taltelin.mobile.productcatalog.productdetails.contract.ProductCouponListContract
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The coupons of a product card for the product [upc]. The card holds its coupons as they were
 * when the card was loaded, so each is fetched again from the stored coupons (its clip state may
 * have changed since); a coupon that is not stored is shown as the card holds it.
 */
class ProductCouponFetcherPresenter(
    private val taltelinContext: TaltelinContext,
    private val coupons: List<Coupon>,
    private val upc: String
) : ProductCouponListContract.Presenter() {

    private var scope = MainScope()

    override fun onViewAttached() {
        scope = MainScope()
        scope.launch {
            val fetched = withContext(Dispatchers.IO) {
                val retriever = CouponRetriever(taltelinContext.applicationContext.contentResolver)
                coupons.map { coupon -> coupon.id?.let { retriever.getCoupon(it) } ?: coupon }
                    // Only the coupons that still name the product, when they name any product.
                    .filter { coupon -> coupon.upcs.let { upcs -> upcs.isNullOrEmpty() || upc in upcs } }
            }
            view?.showCoupons(fetched)
        }
    }

    override fun onViewDetached() {
        scope.cancel()
    }
}
