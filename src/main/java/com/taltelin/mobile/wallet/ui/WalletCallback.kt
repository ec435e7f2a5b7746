/*
 * Callbacks for editing or deleting a wallet card, addressed either by card plus list position or
 * by position alone.
 */
package com.taltelin.mobile.wallet.ui

import com.taltelin.mobile.wallet.domain.NewPaymentCard

interface WalletCallback {
    fun editCard(paymentCard: NewPaymentCard, position: Int)
    fun editCardByPosition(position: Int)
    fun deleteCard(paymentCard: NewPaymentCard, position: Int)
    fun deleteCardByPosition(position: Int)
}
