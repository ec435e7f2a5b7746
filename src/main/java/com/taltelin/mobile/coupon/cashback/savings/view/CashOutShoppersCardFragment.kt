/*
 * Shows the confirmation of a cash out to the card account. The title carries the balance from the
 * activity-shared CashBackCashOutViewModel. The send button records
 * CashOutAccountType.SHOPPER_CARD there and then switches to CASH_OUT_COMPLETE. The page takes no
 * input, and nothing here changes the enabled state of its buttons.
 */
package com.taltelin.mobile.coupon.cashback.savings.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsStatefulButton
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.savings.cashout.model.CashOutAccountType
import com.taltelin.mobile.savings.cashout.model.CashOutPage
import com.taltelin.mobile.savings.cashout.vm.CashBackCashOutViewModel
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import javax.inject.Inject

/**
 * Confirms sending the cash back balance to the customer's Shopper's Card; confirming completes
 * the cash out, going back returns to the cash out choices.
 */
class CashOutShoppersCardFragment : AbstractFragment() {

    /**
     * Must be set by the time cashOutViewModel is first read, because the lazy activityViewModels
     * delegate builds the view model through it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with the other cash-out pages in the same activity.
     */
    private val cashOutViewModel: CashBackCashOutViewModel by activityViewModels { viewModelFactory }

    override fun getLayoutId(): Int = R.layout.fragment_cash_out_shoppers_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title follows the shared balance. The amount is the currency symbol followed by the
        // balance formatted with decimalFormat, and a null balance is formatted as 0.0.
        cashOutViewModel.currentCashOutBalanceLiveData.observe(viewLifecycleOwner) { balance ->
            val amount = cashOutViewModel.getCurrencySymbol() + cashOutViewModel.decimalFormat.format(balance ?: 0.0)
            view.findViewById<TextView>(R.id.confirm_cash_out_title_tv).text =
                getString(R.string.savings_cash_out_shoppers_card_amount_description, amount)
        }
        view.findViewById<TextView>(R.id.confirm_cash_out_shoppers_card_disclaimer_tv)
            .setText(R.string.shoppers_card_transfer_funds_disclaimer)
        view.findViewById<KdsStatefulButton>(R.id.confirm_send_to_shoppers_card_btn).apply {
            // The button label is set in code each time the view is created.
            setKdsButtonText(getString(R.string.send_to_shoppers_card))
            setSafeOnClickListener {
                // Only the account type is stored before the switch; no account id is set, unlike
                // the e-mail cash out.
                cashOutViewModel.setCashOutAccountType(CashOutAccountType.SHOPPER_CARD)
                cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_COMPLETE)
            }
        }
        // Going back to CASH_OUT_LANDING leaves the shared account type as it was.
        view.findViewById<KdsStatefulButton>(R.id.back_to_cash_out_btn).setSafeOnClickListener {
            cashOutViewModel.switchScreen(CashOutPage.CASH_OUT_LANDING)
        }
    }

    companion object {
        fun build(): CashOutShoppersCardFragment = CashOutShoppersCardFragment()
    }
}
