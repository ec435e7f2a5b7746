package com.taltelin.mobile.coupon.analytics.model

import android.os.Parcelable
import com.taltelin.mobile.commons.domains.EnrichedProduct
import kotlinx.android.parcel.Parcelize

/**
 * The product whose coupons are shown, reported with the coupon events.
 */
@Parcelize
data class CouponAnalyticsProduct(val product: EnrichedProduct) : Parcelable
