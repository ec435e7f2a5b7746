/*
 * Collects a PayPal email and a confirmation of it, and keeps the send button disabled until the
 * emails match and the confirmation field is valid. On a valid send, it passes the email to the
 * shared cash-out view model and switches to the completion page. The activity-scoped
 * CashBackCashOutViewModel supplies the balance, the currency formatting and the analytics, and it
 * receives the result. A fragment-local CashBackCashOutPayPalViewModel holds both typed texts and
 * publishes emailsMatch. Text watchers push every edit into that local model, and its emailsMatch
 * observer drives the error message, the error analytics and the button state.
 */
package com.taltelin.mobile.coupon.cashback.savings.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.components.input.KdsEmailInput
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowStepDescription
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.savings.cashout.model.CashOutAccountType
import com.taltelin.mobile.savings.cashout.model.CashOutPage
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutPayPalViewModel
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutViewModel
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Captures user's paypal email address and sends them to complete flow page
 */
class CashOutPayPalEmailFragment : AbstractFragment() {

    /**
     * Holds the last observed balance, or DEFAULT_BALANCE when the live data emits null. It is
     * both shown in the header and reported as cashOutAmount in the completion analytics.
     */
    private var currentCashOutAmount: Double = DEFAULT_BALANCE

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity, so fragments of that activity that use the same factory get
     * this same instance.
     */
    private val cashOutViewModel: CashBackCashOutViewModel by activityViewModels { viewModelFactory }

    private val cashOutPayPalViewModel = CashBackCashOutPayPalViewModel()

