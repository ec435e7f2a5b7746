package com.taltelin.mobile.checkout.updateorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A promo code and what to do with it.
 */
data class PromoCode(
    @Expose @SerializedName("code") val code: String,
    @Expose @SerializedName("action") val action: Action
)
