package com.taltelin.mobile.coupon.espot.repo

import android.content.Context
import com.taltelin.mobile.coupon.espot.api.CouponEspotApi
import com.taltelin.mobile.coupon.espot.db.CouponEspotDao
import com.taltelin.mobile.coupon.espot.db.model.CouponEspotEntity
import com.taltelin.mobile.coupon.espot.repo.model.CouponEspotScope
import com.taltelin.mobile.espot.model.Espot
import com.taltelin.mobile.espot.util.EspotUtils
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The eSpots shown among the coupons: loaded per coupon page and store, and stored so the lists
 * show them at once.
 */
class CouponEspotRepository @Inject internal constructor(
    private val couponEspotApi: CouponEspotApi,
    private val couponEspotDao: CouponEspotDao,
    private val context: Context
) {

    /**
     * The stored eSpots of [scope] at a store, updated whenever they are refreshed.
     */
    fun getCouponEspots(scope: CouponEspotScope, divisionNumber: String, storeNumber: String): Flow<List<Espot>> =
        couponEspotDao.getEspots(scope.serializedName, divisionNumber, storeNumber)
            .map { entities -> entities.map { it.toEspot() } }

    /**
     * Loads the eSpots of every coupon page at a store and stores them, on the calling thread
     * (not the main thread). A page whose load fails keeps its stored eSpots.
     */
    fun refreshCouponEspots(divisionNumber: String, storeNumber: String) {
        val croppingType = EspotUtils.getCroppingType(context)
        CouponEspotScope.values().forEach { scope ->
            val response = try {
                couponEspotApi.getCouponEspots(
                    scope.serializedName,
                    divisionNumber,
                    storeNumber,
                    croppingType,
                    scope.espotType.name
                ).execute()
            } catch (e: IOException) {
                null
            }
            val espots = response?.takeIf { it.isSuccessful }?.body()?.espots ?: return@forEach
            couponEspotDao.replace(
                scope.serializedName,
                divisionNumber,
                storeNumber,
                espots.map { CouponEspotEntity.from(scope.serializedName, divisionNumber, storeNumber, it) }
            )
        }
    }
}
