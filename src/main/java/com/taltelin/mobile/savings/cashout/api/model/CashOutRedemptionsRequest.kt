package com.taltelin.mobile.savings.cashout.api.model

import com.google.gson.annotations.SerializedName

/**
 * A request to cash out cash back.
 *
 * @property transferAmount the amount with its currency, e.g. "USD 12.50".
 * @property accountType where the money goes: "SHOPPER_CARD" or "PAYPAL".
 * @property paypalId the PayPal account (e-mail) for a PayPal cash out.
 */
data class CashOutRedemptionsRequest(
    @SerializedName("transferAmount") val transferAmount: String,
    @SerializedName("accountType") val accountType: String,
    @SerializedName("paypalId") val paypalId: String? = null
) {
    /**
     * The amount as sent, e.g. "USD 12.50".
     */
    val amount: String
        get() = transferAmount
}
