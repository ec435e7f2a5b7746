/*
 * Shows and manages the pay-now card choice for a refill order, inside a
 * RefillPaymentMethodActivity host. The fragment registers itself with the host in onCreateView
 * and attaches to the presenter in onActivityCreated. It detaches from the presenter in
 * onDestroyView, so presenter calls to the view methods are expected only between those points.
 * The presenter drives the card area through the loading, add-card and selected-card states and
 * opens the resolution dialogs. The host forwards its footer button actions here. Navigation to
 * the wallet screens uses startActivityForResult, and onActivityResult turns each result back into
 * a presenter call, chosen by request code.
 */
package com.taltelin.mobile.pharmacy.refillslist.ui.pay

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.components.AccessibleAlertDialog
import com.taltelin.mobile.pharmacy.checkout.payment.PaymentCard
import com.taltelin.mobile.pharmacy.checkout.payment.PaymentCardsInteractor
import com.taltelin.mobile.pharmacy.checkout.wallet.ui.PharmacyWallet
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.refillslist.ui.review.RefillsCheckoutReviewOrderActivity
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.CheckoutAlertDialog
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.wallet.ui.WalletViewModel
import javax.inject.Inject

/**
 * Fragment for choosing Refill payment method
 */
class RefillPayNowFragment : PharmacyRefillPagerFragment(),
    RefillPayNowContract.View,
    RefillPaymentMethodActivity.RefillPaymentMethodPayNowHost,
    PharmacyCreditCardExpiredAlertDialogFragment.PharmacyCreditCardExpiredActions,
    AlertDialogFragment.AlertDialogClickListener {

    /**
     * Supplies the default profile's user name, which every wallet launch below needs before it
     * will start.
     */
    @Inject
    lateinit var pharmacyUserRepo: PharmacyUserRepo

    /**
     * Injected presenter that makes the decisions; this fragment only renders what it is told and
     * reports user actions back to it.
     */
    @Inject
    lateinit var presenter: RefillPayNowContract.Presenter

    /**
     * Request codes for the wallet screens; onActivityResult dispatches on these values, so each
     * must stay distinct from the others.
     */
    private val requestCodeAddCard = 1
    private val requestCodeGoBack = 2
    private val requestCodeSelectCard = 3
    private val requestCodeEditCard = 4
    private val requestNewWallet = 5

    /**
     * CARD_ID, CARD, CARD_ADDED and ALL_CARDS_DELETED are the Intent extra keys that
     * onActivityResult reads back from the wallet screens.
     */
    companion object {
        const val TAG = "RX_REFILL_PAY_NOW"
        const val CARD_ID = "CARD_ID"
        const val CARD = "CARD"
        const val CARD_ADDED = "CARD_ADDED"
        const val ALL_CARDS_DELETED = "ALL_CARDS_DELETED"
        /**
         * Request code given to the expired-card dialog with setTargetFragment, so that dialog can
         * reach this fragment through PharmacyCreditCardExpiredActions.
         */
        const val REQUEST_CODE = 1357

        /**
         * Method to create instance of the pay-now fragment
         */
        @JvmStatic
        fun newInstance(): RefillPayNowFragment {
            return RefillPayNowFragment()
        }
    }

    /**
     * Keeps the fragment instance and its injected presenter across configuration changes, while
     * the view is still rebuilt and re-registered with the host each time.
     */
    init {
        retainInstance = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The cast throws ClassCastException if this fragment is placed in any other activity; the
        // host must know this fragment to forward its footer button actions.
        val host = activity as RefillPaymentMethodActivity
        host.setHost(this)

        return inflater.inflate(
            R.layout.pharmacy_fragment_refill_pay_now,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attached only after the view exists, because presenter callbacks reach straight into
        // requireView().
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching here keeps the presenter from calling requireView() on a destroyed view while
        // this retained instance waits for a new one.
        presenter.detachView()
    }

    /**
     * Called by the host when its continue button is pressed; the presenter decides whether to go
     * on to review or to raise a card problem dialog.
     */
    override fun payNowContinueButtonClicked() {

        presenter.onContinue()
    }

    /**
     * Called by the host when the user switches to paying at the store; the presenter re-runs its
     * card check.
     */
    override fun payNowSwitchedToPayAtStore() {
        presenter.onCheckCardValidity()
    }

    /**
     * Empty state: hides the spinner and every card detail and shows only the add button, which
     * routes to presenter.onAddCard and from there to navigateToCardManagement.
     */
    override fun showAddCreditOrDebitCard() {

        requireView().findViewById<ProgressBar>(R.id.pharmacy_checkout_payment_card_loading).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.pharmacy_checkout_payment_card_information).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_name).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_last_four).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.pharmacy_checkout_payment_card_logo).visibility = View.GONE
        requireView().findViewById<Button>(R.id.pharmacy_checkout_payment_add_card_button)
            .visibility = View.VISIBLE

        requireView().findViewById<Button>(R.id.pharmacy_checkout_payment_add_card_button)
            .setOnClickListener { presenter.onAddCard() }
    }

    /**
     * Hides both the card details and the add button so only the spinner shows while the presenter
     * loads the card.
     */
    override fun showCardLoading() {

        requireView().findViewById<LinearLayout>(R.id.pharmacy_checkout_payment_card_information).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_name).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_last_four).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.pharmacy_checkout_payment_card_logo).visibility = View.GONE
        requireView().findViewById<Button>(R.id.pharmacy_checkout_payment_add_card_button).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.pharmacy_checkout_payment_card_loading).visibility = View.VISIBLE
    }

    /**
     * Renders one card. When both flags are set, the billing-address branch wins because it is
     * tested first. For example, a card that is both expired and missing an address shows the
     * billing message, not the expired one.
     */
    override fun showSelectedCard(
        card: PaymentCard,
        isExpired: Boolean,
        isBillingAddressRequired: Boolean
    ) {

        requireView().findViewById<ImageView>(R.id.pharmacy_checkout_payment_card_logo).setImageResource(
            PaymentCardsInteractor.imageResourceFor(card.extendedDetails.type)
        )
        requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_name).text =
            card.extendedDetails.name

        requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_last_four).text =
            getString(R.string.payment_card_masked_account_number, card.maskedCardNumber)

        // Default expiry text; each branch below overwrites it along with its color.
        requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_expires).text = getString(
            R.string.payment_card_expires,
            card.cardExpirationMonth,
            card.cardExpirationYear
        )

        if (isBillingAddressRequired) {
            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_expires).setTextColor(
                resolveColorAttribute(requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_expires).context, R.attr.inkNegative)
            )
            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_expires).text =
                getString(R.string.we_need_your_billing_address)

            // Screen-reader text pairs the card name with the masked number passed through
            // FormatUtil.formatNumber, kept apart from the visible last-four text.
            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_name).contentDescription =
                getString(
                    R.string.payment_card_information_missing_address_accessibility,
                    card.extendedDetails.name,
                    FormatUtil.formatNumber(card.maskedCardNumber)
                )
        } else if (isExpired) {
            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_expires).setTextColor(
                resolveColorAttribute(requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_expires).context, R.attr.inkNegative)
            )

            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_expires).text =
                getString(R.string.payment_card_expired)

            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_name).contentDescription =
                getString(
                    R.string.payment_card_information_expired_accessibility,
                    card.extendedDetails.name,
                    FormatUtil.formatNumber(card.maskedCardNumber)
                )
        } else {
            // The valid case resets the color to inkSubdued, because a view reused after an
            // expired or billing state would otherwise keep the negative color.
            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_expires).setTextColor(
                resolveColorAttribute(requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_expires).context, R.attr.inkSubdued)
            )

            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_expires).text = getString(
                R.string.payment_card_expires,
                card.cardExpirationMonth,
                card.cardExpirationYear
            )

            requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_name).contentDescription =
                getString(
                    R.string.payment_card_information_accessibility,
                    card.extendedDetails.name,
                    FormatUtil.formatNumber(card.maskedCardNumber),
                    card.cardExpirationMonth,
                    card.cardExpirationYear
                )
        }

        requireView().findViewById<FrameLayout>(R.id.pharmacy_checkout_payment_card_container).visibility =
            View.VISIBLE

        (activity as RefillPaymentMethodActivity).showPayNowFooter(false)

        requireView().findViewById<ProgressBar>(R.id.pharmacy_checkout_payment_card_loading).visibility = View.GONE
        requireView().findViewById<Button>(R.id.pharmacy_checkout_payment_add_card_button).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.pharmacy_checkout_payment_card_information).visibility =
            View.VISIBLE
        requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_name).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.pharmacy_checkout_payment_card_last_four).visibility =
            View.VISIBLE
        requireView().findViewById<ImageView>(R.id.pharmacy_checkout_payment_card_logo).visibility = View.VISIBLE
        // Tapping the card row asks the presenter to select a different card, which leads to
        // navigateToCardSelection.
        requireView().findViewById<LinearLayout>(R.id.pharmacy_checkout_payment_card_information)
            .setOnClickListener { presenter.onSelectNewCard() }

        // Once a card is rendered, the host's continue button is enabled through showPayNowButton.
        showPayNowButton(true)
    }

    override fun showErrorDialog(title: String?, message: String?) {
        requireView().findViewById<ProgressBar>(R.id.pharmacy_checkout_payment_card_loading).visibility = View.GONE
        // The dialog uses requestCodeGoBack, and the listener acts only on that code. This
        // fragment is the listener, so the alert restored after recreation finds it again.
        CheckoutAlertDialog.createAlertDialog(
            this,
            requestCodeGoBack,
            message,
            title,
            this
        ).show(parentFragmentManager, "AlertDialogWithListener")
    }

    /**
     * Any button of the go-back alert, whatever its which value, leads to
     * presenter.onResolveProblem; other request codes are ignored.
     */
    override fun onClick(requestCode: Int, which: Int) {
        if (requestCode == requestCodeGoBack) {
            presenter.onResolveProblem()
        }
    }

    override fun showExpiredCardResolutionDialog(cardId: String, cardNumber: String, cardDescription: String) {
        // Reuses a dialog already in the fragment manager under this tag, so a recreated screen
        // does not stack a second copy.
        val dialog = parentFragmentManager.findFragmentByTag("PharmacyCreditCardExpiredAlertDialogFragment") as PharmacyCreditCardExpiredAlertDialogFragment?
            ?: PharmacyCreditCardExpiredAlertDialogFragment.buildPharmacyCreditCardExpiredDialogFragment(cardId, cardNumber, cardDescription)
        // Not cancelable, so the user must pick one of the two actions that come back as
        // useDifferentCard or updateExpiredCard.
        dialog.isCancelable = false
        dialog.setTargetFragment(this, REQUEST_CODE)
        if (!dialog.isAdded) {
            dialog.show(parentFragmentManager, "PharmacyCreditCardExpiredAlertDialogFragment")
        }
        // Reports the message text with the raw card number, not the formatted one used for
        // accessibility.
        presenter.sendCustomerFacingErrorScenario(getString(R.string.expired_card_dialog_messsage, cardDescription, cardNumber))
    }

    override fun useDifferentCard() {
        // The presenter receives the reason string for this dialog, "expired_card"; the billing
        // dialog passes "billing_address_required" instead.
        presenter.onDialogSelectNewCard("expired_card")
    }

    override fun updateExpiredCard(cardId: String) {
        presenter.onDialogSelectEditCard(cardId)
    }

    override fun showBillingAddressRequiredResolutionDialog(
        cardId: String,
        cardNumber: String,
        cardDescription: String
    ) {

        // Unlike the expired-card dialog, this is a plain AlertDialog and not a fragment, so the
        // fragment manager does not track it by tag.
        val alertDialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.billing_address_dialog_title)
            .setPositiveButton(R.string.billing_address_dialog_add_billing_address, object: DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    presenter.onDialogSelectEditCard(cardId)
                }
            })
            .setNegativeButton(R.string.billing_address_dialog_use_different_card, object: DialogInterface.OnClickListener{
                override fun onClick(dialog: DialogInterface?, which: Int) {
                    presenter.onDialogSelectNewCard("billing_address_required")
                }
            })

        // AccessibleAlertDialog takes two message forms: the visible one with the raw number and a
        // second one built with FormatUtil.formatNumber.
        AccessibleAlertDialog(alertDialog)
            .setMessage(
                getString(R.string.billing_address_dialog_messsage, cardDescription, cardNumber),
                getString(R.string.billing_address_dialog_messsage, cardDescription, FormatUtil.formatNumber(cardNumber))
            )
            .create().apply {
                show()
                // getButton is called after show() because the dialog's buttons are only available
                // once it is shown.
                getButton(AlertDialog.BUTTON_POSITIVE).contentDescription = getString(R.string.billing_address_dialog_add_billing_address)
            }

        presenter.sendCustomerFacingErrorScenario(getString(R.string.billing_address_dialog_messsage, cardDescription, cardNumber))
    }

    /**
     * The analytics event is sent first, so it is recorded even when a blank or missing user name
     * stops the wallet from opening and nothing else happens.
     */
    override fun navigateToCardManagement(addCardUrl: String) {
        presenter.sendAddPaymentMethodAnalyticsEvent()

        pharmacyUserRepo.defaultProfile?.userName?.takeIf {
            it.isNotBlank()
        }?.let {
            startActivityForResult(
                PharmacyWallet.buildAddCard(requireContext(), addCardUrl, it),
                requestCodeAddCard
            )
            // The slide transition is applied right after starting the wallet activity, so it
            // replaces the default animation for that launch.
            requireActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        }
    }

    /**
     * Uses requestNewWallet, so the result is read as a WalletViewModel.SelectCardResults in
     * onActivityResult.
     */
    override fun navigateToCardSelection(cardId: String?) {
        presenter.sendViewPaymentMethodAnalyticsEvent()

        pharmacyUserRepo.defaultProfile?.userName?.takeIf {
            it.isNotBlank()
        }?.let {
            startActivityForResult(
                PharmacyWallet.buildSelectCard(requireContext(), cardId, it),
                requestNewWallet
            )
            requireActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        }
    }

    /**
     * The result of the edit comes back under requestCodeEditCard and goes to the presenter as
     * onCardAdded with the returned card ID.
     */
    override fun navigateToEditCard(cardId: String, editCardUrl: String) {
        presenter.sendEditPaymentMethodAnalyticsEvent()
        pharmacyUserRepo.defaultProfile?.userName?.takeIf {
            it.isNotBlank()
        }?.let {
            startActivityForResult(
                PharmacyWallet.buildEditCard(requireContext(), editCardUrl, cardId, it),
                requestCodeEditCard
            )
            requireActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        }
    }

    /**
     * Started without a result code, so nothing from the review screen comes back to this
     * fragment.
     */
    override fun navigateToReviewOrder() {
        presenter.sendCompleteAnalyticsEvent()

        startActivity(
            RefillsCheckoutReviewOrderActivity.buildIntent(
                requireActivity()
            )
        )
    }

    /**
     * Only forwards the flag to the host, which owns the continue button.
     */
    override fun showPayNowButton(isEnabled: Boolean) {
        (activity as RefillPaymentMethodActivity).enablePayNowContinue(isEnabled)
    }

    /**
     * Hides the card area without clearing its contents, so a later showSelectedCard just makes it
     * visible again.
     */
    override fun hidePaymentDetails() {
        requireView().findViewById<FrameLayout>(R.id.pharmacy_checkout_payment_card_container).visibility =
            View.GONE

        (activity as RefillPaymentMethodActivity).hidePayNowFooter(true)
        (activity as RefillPaymentMethodActivity).showPayNowFooter(true)
    }

    /**
     * Requires the CARD_ID extra. A null Intent or a missing extra throws IllegalArgumentException
     * during result delivery instead of being ignored.
     */
    private fun cardAddedActivityResult(data: Intent?) {
        data?.getStringExtra(CARD_ID)?.let {
            presenter.onCardAdded(cardId = it)
        } ?: throw IllegalArgumentException(
            "When result is RESULT_OK on card added, a card ID must be " +
                "passed as an extra"
        )
    }

    private fun cardEditedActivityResult(data: Intent?) {
        data?.getStringExtra(CARD_ID)?.let {
            presenter.onCardAdded(cardId = it)
        } ?: throw IllegalArgumentException(
            "When result is RESULT_OK on card added, a card ID must be " +
                "passed as an extra"
        )
    }

    /**
     * Only RESULT_OK results are handled. A canceled or failed result is dropped with no presenter
     * call, so the screen keeps its current state.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            resultCode == Activity.RESULT_OK -> when (requestCode) {
                requestCodeAddCard -> {
                    cardAddedActivityResult(data)
                }
                requestCodeEditCard -> {
                    cardEditedActivityResult(data)
                }
                requestCodeSelectCard -> {
                    val cardAdded = data?.getBooleanExtra(CARD_ADDED, false) ?: false
                    val allCardsDeleted = data?.getBooleanExtra(ALL_CARDS_DELETED, false) ?: false
                    when {
                        cardAdded -> cardAddedActivityResult(data)
                        allCardsDeleted -> {
                            presenter.onCheckCardValidity()
                        }
                        else -> {
                            val card = data?.getParcelableExtra<PaymentCard>(CARD)!!
                            presenter.onCardSelected(card)
                        }
                    }
                }
                // The wallet returns a parcelable under "EXTRA_RESULT". For example, a
                // PaymentCardSelected passes its cardId to the presenter, while any other result,
                // or none at all, makes the presenter re-check the card.
                requestNewWallet -> {
                    val results: WalletViewModel.SelectCardResults? =
                        data?.getParcelableExtra("EXTRA_RESULT")

                    if (results is WalletViewModel.SelectCardResults.PaymentCardSelected) {
                        presenter.onCardSelected(results.paymentCard.cardId)
                    } else {
                        presenter.onCheckCardValidity()
                    }
                }
                else -> {
                    // An OK result with an unmatched request code still triggers a card re-check.
                    presenter.onCheckCardValidity()
                }
            }
        }
    }
}
