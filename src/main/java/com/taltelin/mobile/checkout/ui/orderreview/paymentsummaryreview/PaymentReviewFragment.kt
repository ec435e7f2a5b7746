/*
 * Runs the checkout payment review screen: line items, an optional tip row, a price disclaimer and
 * the chosen payment card, all drawn from four LiveData streams exposed by PaymentReviewViewModel.
 * onViewCreated registers the observers, calls initViewModel, then wires the edit buttons, which
 * ask the view model to navigate; the view model answers through navigateToCardLiveData, and the
 * fragment launches either WalletActivity or CardManagementActivity under one request code.
 * onActivityResult reads the returned extras and hands the outcome back to the view model, which
 * republishes card state for handleCardData to render. Tip edits open a bottom sheet that reports
 * back through onTipUpdated.
 */
package com.taltelin.mobile.checkout.ui.orderreview.paymentsummaryreview

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsLink
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.Content
import com.taltelin.mobile.Error
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Loading
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.createorder.Gratuity
import com.taltelin.mobile.checkout.domain.TipAmountItem
import com.taltelin.mobile.checkout.extensions.twoDigitDollarFormat
import com.taltelin.mobile.checkout.payment.PaymentCards
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.checkout.tipping.TippingBottomSheetFragment
import com.taltelin.mobile.checkout.tipping.TippingBottomSheetFragment.TipUpdatedInterface
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.ui.dialog.PriceDisclaimerDialog
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import com.taltelin.mobile.wallet.ui.WalletActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_payment_review.*
import kotlinx.android.synthetic.main.fragment_payment_review.view.*

/**
 * Fragment used to display the payment summary review screen
 *
 */
class PaymentReviewFragment : AbstractFragment(), TipUpdatedInterface {
    // The viewModels delegate below resolves lazily, so this factory must be assigned before the
    // first viewModel access, which here happens in onViewCreated.
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    // Scoped to this fragment, so the same view model instance survives view recreation while the
    // fragment stays alive.
    private val viewModel by viewModels<PaymentReviewViewModel> { viewModelFactory }

    // Created once in onCreate and reattached to the RecyclerView on every onViewCreated, so line
    // items set earlier stay in the adapter across view recreation.
    private lateinit var adapter: PaymentSummaryLineItemAdapter
    // Null until onViewCreated, which replaces it with a fresh dialog each time the view is built.
    private var priceDisclaimerDialog: PriceDisclaimerDialog? = null

    companion object {
        const val TAG = "PaymentReviewFragment"

        const val EBT_CARD_ID = "EBT_CARD_ID"

        /**
         * Shared by both wallet launch paths; onActivityResult parses extras only when the result
         * carries this code and otherwise just refetches card info.
         */
        private const val requestCodeSelectCard = 3

        /**
         * Takes no arguments; all screen data comes from the view model.
         */
        fun build(): PaymentReviewFragment {
            return PaymentReviewFragment()
        }
    }

