/*
 * Receives taps from the card-selection list, either on a payment card or on the EBT row.
 */
package com.taltelin.mobile.wallet.ui.selectcard

import com.taltelin.mobile.wallet.domain.NewPaymentCard
import com.taltelin.mobile.wallet.ui.WalletCallback

interface SelectCardCallback : WalletCallback {
    fun cardSelected(paymentCard: NewPaymentCard)
    fun ebtSelected()
}
