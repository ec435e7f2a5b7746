package com.taltelin.mobile.checkout.create_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.util.app.DetailItem

/**
 * Error body of the order calls; [userInfo] holds what to tell the customer, [detail] the problem
 * area and the items concerned.
 */
data class CreateOrderErrorResponseV5(
    @Expose @SerializedName("userInfo") val userInfo: UserInfo?,
    @Expose @SerializedName("detail") val detail: DetailItem? = null
)
