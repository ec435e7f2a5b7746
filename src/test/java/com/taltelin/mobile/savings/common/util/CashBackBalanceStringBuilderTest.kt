/*
 * Checks the text CashBackBalanceStringBuilder makes for a cash back balance: the string resource
 * label, a space, then the amount formatted as money in the given currency, with one bold span
 * laid over just the amount.
 */
package com.taltelin.mobile.savings.common.util

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Currency

/**
 * The cash back balance line of the savings centre: the label, then the balance as money in the
 * given currency, in bold.
 */
@RunWith(RobolectricTestRunner::class)
class CashBackBalanceStringBuilderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val label = context.getString(com.taltelin.mobile.savings.R.string.coupon_cash_back_balance)

    @Test
    fun theBalanceIsShownAsMoneyInBold() {
        val text = CashBackBalanceStringBuilder(context).buildBalanceString(Currency.getInstance("USD"), 3.5) as Spanned

        assertEquals("$label \$3.50", text.toString())
        // single() fails if the builder adds no StyleSpan or more than one, so only the amount may
        // carry styling.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals(Typeface.BOLD, bold.style)
        assertEquals("\$3.50", text.subSequence(text.getSpanStart(bold), text.getSpanEnd(bold)).toString())
    }

    @Test
    fun theBalanceKeepsTwoDecimalsAndItsCurrency() {
        val builder = CashBackBalanceStringBuilder(context)
        // 1234.567 comes out as 1,234.57, with grouped thousands and rounded to two decimals; CAD
        // keeps its own CA$ symbol rather than a bare dollar sign.
        assertEquals("$label \$1,234.57", builder.buildBalanceString(Currency.getInstance("USD"), 1234.567).toString())
        assertEquals("$label \$0.00", builder.buildBalanceString(Currency.getInstance("USD"), 0.0).toString())
        assertEquals("$label CA\$12.00", builder.buildBalanceString(Currency.getInstance("CAD"), 12.0).toString())
    }
}
