package com.taltelin.mobile.coupon.cashback.savings.view

import android.content.Intent
import android.view.View
import com.taltelin.mobile.R
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/**
 * Cash out of the cash back balance, opened as the coupons' navigation opens it: the landing
 * page offers PayPal, and choosing it goes on to the PayPal step of the flow in use.
 */
@RunWith(RobolectricTestRunner::class)
class CashBackCashOutActivityTest {

    @Test
    fun `choosing PayPal on the cash out landing goes on to the PayPal step`() {
        val intent = Intent(RuntimeEnvironment.getApplication(), CashBackCashOutActivity::class.java)
        val activity = Robolectric.buildActivity(CashBackCashOutActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val container = R.id.cash_back_cash_out_content_container
        assertTrue(activity.supportFragmentManager.findFragmentById(container) is CashBackCashOutFragment)

        val newFlow = ViewModelProvider(activity, activity.viewModelFactory)
            .get(CashBackCashOutViewModel::class.java).isNewCashOutFlowOn()
        activity.findViewById<View>(if (newFlow) R.id.card_send_to_paypal_cl else R.id.send_to_pay_pal_btn).performClick()
        ShadowLooper.idleMainLooper()

        val shown = activity.supportFragmentManager.findFragmentById(container)
        assertTrue(
            shown.toString(),
            if (newFlow) shown is CashOutPayPalAmountFragment else shown is CashOutPaypalFragment
        )
    }
}
