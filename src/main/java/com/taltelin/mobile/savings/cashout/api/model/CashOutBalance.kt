package com.taltelin.mobile.savings.cashout.api.model

/**
 * Outcome of a cash out request.
 */
sealed class CashOutBalance {
    /** The request is under way. */
    object Loading : CashOutBalance()

    /**
     * The cash out went through; [balance] is the cash back balance left, in dollars, when the
     * service reports it.
     */
    data class Content(val balance: Double?) : CashOutBalance()

    /**
     * The cash out failed with the service's error [code] (e.g. "CASH_OUT_ALREADY_REDEEMED").
     */
    data class Error(val code: String?) : CashOutBalance()
}
