package com.taltelin.mobile.savings.cashout.model

import androidx.annotation.DimenRes
import com.taltelin.design.components.KdsButtonStyle

/**
 * The customer's cash back balance as its view shows it, with the cash out button.
 */
sealed class CashBackDisplayBalance {
    /** The balance is being loaded. */
    object Loading : CashBackDisplayBalance()

    /**
     * @property balance the balance in dollars.
     * @property text the balance as shown, e.g. "$12.34".
     * @property buttonWidthRes the dimension of the button's width.
     */
    data class Loaded(
        val balance: Double,
        val text: CharSequence,
        val buttonText: CharSequence,
        val buttonStyle: KdsButtonStyle,
        @DimenRes val buttonWidthRes: Int,
        val buttonLoading: Boolean = false,
        val buttonIndicatorMode: Boolean = false
    ) : CashBackDisplayBalance() {

        fun toDouble(): Double = balance

        fun toDoubleOrNull(): Double? = balance
    }
}
