package com.taltelin.mobile.wallet.util

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.taltelin.mobile.wallet.R

/**
 * Ways to pay other than a card of the wallet, offered under the cards when a card is chosen.
 *
 * @property value what is kept as the last payment method used.
 * @property accessibilityText the name TalkBack reads for the method.
 */
enum class PaymentMethod(
    val value: String,
    @DrawableRes val imageResource: Int,
    @StringRes val textToDisplay: Int,
    val accessibilityText: String
) {
    GOOGLE_PAY(
        "GOOGLE_PAY",
        R.drawable.ic_payment_method_google_pay,
        R.string.payment_method_google_pay,
        "Google Pay"
    )
}
