/*
 * Shows the outcome of a cash back cash-out and also issues the redemption request that produces
 * it. Data arrives as LiveData from a view model shared with the host activity. The account type
 * and PayPal id are cached in fields, the balance observer formats the amount and sends a single
 * redemption request, and the status observer switches between a spinner and the result views. A
 * flag saved in the instance state keeps the request from being sent again when the view or
 * fragment is recreated.
 */
package com.taltelin.mobile.coupon.cashback.savings.view

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.http.error.ErrorEventConstants
import com.taltelin.mobile.savings.cashout.api.model.CashOutRedemptionsRequest
import com.taltelin.mobile.savings.cashout.model.CashOutAccountType
import com.taltelin.mobile.savings.cashout.model.CashOutDisplayBalance
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutViewModel
import java.util.Locale
import javax.inject.Inject

/**
 * Fragment that will display the confirmation of the user cashing out their cash back.
 */
class CashOutCompleteFragment : AbstractFragment() {

    /**
     * Must be injected before cashOutViewModel is first read, because the delegate below builds
     * the view model lazily with this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the values observed here are the ones earlier cash-out screens in
     * the same activity set.
     */
    private val cashOutViewModel: CashBackCashOutViewModel by activityViewModels { viewModelFactory }

    /**
     * Holds the string "SHOPPER_CARD" or "PAYPAL" once the account type has been observed, and
     * stays null until then.
     */
    private var cashOutAccountType: String? = null
    /**
     * Formatted as "$" plus two decimals, and reused as the span length when the amount is
     * highlighted.
     */
    private var cashOutBalance: String? = null
    private var cashOutPaypalId: String? = null
    /**
     * Guards against sending the redemption twice, whether from repeated balance emissions or from
     * a rebuilt view.
     */
    private var redemptionRequested = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The field is kept when only the view is rebuilt, and the bundle value covers a fully
        // recreated fragment, so either source being true keeps the request from being resent.
        redemptionRequested = redemptionRequested ||
            savedInstanceState?.getBoolean(KEY_REDEMPTION_REQUESTED, false) == true
        // LiveData only delivers once the view lifecycle is started, which comes after this
        // method, so the loading state set below shows first and later emissions replace it.
        observeAll()
        setClickListeners()

