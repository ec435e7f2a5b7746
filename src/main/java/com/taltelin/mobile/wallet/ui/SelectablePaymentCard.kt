/*
 * Wraps a PaymentCard with mutable selection and pending-deletion flags, and derives ACH,
 * billing-address, expiry and fuel-pay checks from the wrapped card.
 */
package com.taltelin.mobile.wallet.ui

import android.content.Context
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.payment.PaymentCardType
import com.taltelin.mobile.checkout.payment.data.PaymentCard

/**
 * As a data class, its equals and hashCode include the mutable isSelected and isPendingDeletion
 * flags as well as the card.
 */
data class SelectablePaymentCard(
    var isSelected: Boolean,
    val card: PaymentCard,
    var isPendingDeletion: Boolean = false
) {

    val isACH get() = card.extendedDetails.type == PaymentCardType.ACH

    fun hasBillingAddress() = card.billingAddress != null

    val isExpired get() = card.isExpired()

    fun isNotAllowedForFuelPay() = card.isNotAllowedForFuelPay()

    /**
     * ACH cards show a fixed localized name, and all other cards use the name from the card's
     * extended details.
     */
    fun getCardName(context: Context): String {
        return if (isACH) {
            context.getString(R.string.taltelin_ach_card_name)
        } else {
            card.extendedDetails.name
        }
    }
}
