/*
 * Maps each coupon e-spot scope to its serialized string, its e-spot type and whether tablets may
 * show it in several columns.
 */
package com.taltelin.mobile.coupon.espot.repo.model

import com.taltelin.mobile.espot.model.ESpotType

enum class CouponEspotScope(
    internal val serializedName: String,
    internal val espotType: ESpotType = ESpotType.BANNER,
    internal val supportsMultipleColumnsOnTablet: Boolean = false
) {
    AllCoupons(serializedName = "AllCoupons", supportsMultipleColumnsOnTablet = true);

    companion object {
        fun from(serializedName: String): CouponEspotScope? {
            // Exact, case-sensitive match; an unknown name yields null.
            return values().find { it.serializedName == serializedName }
        }
    }
}