        // set initial loading state
        setLoadingState(true)
    }

    /**
     * Persists the redemption flag so a restored fragment does not redeem again.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_REDEMPTION_REQUESTED, redemptionRequested)
    }

    private fun observeAll() {
        // The account type observer is registered first because the balance observer depends on
        // the value it caches.
        cashOutViewModel.currentCashOutAccountType.observe(viewLifecycleOwner) {
            cashOutAccountType = when (it) {
                CashOutAccountType.SHOPPER_CARD -> ACCOUNT_TYPE_SHOPPER_CARD
                CashOutAccountType.PAYPAL -> ACCOUNT_TYPE_PAY_PAL
            }
        }

        cashOutViewModel.currentPaypalIdLiveData.observe(viewLifecycleOwner) {
            cashOutPaypalId = it
        }

        cashOutViewModel.currentCashOutBalanceLiveData.observe(viewLifecycleOwner) {
            // Locale.US keeps a dot as the decimal separator, so a balance of 12.5 becomes
            // "$12.50" on any device.
            cashOutBalance = "\$" + String.format(Locale.US, "%.2f", it)

            // send request to redeem cashback
            val cashOutRequestAmount = cashOutBalance
            // If the balance arrives while the account type is still null, no request is sent for
            // that emission and the flag stays false, so a later balance emission can still send
            // it.
            if (cashOutRequestAmount != null && cashOutAccountType != null && !redemptionRequested) {
                // The transfer amount turns "$12.50" into "USD 12.50", and paypalId may stay null
                // for a shopper card cash-out.
                val request = CashOutRedemptionsRequest(
                    transferAmount = cashOutRequestAmount.replace("\$", "USD "),
                    accountType = cashOutAccountType ?: return@observe,
                    paypalId = cashOutPaypalId
                )
                cashOutViewModel.redeemCashBack(request)
                // Set only after the call, so later balance emissions skip the request.
                redemptionRequested = true
            }
        }

        // Loading shows the spinner, while Loaded fills the result views first and only then
        // reveals them.
        cashOutViewModel.cashOutStatusLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is CashOutDisplayBalance.Loading -> {
                    setLoadingState(true)
                }
                is CashOutDisplayBalance.Loaded -> {
                    updateUI(
                        it.isSuccessful,
                        it.statusIcon,
                        it.statusIconColor,
                        it.titleText,
                        it.descriptionText,
                        it.showDisclaimer,
                        it.buttonText
                    )
                    setLoadingState(false)
                }
            }
        }
    }

    /**
     * Hidden views are made invisible rather than gone so they keep their space, while the spinner
     * is removed from the layout entirely once loading ends.
     */
    private fun setLoadingState(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<ImageView>(R.id.cash_out_confirmation_state_icon_iv).invisible()
            requireView().findViewById<TextView>(R.id.cash_out_confirmation_title_tv).invisible()
            requireView().findViewById<TextView>(R.id.cash_out_confirmation_description_tv).invisible()

            requireView().findViewById<ProgressBar>(R.id.cash_out_loading_indicator).visible()
        } else {
            requireView().findViewById<ProgressBar>(R.id.cash_out_loading_indicator).gone()

            requireView().findViewById<ImageView>(R.id.cash_out_confirmation_state_icon_iv).visible()
            requireView().findViewById<TextView>(R.id.cash_out_confirmation_title_tv).visible()
            requireView().findViewById<TextView>(R.id.cash_out_confirmation_description_tv).visible()
        }
    }

    /**
     * Runs on every Loaded emission and sends analytics each time. If the account type matches
     * neither branch, the description view keeps its layout text.
     */
    private fun updateUI(
        isSuccessful: Boolean,
        cashOutStateIcon: Int?,
        cashOutStateIconColor: Int,
        header: CharSequence,
        description: CharSequence,
        showDisclaimer: Boolean,
        buttonText: String
    ) {
        sendAnalytics(isSuccessful, description.toString())

        // Update the text in the description object
        if (cashOutAccountType == CashOutAccountType.SHOPPER_CARD.toString()) {
            if (isSuccessful) {
                val formattedDescription = SpannableStringBuilder(description)
                highlightAmount(formattedDescription)
                requireView().findViewById<TextView>(R.id.cash_out_confirmation_description_tv).text =
                    formattedDescription
            } else {
                requireView().findViewById<TextView>(R.id.cash_out_confirmation_description_tv).text =
                    description
            }
        } else if (cashOutAccountType == CashOutAccountType.PAYPAL.toString()) {
            if (isSuccessful) {
                val formattedDescription = SpannableStringBuilder(description)
                highlightAmount(formattedDescription)

                val paypalId = cashOutViewModel.currentPaypalIdLiveData.value
                // Only the first occurrence of the id is bolded. For example, an 8-character id
                // found at index 20 gets a span from 20 to 28.
                if (paypalId != null && formattedDescription.contains(paypalId)) {
                    val indexOfPayPalId = formattedDescription.indexOf(paypalId)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    formattedDescription.setSpan(
                        boldSpan,
                        indexOfPayPalId,
                        indexOfPayPalId +
                            paypalId.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                }
                requireView().findViewById<TextView>(R.id.cash_out_confirmation_description_tv).text =
                    formattedDescription
            } else {
                requireView().findViewById<TextView>(R.id.cash_out_confirmation_description_tv).text =
                    description
            }
        }

        // Only set the icon when one is given
        if (cashOutStateIcon != null) {
            requireView().findViewById<ImageView>(R.id.cash_out_confirmation_state_icon_iv)
                .setImageResource(cashOutStateIcon)
        }

        // cashOutStateIconColor is a theme attribute id, not a color, so it is resolved against
        // the current theme first.
        requireView().findViewById<ImageView>(R.id.cash_out_confirmation_state_icon_iv).setColorFilter(
            getAttributeColor(cashOutStateIconColor)
        )
        // Update the text in the header object
        requireView().findViewById<TextView>(R.id.cash_out_confirmation_title_tv).text = header

        requireView().findViewById<KdsStatefulButton>(R.id.return_to_savings_btn).setKdsButtonText(buttonText)

        // The disclaimer is only ever shown here and never hidden again by this fragment.
        if (showDisclaimer) {
            requireView().findViewById<TextView>(R.id.cash_out_confirmation_disclaimer_tv).visibility =
                View.VISIBLE
        }
    }

    /**
     * Removing the balance observers before finishing stops balance updates from reaching this
     * fragment while the activity closes.
     */
    private fun setClickListeners() {
        // Set the on click listener to return to savings
        requireView().findViewById<KdsStatefulButton>(R.id.return_to_savings_btn).setOnClickListener {
            // Remove the balance observers of this fragment
            cashOutViewModel.currentCashOutBalanceLiveData.removeObservers(viewLifecycleOwner)
            // Close this activity
            requireActivity().finish()
        }
    }

    /**
     * With resolveRefs true, the attribute must point at a color resource, because only resourceId
     * is read and a literal color value leaves it at 0.
     */
    private fun getAttributeColor(colorAttributeId: Int): Int {
        val value = TypedValue()
        requireContext().theme.resolveAttribute(colorAttributeId, value, true)
        val colorRes = value.resourceId
        return ContextCompat.getColor(requireContext(), colorRes)
    }

    private fun highlightAmount(formattedDescription: SpannableStringBuilder) {
        val currencySymbol = cashOutViewModel.getCurrencySymbol()
        if (formattedDescription.contains(currencySymbol)) {
            val boldSpan = ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.kds_ink_color_positive_700
                )
            )
            // Only the first occurrence of the currency symbol is colored. The span length is the
            // length of cashOutBalance, which already includes "$".
            val amountIndex = formattedDescription.indexOf(currencySymbol)
            // With cashOutBalance "$12.50" and the symbol at index 10, the span covers 10 to 16. A
            // null balance gives a zero-length span.
            formattedDescription.setSpan(
                boldSpan,
                amountIndex,
                amountIndex + (cashOutBalance?.length ?: 0),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
    }

    /**
     * Success and failure are both reported under the CashoutSuccess page, and failures always
     * carry response code "400".
     */
    private fun sendAnalytics(isSuccessful: Boolean, description: String) {
        if (isSuccessful) {
            cashOutViewModel.sendInitAppScenario(AnalyticsPageName.Cashout.CashoutSuccess)
        } else {
            cashOutViewModel.sendCustomerFacingServiceErrorScenario(
                pageName = AnalyticsPageName.Cashout.CashoutSuccess,
                componentName = if (cashOutAccountType == CashOutAccountType.SHOPPER_CARD.toString()) {
                    ComponentName.CashOutShoppersCard
                } else {
                    ComponentName.CashOutPaypal
                },
                errors = listOf(
                    ErrorObject.CustomerFacingError(
                        category = AnalyticsObject.ErrorCategory.CashOut,
                        description = description,
                        responseCode = "400",
                        endpoint = ErrorEventConstants.COUPONS.path
                    )
                )
            )
        }
    }

    /**
     * Supplies the layout that AbstractFragment inflates, which holds every view looked up by id
     * here.
     */
    override fun getLayoutId(): Int = R.layout.fragment_cash_out_complete

    /**
     * The string constants match the values compared through CashOutAccountType toString in
     * updateUI and sendAnalytics.
     */
    companion object {
        private const val ACCOUNT_TYPE_SHOPPER_CARD = "SHOPPER_CARD"
        private const val ACCOUNT_TYPE_PAY_PAL = "PAYPAL"
        private const val KEY_REDEMPTION_REQUESTED = "redemption_requested"
        /**
         * Takes no arguments, since all the data this fragment shows comes from the shared view
         * model.
         */
        fun build() = CashOutCompleteFragment()
    }
}
