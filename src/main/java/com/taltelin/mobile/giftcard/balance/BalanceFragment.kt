/*
 * Shows a gift card's balance using the card number, PIN and capture flag passed in through its
 * arguments bundle. The companion builder writes those arguments, onCreate reads them back, and
 * onViewCreated attaches this view to the presenter and then asks it to load. The presenter drives
 * the screen through the View callbacks: loading, balance, error, and navigation to the capture or
 * form screens through the host activity. Button clicks on the screen and in the error dialog are
 * passed back to the presenter.
 */
package com.taltelin.mobile.giftcard.balance

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment

import java.text.NumberFormat
import java.util.Currency

import javax.inject.Inject

/**
 * Fragment for displaying gift card balance details.
 */
class BalanceFragment : AbstractFragment(), BalanceContract.View, AlertDialogFragment.AlertDialogClickListener {

    /**
     * The presenter for controlling the comunications between the view and the model.
     */
    @Inject
    lateinit var presenter: BalanceContract.Presenter

    /**
     * Empty strings and false are kept when the fragment is created without arguments or a key is
     * missing.
     */
    private var cardNumber: String = ""
    private var pin: String = ""
    private var fromCapture: Boolean = false

    init {
        // The instance is retained across configuration changes, so these fields and the injected
        // presenter survive rotation.
        retainInstance = true
        setHasOptionsMenu(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            arguments.let { bundle ->
                cardNumber = bundle?.getString(CARD_NUMBER).orEmpty()
                pin = bundle?.getString(PIN).orEmpty()
                fromCapture = bundle?.getBoolean(FROM_CAPTURE) ?: false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view is attached before initialize so the presenter can call showBalanceLoading and
        // the other callbacks during initialization.
        presenter.attachView(this)
        requireView().findViewById<Button>(R.id.balance_another_button).setOnClickListener {
            presenter.onCheckAnotherCard()
        }
        presenter.initialize(cardNumber, pin, fromCapture)
    }

    override fun showBalanceLoading() {
        requireView().findViewById<LinearLayout>(R.id.balance_loading).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.balance_information_container).visibility = View.GONE
    }

    override fun showBalance(balanceResponse: BalanceResponse) {
        // The result may arrive after the view is destroyed; in that case it is dropped rather
        // than letting requireView throw.
        if (view == null) return
        // The formatter always uses USD with the default locale's layout, so a balance of 25.5
        // shows as $25.50 on a US-locale device.
        val balanceAmount = currencyFormat.format(balanceResponse.balance)

        requireView().findViewById<TextView>(R.id.balance_amount).apply {
            text = balanceAmount
            contentDescription = getString(R.string.accessibility_balance_header_description, balanceAmount)
        }

        requireView().findViewById<TextView>(R.id.balance_card_number).text =
            getString(R.string.balance_card_number, presenter.formatGiftCardNumber(balanceResponse.cardNumber))

        // Hides the loading indicator and shows the information container, the reverse of
        // showBalanceLoading.
        requireView().findViewById<LinearLayout>(R.id.balance_loading).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.balance_information_container).visibility = View.VISIBLE
    }

    override fun navigateToCapture() {
        (GiftCardBalanceActivity.verifyHostActivity(activity)).onNavigateToCapture()
    }

    override fun navigateToGiftCardForm(cardNumber: String, pin: String) {
        (GiftCardBalanceActivity.verifyHostActivity(activity)).onNavigateToGiftCardForm(cardNumber, pin)
    }

    override fun showError() {
        if (view == null) return
        requireView().findViewById<LinearLayout>(R.id.balance_loading).visibility = View.GONE

        // Showing a dialog commits a fragment transaction, which throws after state is saved, so
        // in that case the error dialog is skipped and only the loader is hidden.
        if (requireFragmentManager().isStateSaved.not()) {
            AlertDialogFragment.alertDialogFragment(
                getString(R.string.balance_enter_card_info),
                getString(R.string.balance_error_body)
            )
                .withTitle(getString(R.string.balance_error_title))
                .withCancelButton(getString(R.string.balance_scan_card))
                .withCancelable(false)
                .withClickListener(this, 1)
                .build()
                .show(requireFragmentManager(), "AlertDialogWithListener")
        }
    }

    override fun onClick(requestCode: Int, which: Int) {
        // The request code is ignored, and button values other than positive and negative do
        // nothing.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> presenter.onEnterCardInfo()
            DialogInterface.BUTTON_NEGATIVE -> presenter.onScanCard()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_card_balance
    }

    /**
     * Encapsulates the building of the BalanceFragment.
     */
    companion object Builder {

        /**
         * Returns the static instance of the formatter.
         */
        val currencyFormat: NumberFormat by lazy {
            // The formatter is created once on first use and shared by every BalanceFragment.
            NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance("USD") }
        }

        const val CARD_NUMBER = "CARD_NUMBER"
        const val PIN = "PIN"
        const val FROM_CAPTURE = "FROM_CAPTURE"

        /**
         * Builds an instance and returns a reference to it.
         */
        fun build(cardNumber: String, pin: String, fromCapture: Boolean): BalanceFragment {
            // For example, build("1234", "99", true) stores those three values under CARD_NUMBER,
            // PIN and FROM_CAPTURE, and onCreate reads them back unchanged.
            return BalanceFragment().apply {
                arguments = Bundle().apply {
                    putString(CARD_NUMBER, cardNumber)
                    putString(PIN, pin)
                    putBoolean(FROM_CAPTURE, fromCapture)
                }
            }
        }
    }
}
