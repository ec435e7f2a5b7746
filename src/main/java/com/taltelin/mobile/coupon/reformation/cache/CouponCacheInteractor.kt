package com.taltelin.mobile.coupon.reformation.cache

import android.content.ContentResolver
import com.taltelin.mobile.coupon.common.util.CouponPreferences
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.digitalcoupons.domain.Coupon
import com.taltelin.mobile.digitalcoupons.domain.CouponContentUri
import com.taltelin.mobile.digitalcoupons.helper.CouponPersistor
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.provider.util.CursorHelper
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The stored coupons: when they are fresh enough to be shown without a load, and writing loaded
 * coupons and clip changes.
 */
class CouponCacheInteractor @Inject constructor(
    private val contentResolver: ContentResolver,
    private val couponPersistor: CouponPersistor,
    private val executor: Executor,
    private val couponPreferences: CouponPreferences,
    private val modalityManager: UserModalityManager,
    private val customerProfileRepository: CustomerProfileRepository
) {

    /**
     * What the stored coupons depend on: the store of the active modality and whether the
     * customer has a loyalty card.
     */
    private fun currentCacheKey(): String {
        val modality = modalityManager.activeModality
        val hasCard = customerProfileRepository.activeProfile?.authenticatedWithShopperCard ?: false
        return "${modality?.divisionNumber}/${modality?.storeNumber}/$hasCard"
    }

    /**
     * Whether the stored coupons were loaded for the current store and customer within
     * [MAX_AGE_MILLIS] and the last load didn't fail.
     */
    fun isCacheValid(): Boolean {
        val age = System.currentTimeMillis() - couponPreferences.lastCouponRefreshTime
        return !couponPreferences.lastCouponRefreshFailed &&
            age in 0 until MAX_AGE_MILLIS &&
            couponPreferences.lastCouponRefreshKey == currentCacheKey()
    }

    /**
     * Stores freshly loaded coupons in place of the old ones and remembers when and for whom.
     */
    fun saveCoupons(coupons: List<Coupon>) {
        couponPersistor.saveCoupons(coupons)
        couponPreferences.lastCouponRefreshTime = System.currentTimeMillis()
        couponPreferences.lastCouponRefreshKey = currentCacheKey()
    }

    /**
     * Stores the new clip state of [coupon] in the background.
     */
    fun updateCouponAddedToCard(coupon: Coupon, addedToCard: Boolean) {
        coupon.addedToCard = addedToCard
        executor.execute { couponPersistor.updateCoupon(coupon) }
    }

    /**
     * The stored coupon with [couponId]; null when there is none.
     */
    fun getCoupon(couponId: String): Coupon? =
        contentResolver.query(
            CouponContentUri.CONTENT_URI_COUPONS,
            null,
            "${Coupon.COLUMN_COUPON_ID} = ?",
            arrayOf(couponId),
            null
        )?.use { CursorHelper.readAllFromCursor(it, Coupon.READER).firstOrNull() }

    private companion object {
        val MAX_AGE_MILLIS = TimeUnit.HOURS.toMillis(1)
    }
}
