/*
 * Models one wallet payment card for the UI, built from a PaymentCardWrapper by the companion
 * factory and parcelable so it can travel in bundles. The factory resolves the card type first,
 * and that type then picks both the display name and the icon.
 */
package com.taltelin.mobile.wallet.domain

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.taltelin.mobile.wallet.R
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NewPaymentCard(
    val cardId: String,
    val cardType: NewPaymentCardType,
    val cardName: String,
    val last4Digits: String,
    val expirationDate: String,
    val isDefault: Boolean,
    val isExpired: Boolean,
    val isBillingAddressMissing: Boolean,
    val isValid: Boolean
) : Parcelable {

    @DrawableRes
    fun getIconResource(): Int {
        // The when covers every enum entry, so a new card type must get an icon here; unmatched
        // codes arrive as UNKNOWN and get the generic icon.
        return when (cardType) {
            NewPaymentCardType.AMEX -> R.drawable.ic_kb_card_amex
            NewPaymentCardType.DISCOVER -> R.drawable.ic_kb_card_discover
            NewPaymentCardType.MASTERCARD -> R.drawable.ic_kb_card_mastercard
            NewPaymentCardType.VISA -> R.drawable.ic_kb_card_visa
            NewPaymentCardType.KP_MASTERCARD -> R.drawable.ic_vector_payment_card_kpmc
            NewPaymentCardType.FMP_MASTERCARD -> R.drawable.ic_vector_payment_card_fmpmc
            NewPaymentCardType.ACH -> R.drawable.ic_vector_payment_card_ach
            NewPaymentCardType.UNKNOWN -> R.drawable.ic_vector_payment_card_generic
        }
    }

    val isACHCard: Boolean get() {
        return cardType == NewPaymentCardType.ACH
    }

    companion object {
        private const val TALTELIN_ACH_CARD_NAME = "Taltelin Rewards Debit Card"

        internal fun buildPaymentCard(paymentCardWrapper: PaymentCardWrapper): NewPaymentCard {
            // A code that matches no entry, null included, yields UNKNOWN instead of failing.
            val cardType = NewPaymentCardType.getTypeByString(paymentCardWrapper.extendedDetails.type)

            // ACH cards take a fixed name in place of the wrapper's. Expiry is month and year
            // joined as given with a slash. A card is valid only when it is unexpired and has a
            // billing address, so an expired card with an address is invalid.
            return NewPaymentCard(
                paymentCardWrapper.cardId,
                cardType,
                if (cardType == NewPaymentCardType.ACH) TALTELIN_ACH_CARD_NAME else paymentCardWrapper.extendedDetails.name,
                paymentCardWrapper.maskedCardNumber,
                paymentCardWrapper.cardExpirationMonth + "/" + paymentCardWrapper.cardExpirationYear,
                paymentCardWrapper.default,
                paymentCardWrapper.isExpired,
                paymentCardWrapper.billingAddress == null,
                !paymentCardWrapper.isExpired && paymentCardWrapper.billingAddress != null
            )
        }
    }
}
