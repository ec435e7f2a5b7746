package com.taltelin.mobile.coupon.reformation.cache

import com.taltelin.mobile.coupon.espot.repo.CouponEspotRepository
import com.taltelin.mobile.modality.domain.Modality
import javax.inject.Inject

/**
 * Refreshes the stored eSpots of the coupon pages together with the coupons.
 */
class CouponEspotCacheInteractor @Inject constructor(
    private val couponEspotRepository: CouponEspotRepository
) {
    /**
     * Loads the eSpots of the store of [modality] on the calling thread; nothing is loaded without
     * one.
     */
    fun refreshEspots(modality: Modality?) {
        modality ?: return
        couponEspotRepository.refreshCouponEspots(modality.divisionNumber, modality.storeNumber)
    }
}
