package com.taltelin.mobile.coupon.reformation.cache

import android.content.ContentResolver
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.digitalcoupons.helper.CouponPersistor
import com.taltelin.mobile.digitalcoupons.provider.CouponRetriever
import java.util.Optional
import javax.inject.Inject

/**
 * The stored coupons shown on product cards ("most relevant coupon" of a product).
 */
class MostRelevantCouponCacheInteractor @Inject constructor(
    private val contentResolver: ContentResolver,
    private val couponPersistor: CouponPersistor,
    private val couponRetriever: CouponRetriever,
    @Suppress("UNUSED_PARAMETER") taltelinContext: TaltelinContext
) {

    /**
     * The stored coupon with [couponId], if there is one.
     */
    fun fetchCoupons(couponId: String): Optional<Coupon> =
        Optional.ofNullable(couponRetriever.getCoupon(couponId))

    /**
     * Stores [coupon] (e.g. with its new clip state) and tells the product screens.
     */
    fun updateCoupon(coupon: Coupon) {
        couponPersistor.updateCoupon(coupon)
        contentResolver.notifyChange(CouponContentUri.CONTENT_URI_COUPONS, null)
    }
}
