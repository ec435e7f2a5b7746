package com.taltelin.mobile.savings.cashout.model

/**
 * The screens of the cash out flow.
 */
enum class CashOutPage {
    CASH_OUT_LANDING,
    CASH_OUT_SHOPPERS_CARD,
    CASH_OUT_SHOPPERS_CARD_CONFIRM,
    CASH_OUT_PAY_PAL,
    CASH_OUT_PAY_PAL_AMOUNT,
    CASH_OUT_PAY_PAL_EMAIL_CONFIRM,
    CASH_OUT_COMPLETE
}
