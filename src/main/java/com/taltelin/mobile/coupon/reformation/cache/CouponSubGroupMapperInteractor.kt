package com.taltelin.mobile.coupon.reformation.cache

import com.taltelin.mobile.digitalcoupons.domain.CouponProgram
import com.taltelin.mobile.digitalcoupons.domain.CouponSubGroupMapper
import com.taltelin.mobile.digitalcoupons.repo.CouponRepo
import java.util.concurrent.Executor
import javax.inject.Inject

/**
 * Stores the coupon filter groups and which coupons match each filter choice.
 */
class CouponSubGroupMapperInteractor @Inject constructor(
    private val executor: Executor,
    private val couponRepo: CouponRepo
) {

    /**
     * Replaces the stored filter groups and coupon links with those of [couponProgram]. A
     * coupon's filter groups list the ids of the choices it matches.
     */
    fun saveFilterGroups(couponProgram: CouponProgram) {
        val mappers = couponProgram.coupons.flatMap { coupon ->
            coupon.filterGroups.distinct().map { subGroupId ->
                CouponSubGroupMapper(
                    couponId = coupon.id,
                    subgroupId = subGroupId,
                    addedToCard = coupon.addedToCard,
                    couponType = coupon.type.name
                )
            }
        }
        couponRepo.deleteAndInsert(couponProgram.filterGroups, mappers)
    }

    /**
     * Stores the new clip state of a coupon's links in the background.
     */
    fun updateCouponAddedToCard(couponId: String, addedToCard: Boolean) {
        executor.execute { couponRepo.handleCouponLoadedToCardForCouponSubGroupMapper(couponId, addedToCard) }
    }
}
