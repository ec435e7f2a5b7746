package com.taltelin.mobile.wallet.ui.kpfpaymentcards

/**
 * The banner's own payment cards that can be applied for: the credit card and the debit
 * rewards card.
 */
enum class BankCardType {
    CREDIT,
    DEBIT
}
