package com.taltelin.mobile.savings.cashout.model

/**
 * Where a cash out is paid to. The name is the account type the cash out service takes.
 */
enum class CashOutAccountType {
    /** Applied to the customer's loyalty card as a discount. */
    SHOPPER_CARD,

    /** Transferred to the customer's PayPal account. */
    PAYPAL
}
