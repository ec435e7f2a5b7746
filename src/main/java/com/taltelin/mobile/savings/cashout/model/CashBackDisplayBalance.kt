package com.taltelin.mobile.savings.cashout.model

import androidx.annotation.DimenRes
import com.taltelin.design.components.KdsButtonStyle
import com.taltelin.mobile.savings.balance.model.SavingsBalance

/**
 * The customer's cash back balance as its view shows it, with the cash out button.
 */
sealed class CashBackDisplayBalance {

    /**
     * The balance shown, as the savings service reported it.
     */
    abstract val balance: SavingsBalance

    /** The balance is being loaded. */
    object Loading : CashBackDisplayBalance() {
        override val balance: SavingsBalance = SavingsBalance.Loading
    }

    /**
     * @property balance the balance as reported; its amount is in dollars.
     * @property text the balance as shown, e.g. "$12.34".
     * @property buttonWidthRes the dimension of the button's width.
     */
    data class Loaded(
        override val balance: SavingsBalance,
        val text: CharSequence,
        val buttonText: CharSequence,
        val buttonStyle: KdsButtonStyle,
        @DimenRes val buttonWidthRes: Int,
        val buttonLoading: Boolean = false,
        val buttonIndicatorMode: Boolean = false
    ) : CashBackDisplayBalance() {

        /**
         * The amount in dollars; 0 when the balance holds none.
         */
        fun toDouble(): Double = toDoubleOrNull() ?: 0.0

        /**
         * The amount in dollars; null when the balance holds none.
         */
        fun toDoubleOrNull(): Double? = (balance as? SavingsBalance.Loaded)?.cashBackBalance
    }
}
