/*
 * Shows coupon tags and a coupon list fragment on a product detail screen when the product has
 * associated coupons. The coupon ids are ordered on the IO dispatcher, and the views are updated
 * after control returns to the caller's context. A null or empty coupon list changes nothing.
 */
package com.taltelin.mobile.productcatalog.productdetails.ui

import android.view.View
import android.widget.TextView
import com.taltelin.mobile.R
import com.taltelin.mobile.commons.domains.CouponDetails
import com.taltelin.mobile.coupon.analytics.model.CouponAnalytics
import com.taltelin.mobile.coupon.analytics.model.CouponAnalyticsProduct
import com.taltelin.mobile.coupon.product.view.ProductDetailCouponsListFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductDetailFragment.showCouponsAndCount(couponDetails: CouponDetails?) {
    // Coupon ids with the most relevant coupon first
    val couponIds = withContext(Dispatchers.IO) {
        // The comparator sorts true before false. For ids [c1, c2, c3] with c2 most relevant, the
        // result is [c2, c1, c3], and the other ids keep their order because the sort is stable.
        couponDetails?.associatedCoupons?.ifEmpty { null }?.let { associatedCoupons ->
            associatedCoupons.map { it.id }.sortedWith { a, b ->
                compareValues(
                    b == couponDetails.mostRelevantCoupon?.id,
                    a == couponDetails.mostRelevantCoupon?.id
                )
            }
        }
    }

    // This runs only when ids were found, so the tags stay as they are for products without
    // coupons.
    couponIds?.let { associatedCoupons ->
        requireView().findViewById<View>(R.id.save_coupon_tag).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.coupon_tag_text).visibility = View.VISIBLE
        val details = mProductDetailsPresenter.detailsWrapper
        val product = details.product

        val couponsFragment = ProductDetailCouponsListFragment(associatedCoupons,
            CouponAnalytics(
                product = CouponAnalyticsProduct(product)
            )
        )

        // Replace swaps out any earlier coupon list in the container. Allowing state loss lets the
        // commit go through even after the fragment's state has been saved.
        childFragmentManager.beginTransaction()
            .replace(R.id.product_coupons_container, couponsFragment, "TAG_PRODUCT_DETAIL_COUPONS")
            .commitAllowingStateLoss()
    }
}
