/*
 * Builds the cash-back balance label as a localized prefix, a space, then the amount formatted as
 * currency and shown in bold.
 */
package com.taltelin.mobile.savings.common.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.taltelin.mobile.savings.R
import java.text.NumberFormat
import java.util.Currency
import javax.inject.Inject

class CashBackBalanceStringBuilder @Inject constructor(
    private val applicationContext: Context
) {

    /**
     * The exclusive span flags keep text appended later, directly after the amount, from turning
     * bold.
     */
    fun buildBalanceString(
        currency: Currency,
        total: Double
    ): CharSequence =
        SpannableStringBuilder()
            .append(applicationContext.getString(R.string.coupon_cash_back_balance)).append(" ")
            .append(
                total.toCurrencyString(currency),
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

    private fun Double.toCurrencyString(
        currency: Currency
    ): String {
        // This uses the default locale with exactly two decimals and the given currency's symbol,
        // so 12.5 in USD under a US locale gives $12.50. A new formatter is created on each call.
        return NumberFormat.getCurrencyInstance().apply {
            this.minimumFractionDigits = 2
            this.maximumFractionDigits = 2
            this.currency = currency
        }.format(this@toCurrencyString)
    }
}
