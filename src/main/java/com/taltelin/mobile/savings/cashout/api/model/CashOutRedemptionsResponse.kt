package com.taltelin.mobile.savings.cashout.api.model

import com.google.gson.annotations.SerializedName

/**
 * The cash back service's answer to a cash out.
 *
 * @property remainingBalance the cash back balance left, in dollars, when reported.
 */
data class CashOutRedemptionsResponse(
    @SerializedName("remainingBalance") val remainingBalance: Double? = null
)

/**
 * The cash back service's error answer.
 *
 * @property code the error, e.g. "CASH_OUT_ALREADY_REDEEMED".
 */
data class CashOutErrorResponse(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null
)
