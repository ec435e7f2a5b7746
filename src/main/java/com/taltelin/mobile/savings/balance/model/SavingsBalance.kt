package com.taltelin.mobile.savings.balance.model

/**
 * The customer's cash back balance as the savings service reports it.
 */
sealed class SavingsBalance {
    /** The balance is being loaded. */
    object Loading : SavingsBalance()

    /**
     * @property cashBackBalance the cash back that can be cashed out, in dollars.
     */
    data class Loaded(val cashBackBalance: Double) : SavingsBalance()

    /** The balance could not be loaded. */
    object Error : SavingsBalance()
}
