/*
 * Shows a cash out of the balance to an e-mail account. The balance comes from the activity-shared
 * CashBackCashOutViewModel, and the two typed addresses go into a page-local view model whose
 * emailsMatch drives the confirm button and the mismatch error. On confirm, the address and
 * CashOutAccountType.PAYPAL are handed to the shared view model before it switches to
 * CASH_OUT_COMPLETE. Back switches to CASH_OUT_LANDING.
 */
package com.taltelin.mobile.coupon.cashback.savings.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.components.input.KdsEmailInput
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.savings.cashout.model.CashOutAccountType
import com.taltelin.mobile.savings.cashout.model.CashOutPage
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutPayPalViewModel
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutViewModel
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Cashing out the whole balance to PayPal: the customer enters the PayPal e-mail address twice;
 * once both match, confirming completes the cash out.
 */
class CashOutPaypalFragment : AbstractFragment() {

    /**
     * Must be set by the time cashBackViewModel is first read, because the activityViewModels
     * delegate is lazy and builds the view model through this factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with the other cash-out pages in the same activity.
     */
    private val cashOutViewModel: CashBackCashOutViewModel by activityViewModels { viewModelFactory }

    /**
     * Holds only this page's two e-mail entries.
     */
    private val cashOutPayPalViewModel = CashBackCashOutPayPalViewModel()

    override fun getLayoutId(): Int = R.layout.fragment_cash_out_paypal

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val emailInput = view.findViewById<KdsEmailInput>(R.id.cash_out_paypal_email_input)
        val confirmInput = view.findViewById<KdsEmailInput>(R.id.cash_out_paypal_email_confirm_input)
        val confirmButton = view.findViewById<KdsStatefulButton>(R.id.confirm_send_to_paypal_btn)

        // Rewrites the title whenever the shared balance changes. The amount is the symbol from
        // getCurrencySymbol followed by the balance formatted with decimalFormat, and a null
        // balance is formatted as 0.0.
        cashOutViewModel.currentCashOutBalanceLiveData.observe(viewLifecycleOwner) { balance ->
            val amount = cashOutViewModel.getCurrencySymbol() + cashOutViewModel.decimalFormat.format(balance ?: 0.0)
            view.findViewById<TextView>(R.id.cash_out_title_tv).text =
                getString(R.string.cash_out_amount_header, amount)
        }
        view.findViewById<TextView>(R.id.cash_out_paypal_info).setText(R.string.paypal_funds_transfer_funds_disclaimer)

        // Each text change in the first input goes to setPaypalId, and each change in the second
        // goes to setPaypalConfirmId.
        emailInput.addTextChangedListener(
            CashOutPayPalEmailFragment.TextChangedWatcher { cashOutPayPalViewModel.setPaypalId(it) }
        )
        confirmInput.addTextChangedListener(
            CashOutPayPalEmailFragment.TextChangedWatcher { cashOutPayPalViewModel.setPaypalConfirmId(it) }
        )
        // The confirm button is enabled only while emailsMatch is true.
        cashOutPayPalViewModel.emailsMatch.observe(viewLifecycleOwner) { emailsMatch ->
            confirmButton.isEnabled = emailsMatch
            // The mismatch error is put on the confirm input only when the first address is valid
            // on its own, so a half-typed first entry does not mark the second one as wrong.
            if (!emailsMatch && emailInput.isValid()) {
                confirmInput.setValid(false)
                confirmInput.messageState = ValidationMessageState.ERROR
                confirmInput.messageLabel = getString(R.string.coupon_cash_out_email_address_do_not_match)
                confirmInput.showValidationMessage(true)
            }
        }

        confirmButton.setSafeOnClickListener {
            // The match is checked again at click time. A false or unset emailsMatch leaves the
            // page as it is.
            cashOutPayPalViewModel.validateEmails()
            if (cashOutPayPalViewModel.emailsMatch.value == true) {
                // The address and account type reach the shared view model before the page switch,
                // so both are already set when CASH_OUT_COMPLETE takes over.
                cashOutViewModel.setPaypalId(cashOutPayPalViewModel.paypalId)
                cashOutViewModel.setCashOutAccountType(CashOutAccountType.PAYPAL)
                cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_COMPLETE)
            }
        }
        view.findViewById<KdsStatefulButton>(R.id.back_to_cash_out_btn).setSafeOnClickListener {
            // Going back stores nothing typed on this page in the shared view model, because only
            // a confirmed click calls setPaypalId.
            cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_LANDING)
        }
    }

    companion object {
        /**
         * Takes no arguments, because the page reads everything it shows from the shared view
         * model.
         */
        fun build(): CashOutPaypalFragment = CashOutPaypalFragment()
    }
}
