package com.taltelin.mobile.coupon.analytics.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The layout of the coupon section a coupon was shown in, as analytics reports it.
 *
 * @property clicklistOffers whether the section shows only pickup and delivery coupons.
 * @property numberOfItemsPerRow how many coupons a row holds.
 */
@Parcelize
data class CouponAnalyticsSection(
    val clicklistOffers: Boolean,
    val numberOfItemsPerRow: Int
) : Parcelable