    // Every observer is bound to viewLifecycleOwner, so it is dropped when the view is destroyed
    // and registered again by the next onViewCreated, never stacking duplicates.
    private fun setupObservers() {
        viewModel.paymentsReviewLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { handlePaymentReviewData(it) }
        )
        viewModel.cardLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { handleCardData(it) }
        )
        // Only the arrival of a value matters here; it installs the tip click listener and the
        // Gratuity content is not read.
        viewModel.gratuityLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { setupTipBottomSheet(it) }
        )
        // Each emission starts a card selection activity, so a repeated emission launches it
        // again.
        viewModel.navigateToCardLiveData.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { navigateToCardSelection(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = PaymentSummaryLineItemAdapter()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_payment_review
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupObservers()

        // Called after the observers are in place and on every view creation, including a return
        // from the back stack.
        viewModel.initViewModel()

        // Each button sends its own label text to the view model; the logo below sends the text of
        // payment_edit_button, so both report the same label.
        requireView().payment_edit_button.setOnClickListener {
            viewModel.navigateToCardSelection(payment_edit_button.text.toString())
        }
        requireView().payment_edit_button_logo.setOnClickListener {
            viewModel.navigateToCardSelection(payment_edit_button.text.toString())
        }
        requireView().edit_payment_Button.setOnClickListener {
            viewModel.navigateToCardSelection(edit_payment_Button.text.toString())
        }
        requireView().payment_review_ebt_change_button.setOnClickListener {
            viewModel.navigateToCardSelection(payment_review_ebt_change_button.text.toString())
        }
        // Retry only re-requests card info; the payment summary stream is not refreshed here.
        requireView().scheduling_error_try_again.setOnClickListener {
            viewModel.getCardInfo()
        }

        // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
        // qualified this reference is needed to assign the fragment's adapter.
        view.payment_review_line_items_list.apply {
            adapter = this@PaymentReviewFragment.adapter
        }

        priceDisclaimerDialog = PriceDisclaimerDialog()
    }

    private fun handlePaymentReviewData(
        paymentLce: Lce<PaymentReviewViewModel.PaymentReviewData>
    ) {
        // Error is deliberately a no-op, so a failed reload leaves whatever Loading or an earlier
        // Content left on screen.
        when (paymentLce) {
            is Loading -> showLoading()
            is Content -> {
                requireView().payment_review_data_progress.isVisible = false
                val paymentReviewData = paymentLce.data
                requireView().payment_review_line_items_list.visible()

                adapter.setLineItems(paymentReviewData.lineItems)

                val tipAmount = paymentReviewData.tipAmount
                // The tip block is filled and shown only when tipAmount is non-null; when it is
                // null the tip views keep their prior visibility, which is hidden if a Loading
                // state came first.
                val tipSelectedAmountValue = tipAmount?.toDouble()

                if (tipSelectedAmountValue != null) {
                    requireView().payment_review_tip_header.text =
                        paymentReviewData.tipHeader
                    requireView().payment_review_tip_header.contentDescription =
                        getString(
                            R.string.tip_amount_header_accessibility,
                            twoDigitDollarFormat(tipSelectedAmountValue)
                        )
                    requireView().payment_review_tip_amount_value.text =
                        twoDigitDollarFormat(tipSelectedAmountValue)

                    requireView().payment_review_tip_amount_value.contentDescription =
                        getString(
                            R.string.tip_amount_edit_accessibility,
                            twoDigitDollarFormat(tipSelectedAmountValue)
                        )
                    requireView().payment_review_tip_logo.isVisible = true
                    requireView().payment_review_tip_header.isVisible = true
                    requireView().payment_review_tip_amount_value.isVisible = true
                    requireView().payment_review_tip_bottom_bar_border.isVisible = true
                }

                // Shown on every Content state; showLoading never hides it, so it stays visible
                // through later reloads.
                requireView().payment_payment_summary_header.isVisible = true

                // For SHIP this branch leaves the disclaimer untouched, so it stays hidden after a
                // preceding Loading state.
                if (paymentReviewData.modalityType != ModalityType.SHIP) {
                    requireView().payment_price_disclaimer.isVisible = true
                    // The link span starts at the index of the selectable substring inside the
                    // full disclaimer text; indexOf yields -1 if the substring is missing.
                    KdsLink(
                        requireView().payment_price_disclaimer,
                        getString(R.string.payment_review_price_disclaimer),
                        getString(R.string.payment_review_price_disclaimer).indexOf(
                            getString(R.string.payment_review_price_disclaimer_selectable)
                        )
                    ).makeLink()

                    requireView().payment_price_disclaimer.setOnClickListener {
                        // The tag lookup keeps a second tap from showing the single reused dialog
                        // instance again while it is already attached.
                        if (childFragmentManager.findFragmentByTag(PriceDisclaimerDialog.TAG) == null) {
                            priceDisclaimerDialog?.show(
                                childFragmentManager,
                                PriceDisclaimerDialog.TAG
                            )
                        }
                    }
                }
            }
            is Error -> {
                // Errors leave the current payment summary state unchanged
            }
        }
    }

    // Hides the list, tip row and disclaimer but not the summary header, which stays as the last
    // Content set it.
    private fun showLoading() {
        requireView().payment_review_line_items_list.gone()
        requireView().payment_review_data_progress.isVisible = true
        requireView().payment_review_tip_logo.isVisible = false
        requireView().payment_review_tip_header.isVisible = false
        requireView().payment_review_tip_amount_value.isVisible = false
        requireView().payment_review_tip_bottom_bar_border.isVisible = false
        requireView().payment_review_line_items_list.isVisible = false
        requireView().payment_price_disclaimer.isVisible = false
    }

    // Each state sets the same group of containers so exactly one card area is showing: spinner,
    // edit button, card details, error block or EBT block.
    private fun handleCardData(cardWrapper: PaymentReviewViewModel.CardData) {
        when (cardWrapper) {
            is PaymentReviewViewModel.CardData.Loading -> {
                requireView().payment_card_loading.isVisible = true
                requireView().payment_edit_button_container.isVisible = false
                requireView().payment_card_information_card_details.isVisible = false
                requireView().payment_card_error_state_container.isVisible = false
                requireView().payment_card_ebt_card_container.isVisible = false
                requireView().ebt_alert_message.isVisible = false
            }
            is PaymentReviewViewModel.CardData.Error -> {
                requireView().payment_card_loading.isVisible = false
                requireView().payment_edit_button_container.isVisible = false
                requireView().payment_card_information_card_details.isVisible = false
                requireView().payment_card_error_state_container.isVisible = true
                // Error shows the retry button, while NotFound hides it, since retrying cannot
                // find a missing card.
                requireView().scheduling_error_try_again.isVisible = true
                requireView().payment_card_ebt_card_container.isVisible = false
                requireView().ebt_alert_message.isVisible = false
            }
            is PaymentReviewViewModel.CardData.NoCards -> {
                requireView().payment_card_loading.isVisible = false
                requireView().payment_edit_button_container.isVisible = true
                requireView().payment_card_information_card_details.isVisible = false
                requireView().payment_card_error_state_container.isVisible = false
                requireView().payment_card_ebt_card_container.isVisible = false
                requireView().ebt_alert_message.isVisible = false
            }
            is PaymentReviewViewModel.CardData.NotFound -> {
                requireView().payment_card_loading.isVisible = false
                requireView().payment_edit_button_container.isVisible = false
                requireView().payment_card_information_card_details.isVisible = false
                // The not-found message embeds the support phone from the current banner in
                // taltelinContext.
                requireView().scheduling_error_error_message_body.text = getString(
                    R.string.payment_review_card_not_found_message,
                    taltelinContext.banner?.supportPhone
                )
                requireView().payment_card_error_state_container.isVisible = true
                requireView().scheduling_error_try_again.isVisible = false
                requireView().payment_card_ebt_card_container.isVisible = false
                requireView().ebt_alert_message.isVisible = false
            }
            is PaymentReviewViewModel.CardData.EbtCard -> {
                requireView().payment_card_loading.isVisible = false
                // EBT selection hides the regular card details and shows the EBT container
                // together with its alert message.
                requireView().payment_edit_button_container.isVisible = false
                requireView().payment_card_error_state_container.isVisible = false
                requireView().payment_card_information_card_details.isVisible = false
                requireView().payment_card_ebt_card_container.isVisible = true
                requireView().ebt_alert_message.isVisible = true
            }
            is PaymentReviewViewModel.CardData.Success -> {
                val card = cardWrapper as PaymentReviewViewModel.CardData.Success

                requireView().payment_card_loading.isVisible = false
                requireView().payment_edit_button_container.isVisible = false
                requireView().payment_card_error_state_container.isVisible = false
                requireView().payment_card_ebt_card_container.isVisible = false
                requireView().ebt_alert_message.isVisible = false

                // The logo resource is picked from the card type by PaymentCards.
                requireView().payment_card_logo.setImageResource(
                    PaymentCards.imageResourceFor(card.card.extendedDetails.type)
                )
                requireView().payment_card_name.text = (card.card.extendedDetails.name)
                requireView().payment_card_last_four.text =
                    (
                        getString(
                            R.string.payment_review_card_masked_account_number,
                            card.card.maskedCardNumber
                        )
                        )
                // Billing address takes priority over expiry: a card that is both expired and
                // missing its address shows the billing message; only a card with neither gets the
                // expiry date in default ink.
                if (card.isBillingAddressRequired) {
                    handleIsBillingAddressRequired(card.card)
                } else if (card.isExpired) {
                    handleExpired(card.card)
                } else {
                    requireView().payment_card_expires.text =
                        (
                            getString(
                                R.string.payment_review_card_expires,
                                card.card.cardExpirationMonth,
                                card.card.cardExpirationYear
                            )
                            )
                    requireView().payment_card_expires.setTextColor(
                        requireContext().resolveColorAttribute(com.taltelin.mobile.checkout.R.attr.inkDefault)
                    )
                    // Only the valid-card path puts the expiry month and year in the accessibility
                    // description; the two problem paths omit them.
                    requireView().payment_card_name.contentDescription =
                        (
                            getString(
                                R.string.payment_review_card_information_accessibility,
                                card.card.extendedDetails.name,
                                FormatUtil.formatNumber(card.card.maskedCardNumber),
                                card.card.cardExpirationMonth,
                                card.card.cardExpirationYear
                            )
                            )
                }
                // The details container is revealed last, after the logo, name, number and expiry
                // text are populated.
                requireView().payment_card_information_card_details.isVisible = true
            }
        }
    }

    // Replaces the expiry line with a billing address prompt in negative ink and gives the card
    // name a matching accessibility description.
    private fun handleIsBillingAddressRequired(card: PaymentCard) {
        requireView().payment_card_expires.text =
            (getString(R.string.we_need_your_billing_address))
        requireView().payment_card_expires.setTextColor(
            requireContext().resolveColorAttribute(com.taltelin.mobile.checkout.R.attr.inkNegative)
        )
        requireView().payment_card_name.contentDescription =
            (
                getString(
                    R.string.payment_review_card_information_missing_address_accessibility,
                    card.extendedDetails.name,
                    FormatUtil.formatNumber(card.maskedCardNumber)
                )
                )
    }

    // Same layout as the billing case, but with the expired text and the expired accessibility
    // string.
    private fun handleExpired(card: PaymentCard) {
        requireView().payment_card_expires.text = (getString(R.string.payment_card_expired))
        requireView().payment_card_expires.setTextColor(
            requireContext().resolveColorAttribute(com.taltelin.mobile.checkout.R.attr.inkNegative)
        )
        requireView().payment_card_name.contentDescription =
            (
                getString(
                    R.string.payment_review_card_information_expired_accessibility,
                    card.extendedDetails.name,
                    FormatUtil.formatNumber(card.maskedCardNumber)
                )
                )
    }

    // Called by the TippingBottomSheetFragment that showTipBottomSheet attached this fragment to;
    // the selection is passed straight to the view model.
    override fun onTipUpdated(tip: TipAmountItem) {
        viewModel.tipAmountSelected(tip)
    }

    // With RESULT_OK and the select-card code, the flags are checked in order added, all deleted,
    // EBT, and the first true one wins; a plain selection falls to the last branch. RESULT_OK with
    // another code, or RESULT_CANCELED, just refetches card info, and other result codes do
    // nothing.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == requestCodeSelectCard) {
                // A null intent or an absent extra reads as false, so an empty OK result falls
                // through to the card-parcel branch.
                val isCardAdded = data?.getBooleanExtra(CardManagementActivity.EXTRA_CARD_ADDED, false) ?: false
                val deletedAllCards = data?.getBooleanExtra(CardManagementActivity.EXTRA_ALL_CARDS_DELETED, false) ?: false
                val isEbtCardSelected = data?.getBooleanExtra(CardManagementActivity.EXTRA_EBT_CARD_SELECTED, false) ?: false

                if (isCardAdded) {
                    // The returns end handling early; getCardId throws if the card ID extra is
                    // missing.
                    viewModel.cardAdded(getCardId(data))
                    return
                } else if (deletedAllCards) {
                    viewModel.getCardInfo()
                    return
                } else if (isEbtCardSelected) {
                    viewModel.ebtCardSelected(getCardId(data))
                    return
                } else {
                    // Requires a PaymentCard parcel; for example, an OK result with an empty
                    // intent reaches here and getCard throws IllegalArgumentException.
                    viewModel.displayCardInfo(getCard(data))
                }
            } else {
                viewModel.getCardInfo()
            }
        } else if (resultCode == RESULT_CANCELED) {
            viewModel.getCardInfo();
        }
    }
    
    // Throws IllegalArgumentException when either the intent or the card ID extra is absent,
    // rather than returning a default.
    private fun getCardId(data: Intent?): String {
        return data?.getStringExtra(CardManagementActivity.EXTRA_CARD_ID)
            ?: throw IllegalArgumentException("When result is RESULT_OK on card added, a card ID must be passed as an extra")
    }

    // Same contract as getCardId, but for the parcelled PaymentCard used when an existing card is
    // picked.
    private fun getCard(data: Intent?): PaymentCard {
        return data?.getParcelableExtra<PaymentCard>(CardManagementActivity.EXTRA_CARD)
            ?: throw IllegalArgumentException("When result is RESULT_OK on card selected, a payment card must be passed as an extra")
    }

    // The view model's wallet flag picks the screen; both paths share requestCodeSelectCard, so
    // onActivityResult handles their results identically.
    private fun navigateToCardSelection(walletDataWrapper: PaymentReviewViewModel.WalletDataWrapper) {
        if (viewModel.isNewWalletEnabled()) {
            // The last argument is true for every modality except SHIP.
            startActivityForResult(
                WalletActivity.toSelectCard(
                  requireContext(),
                  walletDataWrapper.cardId,
                  walletDataWrapper.showEbt,
                  walletDataWrapper.modalityType != ModalityType.SHIP
                ),
                requestCodeSelectCard
            )
        } else {
            // The positional literals keep the meaning defined by
            // CardManagementActivity.Args.toSelectCard; only modality, EBT flag and current card
            // ID come from the wrapper.
            val args = CardManagementActivity.Args.toSelectCard(
                false,
                null,
                true,
                walletDataWrapper.modalityType,
                true,
                walletDataWrapper.showEbt,
                walletDataWrapper.cardId
            )
            startActivityForResult(
                args.intent(requireActivity()),
                requestCodeSelectCard
            )
            // Called right after startActivityForResult so the slide animation applies to that
            // launch; the new-wallet path keeps the default transition.
            requireActivity().overridePendingTransition(R.anim.pull_in_right, R.anim.push_out_left)
        }
    }

    // A new sheet is built on each tap, with the listener attached before show so onTipUpdated can
    // reach this fragment.
    private fun showTipBottomSheet() {
        val tippingFragment = TippingBottomSheetFragment.build().apply {
            attachListener(this@PaymentReviewFragment)
        }
        tippingFragment.show(childFragmentManager, "TIPPING_FRAGMENT_TAG")
    }

    // Each gratuity emission replaces the click listener on the tip amount; nothing is installed
    // while the fragment is detached from its activity.
    private fun setupTipBottomSheet(gratuity: Gratuity) {
        if (activity != null) {
            requireView().payment_review_tip_amount_value.setOnClickListener {
                // The view model is notified of the tap before the sheet opens.
                viewModel.fireTipAmountSelectedEvent()
                showTipBottomSheet()
            }
        }
    }

}
