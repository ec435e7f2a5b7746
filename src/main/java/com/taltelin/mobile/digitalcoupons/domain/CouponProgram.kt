package com.taltelin.mobile.digitalcoupons.domain

import com.google.gson.annotations.SerializedName

/**
 * The coupon service's answer to a coupon list request: the coupons, and the filter groups they
 * can be filtered by.
 */
class CouponProgram(
    @SerializedName("coupons")
    val coupons: MutableList<Coupon> = mutableListOf(),
    @SerializedName("filterGroups")
    val filterGroups: MutableList<FilterGroup> = mutableListOf()
)
