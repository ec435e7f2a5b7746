/*
 * Shows the outcome of a cash-out: it reads the account type, the PayPal id and the cash-out
 * balance from view models shared across the activity, sends one redemption request, and then
 * renders whatever status the view model publishes. The observers set up in observeAll copy those
 * values into fields, and updateUI and sendAnalytics read them later, so the stored account type
 * decides both which layout branch runs and which analytics component is reported. A separate
 * cash-back balance flow fills in the remaining-balance line and sets isPayPalAvail for analytics.
 * The redemption flag is kept in the saved instance state so that recreating the fragment does not
 * submit the request again.
 */
package com.taltelin.mobile.coupon.cashback.savings.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowStepDescription
import com.taltelin.mobile.coupon.cashback.savings.vm.SavingsCenterCashBackViewModel
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.http.error.ErrorEventConstants
import com.taltelin.mobile.savings.cashout.api.model.CashOutBalance
import com.taltelin.mobile.savings.cashout.api.model.CashOutRedemptionsRequest
import com.taltelin.mobile.savings.cashout.model.CashBackDisplayBalance
import com.taltelin.mobile.savings.cashout.model.CashOutAccountType
import com.taltelin.mobile.savings.cashout.model.CashOutDisplayBalance
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_cash_out_complete_new.view.*
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class CashOutCompleteFragmentNew : AbstractFragment() {

    /**
     * Must be injected before either view model is first read, which happens in observeAll when
     * the view is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so account type, PayPal id and balance set earlier in the same
     * activity are visible here.
     */
    private val cashOutViewModel: CashBackCashOutViewModel by activityViewModels {
        viewModelFactory
    }

    internal val cashBackViewModel: SavingsCenterCashBackViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Holds the two-decimal amount with a leading "$", such as "$25.00"; highlightAmount uses its
     * length and sendAnalytics parses it back to a number.
     */
    private var cashOutBalance: String? = null
    private var cashOutPaypalId: String? = null
    /**
     * Stays null until the account type observer fires; while it is null, no redemption request is
     * sent.
     */
    private var cashOutAccountType: String? = null
    /**
     * Set only from Loaded cash-back balances; analytics falls back to 0.0 while it is null.
     */
    private var cashBackBalance: Double? = null
    private var isPayPalAvail: Boolean = false
    private var redemptionRequested: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.fragment_cash_out_complete_new
    }

    private fun observeAll() {
        // Collection is tied to the view lifecycle's scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            cashBackViewModel.cashBackBalance.collect { balance ->
                setRemainingBalanceText(balance)
            }
        }

        cashOutViewModel.currentCashOutAccountType.observe(viewLifecycleOwner) {
            // Maps the enum to the string constants that updateUI and sendAnalytics later compare
            // against.
            val accountType = when (it) {
                CashOutAccountType.SHOPPER_CARD -> ACCOUNT_TYPE_SHOPPER_CARD
                CashOutAccountType.PAYPAL -> ACCOUNT_TYPE_PAY_PAL
            }
            cashOutAccountType = accountType
        }

        cashOutViewModel.currentPaypalIdLiveData.observe(viewLifecycleOwner) {
            // May stay null, and a null id is passed into the redemption request as it is.
            cashOutPaypalId = it
        }

        // The redemption request goes out only if the account type has already been observed. A
        // balance that arrives earlier sends nothing, and once a request has been sent no later
        // balance emission sends another. For a balance of 25.00, the stored text is "$25.00" and
        // the request amount is "USD 25.00".
        cashOutViewModel.currentCashOutBalanceLiveData.observe(viewLifecycleOwner) { balance ->
            val amount = String.format(Locale.US, "%.2f", balance)
            cashOutBalance = "$$amount"
            cashOutBalance?.takeIf { !redemptionRequested }?.let {
                cashOutAccountType?.let { accountType ->
                    val mCashOutRedemptionsRequest =
                        CashOutRedemptionsRequest(
                            "USD $amount",
                            accountType,
                            cashOutPaypalId
                        )
                    cashOutViewModel.newRedeemCashBack(mCashOutRedemptionsRequest)
                    redemptionRequested = true
                }
            }
        }

        // Only Loading and Loaded are handled, so any other status leaves the screen as it was.
        cashOutViewModel.cashOutStatusLiveData.observe(
            viewLifecycleOwner,
            Observer<CashOutDisplayBalance>
            { cashOutStatus ->
                if (cashOutStatus is CashOutDisplayBalance.Loading) {
                    setLoadingState(true)
                } else if (cashOutStatus is CashOutDisplayBalance.Loaded) {
                    // The content is filled in before the loader is hidden, so the title and
                    // description become visible already updated.
                    updateUI(
                        cashOutStatus.isSuccessful,
                        cashOutStatus.statusIcon,
                        cashOutStatus.statusIconColor,
                        cashOutStatus.titleText,
                        cashOutStatus.descriptionText,
                        cashOutStatus.showDisclaimer,
                        cashOutStatus.buttonText,
                        cashOutStatus.balance
                    )
                    setLoadingState(false)
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The flag is restored before observeAll registers the observers, so a balance replayed to
        // the new observer after recreation does not submit a second redemption.
        if (savedInstanceState?.getBoolean(KEY_REDEMPTION_REQUESTED, false) == true) {
            redemptionRequested = true
        }
        observeAll()
        setClickListeners()
        // The loader stays up until the first Loaded status arrives.
        setLoadingState(true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_REDEMPTION_REQUESTED, redemptionRequested)
    }

    /**
     * Title and description become invisible rather than gone, so they keep their space while the
     * indicator is shown.
     */
    private fun setLoadingState(state: Boolean) {
        if (state) {
            requireView().cash_out_confirmation_title_tv.invisible()
            requireView().cash_out_confirmation_description_tv.invisible()
            requireView().cash_out_loading_indicator.visible()
        } else {
            requireView().cash_out_loading_indicator.gone()
            requireView().cash_out_confirmation_title_tv.visible()
            requireView().cash_out_confirmation_description_tv.visible()
        }
    }

    /**
     * Sends analytics first, then chooses success or failure views by the stored account-type
     * string; if that string matches neither branch, only the icon, title, button text and
     * disclaimer visibility are updated.
     */
    private fun updateUI(
        isSuccessful: Boolean,
        cashOutStateIcon: Int?,
        cashOutStateIconColor: Int,
        header: CharSequence,
        description: CharSequence,
        showDisclaimer: Boolean,
        buttonText: String,
        cashOutBal: CashOutBalance
    ) {
        sendAnalytics(isSuccessful, description.toString(), isPayPalAvail, cashOutBal)

        if (cashOutAccountType == CashOutAccountType.SHOPPER_CARD.toString()) {
            if (isSuccessful) {
                var sb = SpannableStringBuilder(description)
                // For "$25.00" the amount passed is "25.00", so five characters after the currency
                // symbol are colored.
                highlightAmount(sb, cashOutBalance?.removePrefix("$"))
                requireView().cash_out_confirmation_description_tv.text = sb
                requireView().cash_out_confirmation_disclaimer_message.setMessageLabel(
                    context?.getString(
                        R.string.shoppers_card_transfer_funds_disclaimer
                    ) ?: ""
                )
                requireView().success_kroji.visibility = View.VISIBLE
                requireView().cash_out_confirmation_state_icon_iv.visibility = View.GONE
                requireView().cash_out_remaining_balance_tv.visibility = View.VISIBLE
            } else {
                requireView().cash_out_confirmation_description_tv.text = description
                requireView().success_kroji.visibility = View.GONE
                requireView().cash_out_remaining_balance_tv.visibility = View.GONE
                requireView().cash_out_confirmation_state_icon_iv.visibility = View.VISIBLE
            }
        } else if (cashOutAccountType == CashOutAccountType.PAYPAL.toString()) {
            if (isSuccessful) {
                var sb = SpannableStringBuilder(description)
                highlightAmount(sb, cashOutBalance?.removePrefix("$"))
                // Reads the id straight from the LiveData rather than from the cashOutPaypalId
                // field, and bolds only its first occurrence in the description.
                cashOutViewModel.currentPaypalIdLiveData.value?.let { paypalId ->
                    if (sb.contains(paypalId)) {
                        val startIndex = sb.indexOf(paypalId)
                        val endIndex = startIndex + paypalId.length
                        sb.setSpan(
                            StyleSpan(Typeface.BOLD),
                            startIndex,
                            endIndex,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
                requireView().cash_out_confirmation_description_tv.text = sb
                requireView().cash_out_confirmation_disclaimer_message.setMessageLabel(
                    context?.getString(
                        R.string.paypal_funds_transfer_funds_disclaimer
                    ) ?: ""
                )
                requireView().cash_out_confirmation_state_icon_iv.visibility = View.GONE
                requireView().cash_out_remaining_balance_tv.visibility = View.VISIBLE
                requireView().success_kroji.visibility = View.VISIBLE
            } else {
                requireView().cash_out_confirmation_description_tv.text = description
                requireView().success_kroji.visibility = View.GONE
                requireView().cash_out_remaining_balance_tv.visibility = View.GONE
                requireView().cash_out_confirmation_state_icon_iv.visibility = View.VISIBLE
            }
        }

        // A null icon leaves whatever image the view already shows.
        cashOutStateIcon?.let {
            requireView().cash_out_confirmation_state_icon_iv.setImageResource(
                it
            )
        }
        requireView().cash_out_confirmation_title_tv.text = header
        requireView().return_to_savings_btn.text = buttonText
        requireView().cash_out_confirmation_disclaimer_message.visibility =
            if (showDisclaimer) View.VISIBLE else View.GONE
    }

    private fun setClickListeners() {
        // The button finishes the host activity instead of navigating back within it.
        requireView().return_to_savings_btn.setOnClickListener {
            cashOutViewModel.currentCashOutBalanceLiveData.removeObservers(this)
            requireActivity().finish()
        }
    }

    /**
     * Colors the first occurrence of the currency symbol plus the next balance-length characters;
     * if the symbol is missing or there is no context, the text is left unstyled. With "$" and
     * "25.00", six characters are colored; with a null balance, only the symbol is.
     */
    private fun highlightAmount(sb: SpannableStringBuilder, balance: String?) {
        val currencySymbol = cashOutViewModel.getCurrencySymbol()

        if (sb.contains(currencySymbol)) {
            context?.let {
                var color: Int =
                    ContextCompat.getColor(it, R.color.kds_ink_color_positive_700)
                val startIndex = sb.indexOf(currencySymbol)
                val endIndex = startIndex + currencySymbol.length + (balance?.length ?: 0)
                sb.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        }
    }

    /**
     * Called for each emission of the cash-back flow but acts only on Loaded values. It records
     * the balance and PayPal eligibility that sendAnalytics reads, and builds text from the view
     * model's currency symbol and decimal format, for example 19.99 giving isPayPalAvail false.
     */
    internal fun setRemainingBalanceText(displayBalance: CashBackDisplayBalance) {
        if (displayBalance is CashBackDisplayBalance.Loaded) {
            val balance = displayBalance.toDouble()
            cashBackBalance = balance
            // PayPal cash-out needs a balance of at least 20
            isPayPalAvail = balance >= 20.0

            val currency = cashOutViewModel.getCurrencySymbol()
            val amount = cashOutViewModel.decimalFormat.format(balance)
            val remainingBalance = currency + amount
            // Without a context the text falls back to an empty string, and highlightAmount then
            // finds no symbol to color.
            val balanceText = context?.getString(R.string.remaining_balance, remainingBalance) ?: ""
            val sb = SpannableStringBuilder(balanceText)
            highlightAmount(sb, amount)
            requireView().findViewById<TextView>(R.id.cash_out_remaining_balance_tv)?.setText(sb)
        }
    }

    /**
     * On success it reports a completed flow and chooses the shopper-card component only when the
     * stored type matches; every other value, null included, is reported as PayPal. On failure it
     * reports the description as a customer-facing cash-out error.
     */
    private fun sendAnalytics(
        isSuccessful: Boolean,
        description: String,
        isPayPalAvail: Boolean,
        cashOutBal: CashOutBalance
    ) {
        if (isSuccessful) {
            val isShoppersCard = cashOutAccountType == CashOutAccountType.SHOPPER_CARD.toString()
            val cashBackAmount = cashBackBalance ?: 0.0
            // Strips the currency symbol and parses the rest, so "$25.00" becomes 25.0; a null
            // balance gives 0.0.
            val cashOutAmount =
                cashOutBalance?.replace(cashOutViewModel.getCurrencySymbol(), "")?.toDouble() ?: 0.0
            cashOutViewModel.sendCompleteFlowScenario(
                AnalyticsPageName.Cashout.CashoutConfirm,
                if (isShoppersCard) {
                    CompleteFlowComponent.CashOutShoppersCard(
                        isPayPalAvail,
                        cashBackAmount,
                        cashOutAmount,
                        CompleteFlowStepDescription.ShoppersCardAmountConfirmation
                    )
                } else {
                    CompleteFlowComponent.CashOutPaypal(
                        isPayPalAvail,
                        cashBackAmount,
                        cashOutAmount,
                        CompleteFlowStepDescription.PaypalEmailConfirmation
                    )
                }
            )
        } else {
            // The failure case is logged under the CashoutSuccess page with a fixed "400" code,
            // whatever status the server actually returned.
            cashOutViewModel.sendCustomerFacingServiceErrorScenario(
                AnalyticsPageName.Cashout.CashoutSuccess,
                if (cashOutAccountType == CashOutAccountType.SHOPPER_CARD.toString()) {
                                        ComponentName.CashOutShoppersCard
                                    } else {
                                        ComponentName.CashOutPaypal
                                    },
                listOf(
                    ErrorObject.CustomerFacingError(
                        AnalyticsObject.ErrorCategory.CashOut,
                        description,
                        ErrorEventConstants.COUPONS.path,
                        "400"
                    )
                )
            )
        }
    }

    companion object {
        /**
         * These strings are what cashOutAccountType holds, and updateUI compares them against the
         * enum's toString.
         */
        private const val ACCOUNT_TYPE_PAY_PAL = "PAYPAL"
        private const val ACCOUNT_TYPE_SHOPPER_CARD = "SHOPPER_CARD"
        /**
         * Bundle key under which onSaveInstanceState stores the redemption flag and onViewCreated
         * reads it back.
         */
        private const val KEY_REDEMPTION_REQUESTED = "redemption_requested"

        /**
         * Takes no arguments, because all input reaches the fragment through the activity-scoped
         * view models.
         */
        fun build(): CashOutCompleteFragmentNew {
            return CashOutCompleteFragmentNew()
        }
    }
}
