/*
 * Shows the cash-out screen where a user sends cash back either to PayPal or to a shoppers card,
 * in one of two layouts chosen by cashOutViewModel.isNewCashOutFlowOn(). Both view models are
 * shared at activity scope, so the balance flow and the selected-amount LiveData outlive this
 * fragment's view. In onViewCreated the fragment attaches listeners for the chosen layout, starts
 * observing data and sends an init analytics scenario; each later balance or amount then updates
 * button and card states, with 20.0 as the PayPal minimum. Taps send a start-flow scenario and
 * then ask cashOutViewModel to switch screens, so navigation itself happens in the view model.
 */
package com.taltelin.mobile.coupon.cashback.savings.view

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.dynatrace.android.callback.Callback
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.coupon.cashback.savings.vm.SavingsCenterCashBackViewModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.savings.cashout.model.CashBackDisplayBalance
import com.taltelin.mobile.savings.cashout.model.CashOutPage
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutViewModel
import com.taltelin.mobile.savings.common.view.viewholder.CashOutEditText
import com.taltelin.mobile.ui.extensions.setNegativeButton

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The cash back cash out fragment.
 */
class CashBackCashOutFragment : AbstractFragment() {

    /**
     * Must be injected before either delegate below is first read, because both view models are
     * built through this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Activity-scoped, so the balance it emits is shared with whatever else the host activity
     * shows.
     */
    internal val cashBackViewModel: SavingsCenterCashBackViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Supplies the flow flag, the selected amount, decimalFormat, analytics and screen switching;
     * activity scope keeps the selected amount beyond this fragment's view.
     */
    private val cashOutViewModel: CashBackCashOutViewModel by activityViewModels {
        viewModelFactory
    }
    /**
     * Last loaded balance and the upper limit for the old flow's amount; it stays 0.0 until the
     * first Loaded balance arrives.
     */
    private var currentCashBackBalance: Double = ZERO_BALANCE_AMOUNT
    /**
     * Sent with every start-flow scenario; the old flow sets it from the selected amount and the
     * new flow from the loaded balance.
     */
    private var isPayPalAvailable: Boolean = false
    /**
     * Page used by the old flow's listeners and error scenario; the new flow passes CashoutChoose
     * explicitly.
     */
    private val analyticsPageName = AnalyticsPageName.Cashout.CashoutAmount

