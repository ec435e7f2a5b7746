package com.taltelin.mobile.coupon.analytics.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Where the coupons of a screen came from, reported with their analytics events; passed to the
 * coupon screens as an argument.
 *
 * @property section the coupon section's layout, when shown in it.
 * @property searchData the search that led to the coupons.
 * @property product the product whose coupons are shown.
 * @property categoryName the coupon category the coupons were opened from.
 * @property isFromCouponsSection whether the screen is part of the coupons section.
 */
@Parcelize
data class CouponAnalytics(
    val section: CouponAnalyticsSection? = null,
    val searchData: CouponAnalyticsSearch? = null,
    val product: CouponAnalyticsProduct? = null,
    val categoryName: String? = null,
    val isFromCouponsSection: Boolean = false
) : Parcelable
