package com.taltelin.mobile.checkout.release_order

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The wallet card the released order is charged to.
 */
data class PaymentMethod(
    @Expose @SerializedName("cardId") val cardId: String
)