    private fun observeCashBackData() {
        // Collects in the view lifecycle scope, so collection is cancelled when the view is
        // destroyed and never writes to a dead view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                cashBackViewModel
                    .cashBackBalance
                    .collect { setAvailableBalanceText(it) }
            }
        }

        // Only the old flow reacts to amount changes; a null amount counts as 0.0, which leaves
        // PayPal unavailable.
        cashOutViewModel.currentCashOutBalanceLiveData.observe(
            viewLifecycleOwner,
            {
                if (!cashOutViewModel.isNewCashOutFlowOn()) {
                    updateCashOutButtonStates(it)
                    isPayPalAvailable = (it ?: ZERO_BALANCE_AMOUNT) >= MIN_PAY_PAL_TRANSFER_AMOUNT
                }
            }
        )
    }

    /**
     * Every later branch looks up views that exist only in one of these layouts, so they rely on
     * the flag returning the same value it returned here.
     */
    override fun getLayoutId(): Int =
        if (cashOutViewModel.isNewCashOutFlowOn())
            R.layout.fragment_cash_back_cash_out_new
        else
            R.layout.fragment_cash_back_cash_out

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are attached before observers start, so the first balance and amount land on a
        // fully wired view.
        updateUI()
        observeCashBackData()
        if (cashOutViewModel.isNewCashOutFlowOn()) {
            // The analytics page differs per layout: choosing a destination in the new flow,
            // entering an amount in the old one.
            cashOutViewModel.sendInitAppScenario(AnalyticsPageName.Cashout.CashoutChoose)
        } else {
            cashOutViewModel.sendInitAppScenario(AnalyticsPageName.Cashout.CashoutAmount)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resets the shared amount on every return to this screen, so an earlier choice is not
        // carried over; the value read back then drives the stepper and buttons.
        cashOutViewModel.setCashOutBalance(ZERO_BALANCE_AMOUNT)
        val selectedCashOutBalance = cashOutViewModel.currentCashOutBalanceLiveData.value
            ?: ZERO_BALANCE_AMOUNT
        if (!cashOutViewModel.isNewCashOutFlowOn()) {
            // The stepper gets the formatted amount with its decimal point removed and leading
            // zeros stripped; for example, a formatted "12.50" becomes "1250", and "0.00" becomes
            // an empty string.
            requireView().findViewById<CashOutEditText>(R.id.cash_out_custom_stepper).apply {
                text = cashOutViewModel.decimalFormat
                    .format(selectedCashOutBalance)
                    .replace(".", "")
                    .removeLeadingZeros()
            }
            updateCashOutButtonStates(selectedCashOutBalance)
        }        
    }

    private fun updateUI() {
        if (cashOutViewModel.isNewCashOutFlowOn()) {
            // Masks the night bits of the application configuration's uiMode to tell dark mode
            // from light mode.
            val isDarkMode = requireContext().applicationContext.resources.configuration.uiMode.and(
                android.content.res.Configuration.UI_MODE_NIGHT_MASK)
            if (isDarkMode == android.content.res.Configuration.UI_MODE_NIGHT_YES) {
                // In dark mode the PayPal title's compound drawables are tinted white with SRC_IN,
                // which keeps each drawable's shape but replaces its colors; empty slots are
                // skipped.
                requireView().findViewById<TextView>(R.id.cash_out_paypal_title_tv)?.compoundDrawablesRelative?.forEach { drawable ->
                    drawable?.colorFilter = PorterDuffColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.kds_ink_color_white
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
            setNewClickListeners()
        } else {
            setClickListeners()
            setOnCashOutDataChangedListener()
        }
    }

    /**
     * Deletes zeros only from the front; an all-zero string becomes empty and an empty string
     * stays empty.
     */
    private fun String.removeLeadingZeros(): String {
        val stringBuilder = StringBuilder(this)
        while (stringBuilder.isNotEmpty() && stringBuilder.first() == '0')
            stringBuilder.deleteCharAt(0)

        return stringBuilder.toString()
    }

    /**
     * Sets available balance text gotten from cash back balance to the view
     */
    internal fun setAvailableBalanceText(cashBackBalance: CashBackDisplayBalance) {
        // US dollar symbol as named for the default locale, falling back to "$" if it is null.
        val currencySymbol = Currency.getInstance(Locale.US).symbol ?: "$"
        // Only Loaded balances change anything; other states leave the last shown values in place.
        if (cashBackBalance is CashBackDisplayBalance.Loaded) {
            val cashBackValue = cashBackBalance.toDouble()
            // Symbol plus the view model's decimal format, for example "$25.50" for 25.5 if the
            // format uses two decimals.
            val availableCashOutBalance = "$currencySymbol${cashOutViewModel.decimalFormat.format(cashBackValue)}"
            currentCashBackBalance = cashBackValue
            if (cashOutViewModel.isNewCashOutFlowOn()) {
                updatePayPalCardState(cashBackValue)
            }
            if (cashOutViewModel.isNewCashOutFlowOn()) {
                context?.apply {
                    val foregroundColorSpan = ForegroundColorSpan(
                        resolveColorAttribute(R.attr.inkPositive)
                    )
                    val str = getString(
                        R.string.shoppers_card_cash_out_amount,
                        availableCashOutBalance,
                    )
                    // Colors and bolds only the amount: the span starts at the first occurrence of
                    // the currency symbol in the localized string and runs for the amount's
                    // length, so the symbol must not appear earlier in that text.
                    val substringToBeSpanned = SpannableString(str).apply {
                        val start = indexOf(currencySymbol)
                        val end = start + availableCashOutBalance.length
                        setSpan(
                            foregroundColorSpan,
                            start,
                            end,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                    requireView().findViewById<TextView>(R.id.cash_out_shoppers_card_title_tv)?.text = substringToBeSpanned
                    requireView().findViewById<TextView>(R.id.cash_out_paypal_available_amount_tv)?.text = availableCashOutBalance
                }
            } else {
                // In the old flow the stepper is capped at the loaded balance.
                requireView().findViewById<CashOutEditText>(R.id.cash_out_custom_stepper)?.maxValue =
                    cashBackValue
                requireView().findViewById<TextView>(R.id.avail_cash_out_bal_pay_pal_tv)?.text =
                    availableCashOutBalance
                requireView().findViewById<TextView>(R.id.avail_cash_out_bal_shoppers_card_tv)?.text =
                    availableCashOutBalance
            }
            // Kept on the shared view model with the same value as currentCashBackBalance.
            cashOutViewModel.cashOutMaxValue = currentCashBackBalance
        }
    }

    /**
     * Each stepper change stores the amount (null as 0.0), refreshes the buttons and sets a
     * US-dollar content description on the digit container; only non-null values are announced, so
     * clearing the field stays silent.
     */
    private fun setOnCashOutDataChangedListener() {
        requireView().findViewById<CashOutEditText>(R.id.cash_out_custom_stepper).apply {
            setOnDataChangedListener { cashBackValue ->
                cashOutViewModel.setCashOutBalance(cashBackValue ?: ZERO_BALANCE_AMOUNT)
                updateCashOutButtonStates(cashBackValue)
                val contentDescription = if (cashBackValue != null) {
                    cashBackValue.toCurrencyString(Currency.getInstance(Locale.US))
                } else ZERO_BALANCE_AMOUNT.toCurrencyString(Currency.getInstance(Locale.US))

                (this.findViewById<View>(com.bakersplus.mobile.R.id.digit_container) as LinearLayout).contentDescription =
                    contentDescription
                if (cashBackValue != null) {
                    requireView().announceForAccessibility(contentDescription)
                }
            }
        }
    }

    /**
     * Three cases: null or 0.0 hides the error and disables both buttons; an amount above the
     * loaded balance shows the error, reports it and disables both; otherwise the shoppers card is
     * enabled and PayPal needs at least 20.0. With a balance of 30.0, 15.0 enables only the
     * shoppers card, 25.0 enables both, and 35.0 shows the error.
     */
    private fun updateCashOutButtonStates(cashBackValue: Double?) {
        if (cashBackValue == null || cashBackValue == ZERO_BALANCE_AMOUNT) {
            requireView().findViewById<KdsMessage>(R.id.cash_out_error_message).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).alpha = DISABLED_OPACITY
            requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).isEnabled = false
            requireView().findViewById<KdsStatefulButton>(R.id.send_to_shoppers_card_btn).setEnabledState(false)
        } else if (cashBackValue > currentCashBackBalance) {
            // Sent on every change that exceeds the balance, so each further digit typed past it
            // reports again.
            cashOutViewModel.sendUserConstraintErrorScenario(
                analyticsPageName,
                ComponentName.Cashback,
                ErrorObject.UserConstraint(
                    AnalyticsObject.ErrorCategory.CashOut,
                    getString(R.string.cash_back_amount_more_than_available),
                    null,
                    null
                ).let(::listOf)
            )
            requireView().findViewById<KdsMessage>(R.id.cash_out_error_message).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).alpha = DISABLED_OPACITY
            requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).isEnabled = false
            requireView().findViewById<KdsStatefulButton>(R.id.send_to_shoppers_card_btn).setEnabledState(false)
        } else {
            requireView().findViewById<KdsMessage>(R.id.cash_out_error_message).visibility = View.GONE
            if (cashBackValue < MIN_PAY_PAL_TRANSFER_AMOUNT) {
                requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).alpha = DISABLED_OPACITY
                requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).isEnabled = false
            } else {
                requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).alpha = ENABLED_OPACITY
                requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).isEnabled = true
            }
            requireView().findViewById<KdsStatefulButton>(R.id.send_to_shoppers_card_btn).setEnabledState(true)
        }
    }

    /**
     * New-flow counterpart: below 20.0 the PayPal card is disabled and the minimum-not-met message
     * shown; exactly 20.0 counts as available because the check is >=, and null counts as 0.0.
     */
    private fun updatePayPalCardState(cashBackValue: Double?) {
        isPayPalAvailable = (cashBackValue ?: ZERO_BALANCE_AMOUNT) >= MIN_PAY_PAL_TRANSFER_AMOUNT
        if ((cashBackValue ?: ZERO_BALANCE_AMOUNT) < MIN_PAY_PAL_TRANSFER_AMOUNT) {
            requireView().findViewById<ConstraintLayout>(R.id.card_send_to_paypal_cl).isEnabled = false
            requireView().findViewById<ConstraintLayout>(R.id.card_send_to_paypal_cl).isClickable = false
            requireView().findViewById<ConstraintLayout>(R.id.card_send_to_paypal_cl).alpha = DISABLED_OPACITY
            requireView().findViewById<KdsMessage>(R.id.min_paypal_transfer_not_met_message).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.card_send_to_paypal_cl).isEnabled = true
            requireView().findViewById<ConstraintLayout>(R.id.card_send_to_paypal_cl).isClickable = true
            requireView().findViewById<ConstraintLayout>(R.id.card_send_to_paypal_cl).alpha = ENABLED_OPACITY
            requireView().findViewById<KdsMessage>(R.id.min_paypal_transfer_not_met_message).visibility =
                View.GONE
        }
    }

    /**
     * Uses the default locale's symbol placement and grouping with the given currency, always with
     * two fraction digits, so 5.0 in a US locale reads "$5.00".
     */
    private fun Double.toCurrencyString(currency: Currency): String {
        return NumberFormat.getCurrencyInstance().apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
            setCurrency(currency)
        }.format(this)
    }

    /**
     * Old-flow buttons report isPayPalAvailable as it stands at tap time; the PayPal button opens
     * CASH_OUT_PAY_PAL, whereas the new flow opens CASH_OUT_PAY_PAL_AMOUNT.
     */
    private fun setClickListeners() {
        requireView().findViewById<LinearLayout>(R.id.send_to_pay_pal_btn).setOnClickListener {
            cashOutViewModel.sendStartFlowScenario(
                analyticsPageName,
                StartFlowComponent.CashOutPaypal(
                    isPayPalAvailable
                )
            )
            cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_PAY_PAL)
        }
        requireView().findViewById<KdsStatefulButton>(R.id.send_to_shoppers_card_btn).setOnClickListener {
            cashOutViewModel.sendStartFlowScenario(
                analyticsPageName,
                StartFlowComponent.CashOutShoppersCard(
                    isPayPalAvailable
                )
            )
            cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_SHOPPERS_CARD)
        }

        // The learn-more links show the same help texts the new flow's info icons show.
        requireView().findViewById<TextView>(R.id.send_to_paypal_learn_more).setOnClickListener {
            val title = getString(R.string.send_to_pay_pal)
            val message = getString(R.string.cash_back_can_be_transferred)
            buildDialog(title, message)
        }

        requireView().findViewById<TextView>(R.id.send_to_shoppers_card_learn_more).setOnClickListener {
            val title = getString(R.string.send_to_shoppers_card)
            val message = getString(R.string.cash_back_earnings_instructive_dialog_text)
            buildDialog(title, message)
        }
    }

    /**
     * New-flow cards; below the minimum the PayPal card is disabled by updatePayPalCardState, so
     * its listener does not fire there.
     */
    private fun setNewClickListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.card_send_to_shoppers_card_cl).setOnClickListener {
            cashOutViewModel.sendStartFlowScenario(
                AnalyticsPageName.Cashout.CashoutChoose,
                StartFlowComponent.CashOutShoppersCard(
                    isPayPalAvailable
                )
            )
            cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_SHOPPERS_CARD)
        }

        requireView().findViewById<ConstraintLayout>(R.id.card_send_to_paypal_cl).setOnClickListener {
            cashOutViewModel.sendStartFlowScenario(
                AnalyticsPageName.Cashout.CashoutChoose,
                StartFlowComponent.CashOutPaypal(
                    isPayPalAvailable
                )
            )
            cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_PAY_PAL_AMOUNT)
        }

        // Info icons log a navigation that stays inside the app before showing the help dialog.
        requireView().findViewById<ImageView>(R.id.send_to_shoppers_card_info_iv).setOnClickListener {
            cashOutViewModel.sendStartNavigateScenario(
                AnalyticsPageName.Cashout.CashoutChoose,
                ComponentName.CashOut,
                UsageContext.Custom("help shoppers card"),
                StartNavigateExitApp.IsNotLeavingApp
            )
            val title = getString(R.string.send_to_shoppers_card)
            val message = getString(R.string.cash_back_earnings_instructive_dialog_text)
            buildDialog(title, message)
        }

        requireView().findViewById<ImageView>(R.id.send_to_paypal_info_iv).setOnClickListener {
            cashOutViewModel.sendStartNavigateScenario(
                AnalyticsPageName.Cashout.CashoutChoose,
                ComponentName.CashOut,
                UsageContext.Custom("help paypal"),
                StartNavigateExitApp.IsNotLeavingApp
            )
            val title = getString(R.string.send_to_pay_pal)
            val message = getString(R.string.cash_back_can_be_transferred)
            buildDialog(title, message)
        }
    }

    /**
     * Shows a one-button dialog through the imported setNegativeButton extension, which here is
     * given only the label resource.
     */
    private fun buildDialog(dialogTitle: String, dialogBody: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(dialogTitle)
            .setMessage(dialogBody)
            .setNegativeButton(R.string.ok)
            .create()
            .show()
    }

    companion object {

        private const val ZERO_BALANCE_AMOUNT = 0.0
        /**
         * Amounts at or above this make PayPal available in both flows.
         */
        private const val MIN_PAY_PAL_TRANSFER_AMOUNT = 20.0

        // Constants for opacity to be used on disabled and enabled states.
        private const val DISABLED_OPACITY = 0.4f
        private const val ENABLED_OPACITY = 1f

        /**
         * Create instance of cash back cash out fragment.
         *
         * @return the cash back cash out fragment
         */
        fun build(): CashBackCashOutFragment {
            // Takes no arguments; everything the screen shows comes from the shared view models.
            return CashBackCashOutFragment()
        }
    }
}
