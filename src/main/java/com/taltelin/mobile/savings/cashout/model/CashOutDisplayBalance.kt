package com.taltelin.mobile.savings.cashout.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.taltelin.mobile.savings.cashout.api.model.CashOutBalance

/**
 * What the cash out complete screen shows.
 */
sealed class CashOutDisplayBalance {
    /** The cash out is under way. */
    object Loading : CashOutDisplayBalance()

    /**
     * The outcome of the cash out.
     *
     * @property balance the service's answer.
     * @property statusIcon the icon above the title; null for none.
     * @property statusIconColor the theme attribute of the icon's color.
     * @property showDisclaimer whether the cash out disclaimer is shown.
     */
    data class Loaded(
        val balance: CashOutBalance,
        val isSuccessful: Boolean,
        val titleText: String,
        @DrawableRes val statusIcon: Int?,
        @AttrRes val statusIconColor: Int,
        val descriptionText: String,
        val showDisclaimer: Boolean,
        val buttonText: String
    ) : CashOutDisplayBalance()
}
