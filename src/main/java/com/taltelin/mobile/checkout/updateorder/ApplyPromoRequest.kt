package com.taltelin.mobile.checkout.updateorder

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the promo code call for the draft order [checkoutId] of banner [bannerId].
 */
data class ApplyPromoRequest(
    @Expose @SerializedName("checkoutId") val checkoutId: String,
    @Expose @SerializedName("bannerId") val bannerId: String,
    @Expose @SerializedName("promoCode") val promoCode: PromoCode
)
