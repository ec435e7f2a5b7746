/*
 * Groups the promotions, waivers and coupons applied at checkout; any list may be null.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceAdjustment(
        val promotions: List<Promotion>?,
        val waivers: List<Waiver>?,
        val coupons: List<CheckoutCoupon>?
) : Parcelable
