/*
 * Collects a PayPal cash-out amount and allows the flow to continue only while that amount lies
 * within the allowed range. The amount lives in the activity-scoped CashBackCashOutViewModel.
 * Typing in the amount field writes to it, and its LiveData echoes the value back into
 * currentCashOutAmount, which then re-runs updateButtonState. The cash-back balance flow from the
 * shared SavingsCenterCashBackViewModel also triggers updateButtonState. The continue and back
 * buttons only ask the cash-out view model to switch pages.
 */
package com.taltelin.mobile.coupon.cashback.savings.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FlowStepDescription
import com.taltelin.mobile.coupon.cashback.savings.vm.SavingsCenterCashBackViewModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.savings.cashout.model.CashBackDisplayBalance
import com.taltelin.mobile.savings.cashout.model.CashOutPage
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutViewModel
import com.taltelin.mobile.savings.common.view.viewholder.CashOutEditText
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CashOutPayPalAmountFragment : AbstractFragment() {
    companion object {
        private const val DEFAULT_BALANCE = 0.00

        fun build() = CashOutPayPalAmountFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Activity-scoped, so this fragment shares the same instance with the other cash-out pages of
     * the activity.
     */
    val cashBackViewModel: SavingsCenterCashBackViewModel by activityViewModels { viewModelFactory }

    private val cashOutViewModel: CashBackCashOutViewModel by activityViewModels { viewModelFactory }

    /**
     * Mirrors the last value passed to setContinueEnabled; the function of the same name reads the
     * button itself instead.
     */
    private var isContinueEnabled = false
    private var currentCashBackBalance = DEFAULT_BALANCE
    private var currentCashOutAmount = DEFAULT_BALANCE
    private var shouldSendErrorAnalytics: Boolean = true

    override fun getLayoutId(): Int = R.layout.fragment_cash_out_paypal_amount

    /**
     * Reads the live enabled state from the button view, so it needs the view to exist.
     */
    private fun isContinueEnabled(): Boolean {
        return requireView().findViewById<KdsStatefulButton>(
            R.id.continue_cash_out_paypal_btn
        ).isEnabled
    }

    private fun setContinueEnabled(value: Boolean) {
        isContinueEnabled = value
        requireView().findViewById<KdsStatefulButton>(R.id.continue_cash_out_paypal_btn)
            .setEnabledState(value)
    }

    /**
     * Balance updates are collected only while the view lifecycle is active. A null cash-out
     * amount is treated as 0.0.
     */
    private fun observeCashOutBalance() {
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                cashBackViewModel.cashBackBalance.collect { balance ->
                    setAvailableBalanceText(balance)
                }
            }
        }
        cashOutViewModel.currentCashOutBalanceLiveData.observe(
            viewLifecycleOwner,
            object : Observer<Double> {
                override fun onChanged(value: Double?) {
                    currentCashOutAmount = value ?: DEFAULT_BALANCE
                    updateButtonState()
                }
            }
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        cashOutViewModel.sendInitAppScenario(AnalyticsPageName.Cashout.CashoutConfirm)
        // The amount is seeded from the current LiveData value before observing, so onResume has a
        // value even if no change has been emitted yet.
        currentCashOutAmount = cashOutViewModel.currentCashOutBalanceLiveData.value ?: DEFAULT_BALANCE
        observeCashOutBalance()
        setOnCashOutDataChangedListener()
        // Runs after the listeners are attached, because it hides the stepper and installs the
        // click handlers on the same views.
        updateUI()
    }

    override fun onResume() {
        super.onResume()
        // Re-pushing a nonzero amount restores the shared state when returning to this page. An
        // amount of exactly 0.0 is not re-pushed.
        cashBackViewModel.refreshBalance(true)
        if (currentCashOutAmount != DEFAULT_BALANCE) {
            cashOutViewModel.setCashOutBalance(currentCashOutAmount)
        }

        // Formats the amount with the view model's decimalFormat, drops the dot and then strips
        // leading zeros. If decimalFormat gives "0.50", the field gets "50". If it gives "0.00",
        // the field gets "".
        requireView().findViewById<CashOutEditText>(R.id.cash_out_paypal_amount_stepper)
            .text = (
                removeLeadingZeros(
                    cashOutViewModel
                        .decimalFormat.format(
                            currentCashOutAmount
                        ).replace(".", "")
                )
            )
    }

    internal fun setAvailableBalanceText(cashBackBalance: CashBackDisplayBalance) {
        val currency: Currency = Currency.getInstance(Locale.US)
        @Suppress("UnusedPrivateMember")
        val currencySymbol = currency.symbol
        // Only a Loaded balance is stored; any other state leaves the previous balance and button
        // state unchanged.
        if (cashBackBalance is CashBackDisplayBalance.Loaded) {
            currentCashBackBalance = cashBackBalance.toDouble()
            updateButtonState()
        }
    }

    /**
     * A cleared field (null) is stored as 0.0 and described as zero dollars. Only a real value is
     * announced to accessibility services.
     */
    private fun setOnCashOutDataChangedListener() {
        requireView().findViewById<CashOutEditText>(R.id.cash_out_paypal_amount_stepper)
            .setOnDataChangedListener { value: Double? ->
                cashOutViewModel.setCashOutBalance(value ?: DEFAULT_BALANCE)
                val description = value?.toCurrencyString(Currency.getInstance(Locale.US))
                    ?: 0.00.toCurrencyString(Currency.getInstance(Locale.US))
                requireView().findViewById<CashOutEditText>(R.id.cash_out_paypal_amount_stepper)
                    .findViewById<LinearLayout>(com.bakersplus.mobile.R.id.digit_container)
                    .contentDescription = description
                value?.let {
                    requireView().announceForAccessibility(description)
                }
            }
    }

    /**
     * Uses the default locale's currency layout with the currency forced to the given one and
     * exactly two decimals. With a US locale, 25.5 becomes "$25.50".
     */
    private fun Double.toCurrencyString(
        currency: Currency = Currency.getInstance(Locale.US)
    ): String {
        val format = NumberFormat.getCurrencyInstance()
        format.minimumFractionDigits = 2
        format.maximumFractionDigits = 2
        format.currency = currency
        return format.format(this)
    }

    /**
     * Removes only leading zeros. "0050" becomes "50", and "000" or "" becomes "".
     */
    private fun removeLeadingZeros(value: String): String {
        val builder = StringBuilder(value)
        while (builder.isNotEmpty() && builder.first().toString() == "0") {
            builder.deleteCharAt(0)
        }
        return builder.toString()
    }

    /**
     * The sub header shows cashOutMaxValue as currency, read once when the view is created.
     */
    private fun updateUI() {
        requireView().findViewById<CashOutEditText>(R.id.cash_out_paypal_amount_stepper)
            .isStepperVisible = false
        setOnClickListeners()
        requireView().findViewById<TextView>(R.id.cash_out_paypal_amount_sub_header)
            ?.setText(
                requireContext().getString(
                    R.string.enter_the_amount_you_d_like_to_transfer_to_your_paypal_account_you_have_s_available,
                    cashOutViewModel.cashOutMaxValue.toCurrencyString()
                )
            )
    }

    /**
     * Does nothing unless both message views are found. When it does act, the info message is
     * always shown as the opposite of the error message.
     */
    private fun updateErrorStateMessage(isVisible: Boolean) {
        requireView().findViewById<KdsMessage>(R.id.cash_out_paypal_amount_error_message)
            ?.let { errorView ->
                requireView().findViewById<KdsMessage>(R.id.cash_out_paypal_amount_info_message)
                    ?.let { infoView ->
                        errorView.isVisible = isVisible
                        infoView.isVisible = errorView.isVisible.not()
                    }
            }
    }

    /**
     * The continue button first sends the analytics scenario, then moves to the email confirmation
     * page. The back button returns to the landing page.
     */
    private fun setOnClickListeners() {
        requireView().findViewById<KdsStatefulButton>(R.id.continue_cash_out_paypal_btn)
            .setSafeOnClickListener(onSafeClick = {
                cashOutViewModel.sendContinueFlowScenario(
                    continueFlowComponentName = ContinueFlowComponentName.CashOutPaypal(
                        flowStepDescription = FlowStepDescription.PaypalEnterAmount
                    ),
                    pageName = AnalyticsPageName.Cashout.CashoutAmount
                )
                cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_PAY_PAL_EMAIL_CONFIRM)
            })

        requireView().findViewById<KdsStatefulButton>(R.id.back_to_cash_out_btn)
            .setSafeOnClickListener(onSafeClick = {
                cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_LANDING)
            })
    }

    /**
     * Order matters here: the minimum check sets the button first, and the maximum check can then
     * override it. With a maximum of 50, 60 disables the button and shows the error. 10 disables
     * it with no error, and 20 enables it.
     */
    private fun updateButtonState() {
        // 20.0 is the smallest amount that can be cashed out
        setContinueEnabled(currentCashOutAmount >= 20.0)
        if (currentCashOutAmount > cashOutViewModel.cashOutMaxValue) {
            setContinueEnabled(false)
            updateErrorStateMessage(true)
        } else {
            updateErrorStateMessage(false)
        }
    }
}
