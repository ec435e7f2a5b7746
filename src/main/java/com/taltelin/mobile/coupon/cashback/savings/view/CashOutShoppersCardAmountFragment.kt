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
import com.bakersplus.mobile.R as BakersplusR
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Fragment responsible for collecting, validating, and
 * confirming the amount for cash back shopper's card cash out.
 */
class CashOutShoppersCardAmountFragment : AbstractFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both view models are scoped to the activity, so the amount and page switching are shared
     * with the other cash out screens. The factory must be injected before the first access.
     */
    private val cashOutViewModel: CashBackCashOutViewModel by activityViewModels {
        viewModelFactory
    }

    internal val cashBackViewModel: SavingsCenterCashBackViewModel by activityViewModels {
        viewModelFactory
    }

    private val analyticsPageName = AnalyticsPageName.Cashout.CashoutConfirm

    // cash being sent to Shoppers Card
    var cashOutAmount: Double = 0.0

    // Current balance of Cash, used to prevent cashing out more than is available.
    var cashBackBalanceAmount: Double = 0.0

    /**
     * Override to capture layout id.
     */
    override fun getLayoutId(): Int = R.layout.fragment_cash_out_shoppers_card_amount

    /**
     * onViewCreated Implementation
     *
     * @param view (View): view to be created
     * @param savedInstanceState (Bundle): Saved State
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both amounts are still 0.0 here, so the screen starts with the button disabled and the
        // error hidden until the observers deliver real values.
        updateButtonState()
        setDescription()
        observeBalanceAmount()
        setOnClickListeners()
        setCustomEditTextListener()

        // The amount is read back from the activity-scoped view model, so returning to this screen
        // shows the amount entered earlier.
        cashOutAmount = cashOutViewModel.currentCashOutBalanceLiveData.value ?: 0.0
        // the stepper takes the digits of the amount without the decimal separator
        val amountText = cashOutViewModel.decimalFormat
            .format(cashOutAmount)
            .toString()
            .replace(".", "")
        val cashOutEditText =
            requireView().findViewById<CashOutEditText>(R.id.cash_out_custom_stepper)
        cashOutEditText.text = removeLeadingZeros(amountText)

        cashOutViewModel.sendInitAppScenario(analyticsPageName)
    }

    /**
     * Sets the screen description using the maximum cash out value from the view model.
     */
    private fun setDescription() {
        requireView().findViewById<TextView>(R.id.savings_cash_out_description_tv).text =
            context?.getString(
                R.string.savings_cash_out_shoppers_card_amount_description,
                cashOutViewModel.cashOutMaxValue.toCurrencyString()
            )
    }

    /**
     * Adds a user action (click) listener for the back and next button on the screen.
     * The back button navigates back to the Cash Out landing page.
     * The next button navigates to the Cash Out Shopper's Card confirm page.
     */
    private fun setOnClickListeners() {
        requireView().findViewById<KdsStatefulButton>(R.id.confirm_send_to_shoppers_card_btn)
            .setOnClickListener {
                // The analytics event is sent before switching screens, while this page is still
                // current.
                cashOutViewModel.sendContinueFlowScenario(
                    AnalyticsPageName.Cashout.CashoutAmount,
                    ContinueFlowComponentName.CashOutShoppersCard(
                        FlowStepDescription.ShoppersCardEnterAmount
                    )
                )
                cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_SHOPPERS_CARD_CONFIRM)
            }
        requireView().findViewById<KdsStatefulButton>(R.id.back_to_cash_out_btn)
            .setOnClickListener {
                cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_LANDING)
            }
    }

    /**
     * Observers to observe the view model values for this screen.
     * Observes [cashOutViewModel.currentCashOutBalanceLiveData] to update the button enabled state.
     * Observes [cashBackViewModel.cashBackBalance] to update the button enabled state.
     */
    private fun observeBalanceAmount() {
        // This collection is tied to the view lifecycle, so it stops when the view is destroyed
        // rather than leaking into the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            launch {
                // Only Loaded balances are applied. Any other state keeps the last known balance,
                // which starts at 0.0.
                cashBackViewModel.cashBackBalance.collect { cashBalance ->
                    if (cashBalance is CashBackDisplayBalance.Loaded) {
                        cashBackBalanceAmount = cashBalance.toDouble()
                        updateButtonState()
                    }
                }
            }
        }
        // fires when user updates amount
        cashOutViewModel.currentCashOutBalanceLiveData.observe(
            viewLifecycleOwner,
            Observer {
                // A null amount counts as zero, which disables the button.
                cashOutAmount = it ?: 0.0
                updateButtonState()
            }
        )
    }

    /**
     * Adds a listener for the custom cash out edit text value change and updates the cashOutViewModel.
     * Additionally, sets the contentDescription and announceForAccessibility so the customer hears
     * the current value of the custom stepper as they update the value.
     */
    private fun setCustomEditTextListener() {
        requireView().findViewById<CashOutEditText>(R.id.cash_out_custom_stepper).setOnDataChangedListener {
            // A cleared stepper is stored as 0.0, so the button state treats it the same as a zero
            // amount.
            cashOutViewModel.setCashOutBalance(it ?: 0.0)
            val currentDollarAmount = it?.toCurrencyString() ?: 0.0.toCurrencyString()
            val digitContainer =
                requireView().findViewById<CashOutEditText>(R.id.cash_out_custom_stepper)
                    .findViewById<LinearLayout>(
                        BakersplusR.id.digit_container
                    )
            digitContainer.contentDescription = currentDollarAmount
            // A cleared value still gets the zero-dollar content description but is not announced
            // aloud.
            if (it != null) {
                requireView().announceForAccessibility(currentDollarAmount)
            }
        }
    }

    /**
     * Updates the state of the button on the screen to enabled or disabled state depending on
     * amount to cash out and the current balance. If the amount to cash out exceeds the current
     * balance, an error message is shown.
     */
    internal fun updateButtonState() {
        // Double.compareTo(0) treats only an exact zero as "no amount". An amount equal to the
        // balance is allowed. Until a Loaded balance arrives the balance is 0.0, so any positive
        // amount keeps the button disabled.
        val canBeSent = cashOutAmount.compareTo(0) != 0 && cashOutAmount <= cashBackBalanceAmount

        requireView().findViewById<KdsStatefulButton>(R.id.confirm_send_to_shoppers_card_btn)
            .setEnabledState(canBeSent)

        // This is checked separately from canBeSent, so a zero amount disables the button without
        // showing the error. Before the balance loads, any positive amount shows the error.
        val amountExceedsCashbackBalance = cashOutAmount > cashBackBalanceAmount
        requireView().findViewById<KdsMessage>(R.id.cash_out_shoppers_card_amount_error_message)
            .isVisible = amountExceedsCashbackBalance
    }

    /**
     * Utility method that formats the given amount value to a currency String.
     *
     * @receiver The amount the currency should represent
     * @param currency The currency to use when formatting. Defaulted to
     * [Locale.US] currency.
     * @return the receiver [Double] in a formatted currency [String].
     */
    private fun Double.toCurrencyString(currency: Currency = Currency.getInstance(Locale.US)): String {
        // Symbols and separators follow the device's default locale, while the currency is forced.
        // Two fraction digits are always shown, so 12.5 becomes "$12.50" under a US locale.
        return NumberFormat.getCurrencyInstance().apply {
            minimumFractionDigits = 2
            maximumFractionDigits = 2
            this.currency = currency
        }.format(this)
    }

    private fun removeLeadingZeros(value: String): String {
        var cashOutValue = value
        val pattern = StringBuilder(cashOutValue)
        // Every leading zero is removed, not just one. For example, "050" becomes "50", and "000"
        // becomes an empty string.
        while (pattern.isNotEmpty() && pattern.first().toString() == "0") {
            pattern.deleteCharAt(0)
        }

        cashOutValue = pattern.toString()
        return cashOutValue
    }

    companion object {

        /**
         * A builder function that creates an instance of [CashOutShoppersCardAmountFragment].
         */
        fun build(): CashOutShoppersCardAmountFragment {
            return CashOutShoppersCardAmountFragment()
        }
    }

}
