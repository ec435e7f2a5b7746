/*
 * Shows a cash-back balance with a skeleton placeholder and an action button, and reports button
 * taps as a flow. Assigning balance drives the whole view: its setter toggles the placeholder and,
 * for loaded values, fills the text and restyles the button.
 */
package com.taltelin.mobile.savings.cashout.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.taltelin.design.util.SkeletonLoadingState
import com.taltelin.mobile.savings.R
import com.taltelin.mobile.savings.balance.model.SavingsBalance
import com.taltelin.mobile.savings.cashout.model.CashBackDisplayBalance
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import kotlinx.android.synthetic.main.coupon_cash_back_balance.view.*
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class CashBackBalanceView constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var balance: CashBackDisplayBalance = CashBackDisplayBalance.Loading
        set(value) {
            field = value
            // Loading only shows the placeholder, so the previous text and button settings stay
            // underneath it.
            if (value == CashBackDisplayBalance.Loading) {
                isSkeletonLoading = true
                return
            }
            // Any other non-Loaded variant is stored but leaves the view untouched, including the
            // placeholder.
            if (value !is CashBackDisplayBalance.Loaded) return
            isSkeletonLoading = false
            // The comparison is exact, so the button is disabled only for exactly 0.0, and a null
            // conversion leaves it enabled.
            if (value.toDoubleOrNull() == ZERO_BALANCE) balance_action.disable() else balance_action.enable()
            balance_text.text = value.text
            balance_action.setKdsButtonText(value.buttonText.toString())
            balance_action.setKdsButtonStyle(value.buttonStyle)
            balance_action.layoutParams.width = resources.getDimensionPixelSize(value.buttonWidthRes)
            balance_action.setLoading(value.buttonLoading)
            balance_action.setIndicatorMode(value.buttonIndicatorMode)
        }

    init {
        inflate(context, R.layout.coupon_cash_back_balance, this)
        // This runs after inflate so the setter finds the views. The declared initial value
        // skipped the setter, so this assignment is what shows the placeholder.
        balance = CashBackDisplayBalance.Loading
        balance_loading.setImageDrawable(SkeletonLoadingState(context, balance_loading))
    }

    /**
     * There is no backing field, because the placeholder's visibility is itself the loading state.
     */
    private var isSkeletonLoading: Boolean
        get() = balance_loading.visibility == View.VISIBLE
        set(value) {
            balance_loading.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * The flow is cold, so the listener is installed only on collection. Each collector replaces
     * the previous listener, cancelling clears it, and a tap sends the balance current at that
     * moment.
     */
    val balanceActionClickFlow: Flow<SavingsBalance> = callbackFlow {
        balance_action.setSafeOnClickListener {
            trySend(balance.balance)
        }
        awaitClose {
            balance_action.setOnClickListener(null)
        }
    }

    companion object {
        private const val ZERO_BALANCE: Double = 0.0
    }
}
