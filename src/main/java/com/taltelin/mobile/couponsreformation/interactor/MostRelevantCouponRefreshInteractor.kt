/*
 * Brings the locally cached copy of one coupon in line with its card state. updateCoupon looks the
 * coupon up by id in the cache; if it is found, it sets the added-to-card flag and writes the
 * coupon back, otherwise it fetches the product by UPC for the active store and caches the
 * matching coupon from the server. Nothing is written when no modality is active or the product
 * carries no coupon with that id.
 */
package com.taltelin.mobile.couponsreformation.interactor

import android.content.Context
import com.taltelin.mobile.commons.domains.EnrichedProduct
import com.taltelin.mobile.commons.service.EnrichedProductWebServiceAdapter
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.coupon.reformation.cache.MostRelevantCouponCacheInteractor
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.util.app.ApplicationException
import javax.inject.Inject

class MostRelevantCouponRefreshInteractor @Inject constructor(
    private val enrichedProductWebServiceAdapter: EnrichedProductWebServiceAdapter,
    private val mostRelevantCouponCacheInteractor: MostRelevantCouponCacheInteractor,
    private val context: Context,
    private val userModalityManager: UserModalityManager,
    private val taltelinBanner: TaltelinBanner
) {

    @Throws(ApplicationException::class)
    fun updateCoupon(upc: String, couponId: String, isAddedToCard: Boolean) {
        val coupon = mostRelevantCouponCacheInteractor.fetchCoupons(couponId)
        if (coupon.isPresent) {
            mostRelevantCouponCacheInteractor.updateCoupon(
                coupon.get().apply {
                    setAddedToCard(isAddedToCard)
                })
        } else {
            // The server copy is cached as returned; isAddedToCard is not applied on this path.
            refreshMostRelevantCoupon(upc, couponId)
        }
    }

    @Throws(ApplicationException::class)
    private fun refreshMostRelevantCoupon(upc: String, couponId: String) {
        userModalityManager.activeModality?.let {
            val enrichedProduct = enrichedProductWebServiceAdapter.getEnrichedProduct(
                context,
                it.divisionNumber,
                it.storeNumber,
                taltelinBanner.bannerKey,
                upc,
                listOf("coupons"))
            getMostRelevantCoupon(enrichedProduct, couponId)?.let { coupon ->
                mostRelevantCouponCacheInteractor.updateCoupon(coupon)
            }
        }
    }

    /**
     * The null-tolerant chain gives null when couponDetails or associatedCoupons is null; with ids
     * ["7","9","7"] and couponId "7", the first entry is chosen.
     */
    private fun getMostRelevantCoupon(enrichedProduct: EnrichedProduct, couponId: String): Coupon? = enrichedProduct.couponDetails?.associatedCoupons?.firstOrNull { it.id == couponId }

}
