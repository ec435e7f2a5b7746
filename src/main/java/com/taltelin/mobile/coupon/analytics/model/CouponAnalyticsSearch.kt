package com.taltelin.mobile.coupon.analytics.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The search that led to a coupon: the [term] the customer searched for.
 */
@Parcelize
data class CouponAnalyticsSearch(val term: String) : Parcelable