    private val analyticsPageName = AnalyticsPageName.Cashout.CashoutConfirm
    /**
     * Starts true and is reset by every emailsMatch emission. A mismatch error scenario is
     * therefore sent once per run of mismatches, not on every keystroke. For example: a first
     * mismatch sends and sets this to false, a second mismatch sends nothing, and a valid match
     * sets it back to true.
     */
    private var shouldSendErrorAnalytics = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeCashOutBalance()
        // The button starts disabled. Only the emailsMatch observer can enable it afterwards.
        updateSendToPayPalButton(false)
        setOnClickListeners()
        setUpEmailListeners()
        setUpEmailFields()
    }

    private fun observeCashOutBalance() {
        cashOutViewModel.currentCashOutBalanceLiveData.observe(viewLifecycleOwner) {
            // Every emission rebuilds the header, so the shown amount follows the shared balance.
            currentCashOutAmount = it ?: DEFAULT_BALANCE

            setUpPaypalInfo()
        }
    }

    private fun setUpEmailFields() {
        cashOutPayPalViewModel.emailsMatch.observe(viewLifecycleOwner) { emailsMatch ->
            if (!emailsMatch) {
                view?.findViewById<KdsEmailInput>(R.id.cash_out_paypal_email_confirm_input)?.apply {
                    setValid(false)
                    // The confirmation field is marked invalid on any mismatch. The "do not match"
                    // message and the analytics are added only once the primary email is itself
                    // valid, so a half-typed primary address is not flagged.
                    if (view?.findViewById<KdsEmailInput>(R.id.cash_out_paypal_email_input)?.isValid() == true) {
                        messageState = ValidationMessageState.ERROR
                        messageLabel = getString(R.string.coupon_cash_out_email_address_do_not_match)
                        showValidationMessage(true)

                        sendErrorAnalytics()
                    }
                }
            }

            // The same flag drives the button. For example, emailsMatch true with an invalid
            // confirmation input gives false, and the button stays disabled.
            shouldSendErrorAnalytics = emailsMatch && view?.findViewById<KdsEmailInput>(
                R.id.cash_out_paypal_email_confirm_input,
            )?.isValid() == true
            updateSendToPayPalButton(shouldSendErrorAnalytics)
        }
    }

    private fun setUpPaypalInfo() {
        context?.let { context ->
            val currencySymbol = cashOutViewModel.getCurrencySymbol()
            val formattedAmount = cashOutViewModel.decimalFormat.format(currentCashOutAmount)

            val amountString = "${currencySymbol}$formattedAmount"

            val headerText = SpannableStringBuilder(
                context.getString(R.string.cash_out_amount_header, amountString),
            ).apply {
                // The bold span starts at the first occurrence of the currency symbol and covers
                // the symbol plus the formatted amount. For example, "$12.50" gives a 6-character
                // span starting at the "$".
                val boldStart = indexOf(currencySymbol)
                val boldEnd = boldStart + amountString.length

                setSpan(
                    StyleSpan(Typeface.BOLD),
                    boldStart,
                    boldEnd,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE,
                )
            }

            requireView().findViewById<TextView>(
                R.id.cash_out_paypal_email_confirm_header_tv,
            ).text = headerText
        }
    }

    /**
     * A disabled button is also made unclickable and dimmed to 0.4 alpha, so the look matches the
     * state.
     */
    private fun updateSendToPayPalButton(isEnabled: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).isEnabled = isEnabled
        requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).isClickable = isEnabled
        requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).alpha =
            if (isEnabled) ENABLED_OPACITY else DISABLED_OPACITY
    }

    private fun setUpEmailListeners() {
        requireView().findViewById<KdsEmailInput>(R.id.cash_out_paypal_email_input).addTextChangedListener(
            TextChangedWatcher { text ->
                cashOutPayPalViewModel.setPaypalConfirmId(text)
            },
        )

        requireView().findViewById<KdsEmailInput>(R.id.cash_out_paypal_email_confirm_input).addTextChangedListener(
            TextChangedWatcher { text ->
                cashOutPayPalViewModel.setPaypalId(text)
            },
        )
    }

    private fun setOnClickListeners() {
        requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).setSafeOnClickListener {
            // emailsMatch.value is read right after validateEmails(). Analytics and navigation run
            // only when that value is true.
            cashOutPayPalViewModel.validateEmails()
            if (cashOutPayPalViewModel.emailsMatch.value == true) {
                cashOutViewModel.sendCompleteFlowScenario(
                    analyticsPageName,
                    CompleteFlowComponent.CashOutPaypal(
                        true,
                        cashOutAvailable = cashOutViewModel.cashOutMaxValue,
                        cashOutAmount = currentCashOutAmount,
                        flowStepDescription = CompleteFlowStepDescription.PaypalEmailConfirmation,
                    ),
                )

                // The PayPal id and the account type are stored on the shared view model before
                // the screen switch, so they are set by the time the completion page is requested.
                cashOutViewModel.setPaypalId(cashOutPayPalViewModel.paypalId)
                cashOutViewModel.setCashOutAccountType(CashOutAccountType.PAYPAL)
                cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_COMPLETE)
            }
        }

        requireView().findViewById<KdsStatefulButton>(R.id.back_to_cash_out_amount_btn).setSafeOnClickListener {
            cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_PAY_PAL_AMOUNT)
        }
    }

    private fun sendErrorAnalytics() {
        // Gated by shouldSendErrorAnalytics, which the emailsMatch observer updates after each
        // call.
        if (shouldSendErrorAnalytics) {
            cashOutViewModel.sendUserConstraintErrorScenario(analyticsPageName, ComponentName.CashOutPaypal)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_cash_out_paypal_email_confirm
    }

    companion object {
        private const val DEFAULT_BALANCE = 0.0
        private const val DISABLED_OPACITY = 0.4f
        private const val ENABLED_OPACITY = 1.0f

        fun build(): CashOutPayPalEmailFragment {
            return CashOutPayPalEmailFragment()
        }
    }

    /**
     * Adapts TextWatcher to a single callback that receives the full text after each change. A
     * null Editable is ignored.
     */
    class TextChangedWatcher(val listener: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            s?.let { listener(s.toString()) }
        }
    }
}
