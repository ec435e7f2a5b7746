package com.taltelin.mobile.wallet.ui

import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.wallet.util.PaymentMethod

/**
 * The activity that hosts the card screens: it ends the card flow with the card, card id or
 * payment method the user chose, as the result of the activity.
 */
interface CardManagementHost {

    /** The user chose [card]. */
    fun onNavigateBackFinishActivity(card: PaymentCard)

    /**
     * The card [cardId] was added or edited, or, with [isEbtCard], the EBT card was chosen.
     */
    fun onNavigateBackFinishActivity(cardId: String?, isEbtCard: Boolean)

    /** The user chose to pay with [paymentMethod] instead of a card. */
    fun onNavigateBackFinishActivity(paymentMethod: PaymentMethod)

    /** The user deleted every card. */
    fun onNavigateBackAllCardsDeletedFinishActivity()
}
