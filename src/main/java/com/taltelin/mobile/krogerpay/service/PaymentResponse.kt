package com.taltelin.mobile.krogerpay.service

import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.krogerpay.data.Payment

/**
 * Value object for payment response
 */
data class PaymentResponse(
    val addUrl: String,
    val editUrl: String,
    val ttl: Int,
    @SerializedName("cards")
    val payments: List<Payment>
)
