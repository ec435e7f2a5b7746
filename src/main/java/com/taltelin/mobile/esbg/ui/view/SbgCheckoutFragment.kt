/*
 * Runs the checkout screen from the LiveData of an activity-scoped SbgCheckoutViewModel, observed
 * against the view lifecycle: the selected card, the final price, the payment status and the
 * pay-button state. onViewCreated registers these observers and requests the final price while
 * doing so, then calls overviewInitializer and loads the bag count. onResume re-evaluates the pay
 * button and redraws any final price already cached in the view model. Price and payment errors
 * are sent by exception type to dialogs that retry through the view model, return to the bag or
 * hand off to self-checkout. Card choices go out to CardManagementActivity and come back through
 * onActivityResult into the view model, whose card LiveData then updates the screen.
 */
package com.taltelin.mobile.esbg.ui.view

import android.app.Activity.RESULT_OK
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.Content
import com.taltelin.mobile.Loading
import com.taltelin.mobile.Lce
import com.taltelin.mobile.Error
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.checkout.domain.InStorePosPayNowResponse
import com.taltelin.mobile.checkout.domain.InstorePosFinalPriceResponse
import com.taltelin.mobile.checkout.payment.PaymentCards
import com.taltelin.mobile.checkout.payment.data.PaymentCard
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.esbg.model.ForceToScoException
import com.taltelin.mobile.esbg.model.MaxQuantityItemException
import com.taltelin.mobile.esbg.model.PaymentAuthFraudException
import com.taltelin.mobile.esbg.model.SbgCheckoutState
import com.taltelin.mobile.esbg.model.SbgCheckoutViewModel
import com.taltelin.mobile.esbg.model.SbgLightException
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.wallet.ui.CardManagementActivity
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Checkout screen of Scan, Bag, Go: shows the order total and the selected payment card and
 * pays for the order.
 */
class SbgCheckoutFragment : AbstractFragment() {

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance and
     * its state. Lazy, so viewModelFactory is read on first use, in onViewCreated, and not when
     * the fragment is built.
     */
    private val sbgCheckoutViewModel: SbgCheckoutViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(SbgCheckoutViewModel::class.java)
    }
    /**
     * Holds the last payment progress dialog this fragment created, so hideProgressDialogFragment
     * can dismiss it.
     */
    private var progressDialog: ProgressDialogFragment? = null

    @Inject
    internal lateinit var banner: TaltelinBanner

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Follows the observed card so CardManagementActivity can be opened with the current card
     * preselected, or null when no card is chosen.
     */
    private var selectedCardId: String? = null

    override fun getLayoutId() = R.layout.fragment_sbg_checkout

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel()
        sbgCheckoutViewModel.overviewInitializer()
        // Runs in the view's lifecycle scope, so the bag-count lookup is cancelled if the view is
        // destroyed first. The same count feeds both the visible label and the spoken description.
        viewLifecycleOwner.lifecycleScope.launch {
            val itemCount = sbgCheckoutViewModel.getBagCount().toString()
            requireView().findViewById<TextView>(R.id.order_summary_items_count).text =
                context?.getString(R.string.sbg_total_items, itemCount)
            requireView().findViewById<TextView>(R.id.order_summary_items_count)?.contentDescription =
                context?.getString(R.string.sbg_order_summary_with_item_count, itemCount)
        }

        // Tapping the order summary moves the shared checkout state to ViewBag instead of
        // navigating from here.
        requireView().findViewById<ConstraintLayout>(R.id.order_summary_options).setOnClickListener {
            sbgCheckoutViewModel.updateCheckoutState(SbgCheckoutState.ViewBag())
            sbgCheckoutViewModel.sendUserTapAnalytic(ITEMS)
        }

        requireView().findViewById<Button>(R.id.sbg_btn_pay).setOnClickListener(PayButtonClickListener(this))
        // The add-card row and the selected-card view open the same picker with request code
        // GET_CARD. The card observer shows only one of them at a time.
        listOf(
            requireView().findViewById<LinearLayout>(R.id.sbg_payment_card_parent),
            requireView().findViewById<SbgCardSelector>(R.id.sbg_default_card)
        ).forEach {
            it.setOnClickListener {
                startActivityForResult(
                    CardManagementActivity.Args
                        .toSelectCard(
                            forPreferredSelection = false,
                            useScaffoldTheme = true,
                            success = false,
                            selectCardId = selectedCardId
                        ).intent(requireActivity()), GET_CARD
                )
                sbgCheckoutViewModel.sendUserTapAnalytic(PAYMENT_METHOD)
            }
        }
    }

    /**
     * Runs on every return to the screen, including after the card picker closes, so the button
     * state and the cached total are refreshed without a new price request.
     */
    override fun onResume() {
        super.onResume()
        sbgCheckoutViewModel.updatePayButtonState()
        checkIfFinalTotalAvailable()
        sbgCheckoutViewModel.sendInitApp(AnalyticsPageName.ScanBagGo.SubmitOrder)
    }

    /**
     * Does nothing until the final-price observer has stored a response in the view model.
     */
    private fun checkIfFinalTotalAvailable() {
        sbgCheckoutViewModel.finalPriceResponse?.let {
            updateFinalTotalDetails(it)
        }
    }

    /**
     * Formats every amount with the same currency pattern, except the discount line. For example,
     * totalDiscounts of 2.50 is above 0.0 and uses the savings pattern, while 0 uses the plain
     * currency pattern.
     */
    private fun updateFinalTotalDetails(final: InstorePosFinalPriceResponse) {
        val currencyValueString = getString(R.string.sbg_receipt_text_final_price)
        val subtotalValue =
            String.format(currencyValueString, final.subTotal)
        requireView().findViewById<SbgPaymentSummaryLineView>(R.id.sbg_subtotal_holder).setSbgValue(
            subtotalValue
        )
        val totalDiscountPrice = String.format(currencyValueString, final.totalOrderAmount)
        requireView().findViewById<TextView>(R.id.sbg_line_total_value).text = totalDiscountPrice

        val totalDiscountText = String.format(
            if (final.totalDiscounts.toDouble() > 0.0) {
                getString(R.string.sbg_receipt_savings_price)
            } else {
                currencyValueString
            },
            final.totalDiscounts
        )
        requireView().findViewById<SbgPaymentSummaryLineView>(R.id.sbg_coupons_savings_holder).setSbgValue(
            totalDiscountText
        )
        val taxPriceValue = String.format(currencyValueString, final.taxAmount)
        requireView().findViewById<SbgPaymentSummaryLineView>(R.id.sbg_taxes_fees_holder).setSbgValue(
            taxPriceValue
        )
        // The summary's description is built from the same four strings shown on screen, so what
        // is spoken always matches what is displayed.
        requireView().findViewById<SbgPaymentSummaryView>(R.id.payment_summary_view)?.contentDescription =
            context?.getString(
                R.string.sbg_accessibility_payment_summary_ada,
                totalDiscountPrice,
                subtotalValue,
                totalDiscountText,
                taxPriceValue
            )
    }

    private fun setUpViewModel() {
        // Swaps the selected-card view and the add-card row so exactly one is visible. When a card
        // is present, it fills in the name, masked number, expiry, brand image and preferred flag.
        sbgCheckoutViewModel.getSelectedCardLiveData().observe(viewLifecycleOwner,
            Observer<PaymentCard?> { card ->
                requireView().findViewById<SbgCardSelector>(R.id.sbg_default_card).visibility =
                    if (card !== null) View.VISIBLE else View.GONE
                requireView().findViewById<LinearLayout>(R.id.sbg_payment_card_parent).visibility =
                    if (card === null) View.VISIBLE else View.GONE
                selectedCardId = card?.id
                card?.let {
                    selectedCardId = it.id
                    requireView().findViewById<SbgCardSelector>(R.id.sbg_default_card).setSbgCardId(
                        it.extendedDetails.name
                    )
                    requireView().findViewById<SbgCardSelector>(R.id.sbg_default_card).setSbgCardNumber(
                        getString(R.string.sbg_card_title, it.maskedCardNumber)
                    )
                    // An expired card gets the expired wording and the negative ink colour, plus a
                    // description that states it is expired. Otherwise the expiry uses the subdued
                    // colour.
                    if (it.isExpired) {
                        val expireText = context?.getString(
                            R.string.sbg_card_expired,
                            it.cardExpirationMonth,
                            it.cardExpirationYear
                        ) ?: ""
                        requireView().findViewById<SbgCardSelector>(R.id.sbg_default_card).setSbgCardExpireDate(
                            expireText
                        )
                        requireView().findViewById<TextView>(R.id.card_expires_on_date)
                            .setTextColor(
                                requireContext().resolveColorAttribute(R.attr.inkNegative)
                            )
                        requireView().findViewById<SbgCardSelector>(R.id.sbg_default_card)?.contentDescription =
                            context?.getString(
                                R.string.sbg_accessibility_selected_expired_payment_ada,
                                it.extendedDetails.name,
                                FormatUtil.formatNumber(it.maskedCardNumber),
                                it.cardExpirationMonth,
                                it.cardExpirationYear
                            )
                    } else {
                        val expireText = context?.getString(
                            R.string.sbg_expires,
                            it.cardExpirationMonth,
                            it.cardExpirationYear
                        ) ?: ""
                        requireView().findViewById<SbgCardSelector>(R.id.sbg_default_card).setSbgCardExpireDate(
                            expireText
                        )
                        requireView().findViewById<TextView>(R.id.card_expires_on_date)
                            .setTextColor(
                                requireContext().resolveColorAttribute(R.attr.inkSubdued)
                            )
                        requireView().findViewById<SbgCardSelector>(R.id.sbg_default_card)?.contentDescription =
                            context?.getString(
                                R.string.sbg_accessibility_selected_payment_ada,
                                it.extendedDetails.name,
                                FormatUtil.formatNumber(it.maskedCardNumber),
                                it.cardExpirationMonth,
                                it.cardExpirationYear
                            )
                    }
                    requireView().findViewById<SbgCardSelector>(R.id.sbg_default_card).setImageDrawable(
                        PaymentCards.imageResourceFor(
                            it.extendedDetails.type
                        )
                    )
                    requireView().findViewById<SbgCardSelector>(R.id.sbg_default_card)?.setSbgCardPreferred(
                        it.isDefault
                    )
                }
                // With no card, only the add-card label gets a description, because the card view
                // is hidden.
                if (card == null) {
                    requireView().findViewById<TextView>(R.id.sbg_add_payment_card)?.contentDescription =
                        getString(R.string.sbg_accessibility_no_payment_card_ada)
                }
                // A card change can change whether payment is allowed, so the view model
                // re-evaluates the button, and its LiveData drives the button below.
                sbgCheckoutViewModel.updatePayButtonState()
            })
        // Asks the view model for a final price. The retry button in showAlertDialog makes the
        // same call after a price error.
        sbgCheckoutViewModel.setFetchFinalPrice(true)
        sbgCheckoutViewModel.getFinalPriceLiveData().observe(viewLifecycleOwner,
            Observer<Lce<InstorePosFinalPriceResponse>> { lce ->
                when (lce) {
                    is Loading -> showProgressScrim(FINAL_PRICE_LOAD)
                    is Content<*> -> {
                        dismissProgressScrim()
                        // The cast is needed because the branch matches Content<*>. The response
                        // is cached in the view model so checkIfFinalTotalAvailable can redraw it
                        // on the next onResume.
                        val final = lce.data as InstorePosFinalPriceResponse
                        sbgCheckoutViewModel.finalPriceResponse = final
                        updateFinalTotalDetails(final)
                    }
                    is Error -> {
                        // ForceToScoException offers only the self-checkout handoff.
                        // SbgLightException and MaxQuantityItemException send the user back to the
                        // bag, the latter with its own title and message. Any other error gets the
                        // generic dialog with isFinalTotal true, so its retry fetches the price
                        // again.
                        when (lce.applicationException) {
                            is ForceToScoException -> {
                                showTransferToScoDialog(lce.applicationException as ForceToScoException)
                            }
                            is SbgLightException -> {
                                showGoToBagError(
                                    getString(R.string.sbg_light_error_message),
                                    getString(R.string.sbg_processing_error)
                                )
                            }
                            is MaxQuantityItemException -> {
                                val maxQuantityException = lce.applicationException as MaxQuantityItemException
                                showGoToBagError(
                                    maxQuantityException.errorMessage,
                                    maxQuantityException.title
                                )
                            }
                            else -> {
                                showAlertDialog(lce.applicationException, true)
                            }
                        }
                        // The scrim is hidden after whichever dialog was chosen, so the scrim is
                        // not left covering the screen.
                        dismissProgressScrim()
                    }
                }
            })

        // Payment progress uses a dialog in the child fragment manager rather than the scrim used
        // for the price. A Content result only closes that dialog.
        sbgCheckoutViewModel.getPaymentStatusLiveData().observe(viewLifecycleOwner,
            Observer<Lce<InStorePosPayNowResponse>> { lce ->
                when (lce) {
                    is Loading -> showProgressDialogFragment(PAY_NOW_LOAD)
                    is Content<*> -> {
                        hideProgressDialogFragment()
                    }
                    is Error -> {
                        hideProgressDialogFragment()
                        // SbgLightException returns to the bag. Any other error goes to the
                        // generic dialog with isFinalTotal false. A PaymentAuthFraudException also
                        // passes true, so that dialog shows a go-back button that leaves checkout
                        // instead of retrying.
                        when (lce.applicationException) {
                            is SbgLightException -> {
                                showGoToBagError(
                                    getString(R.string.sbg_light_error_message),
                                    getString(R.string.sbg_processing_error)
                                )
                            }
                            else -> {
                                showAlertDialog(
                                    lce.applicationException,
                                    false,
                                    lce.applicationException is PaymentAuthFraudException
                                )
                            }
                        }
                    }
                }
            })

        // The pay button's enabled look follows the view model's Boolean.
        sbgCheckoutViewModel.getSbgPayButtonState().observe(viewLifecycleOwner,
            Observer<Boolean> { isValid ->
                requireView().findViewById<Button>(R.id.sbg_btn_pay).setEnabledState(isValid)
            })
    }

    /**
     * Non-cancelable, with one button. Only the positive button sends its analytics and closes the
     * activity, which returns the user to the bag screen beneath it.
     */
    private fun showGoToBagError(
        errorText: String,
        title: String
    ) {
        val buttonText = getString(R.string.sbg_return_to_bag)
        AlertDialogFragment.alertDialogFragment(buttonText, errorText)
            .withTitle(title)
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(
                        dialogId: Int,
                        which: Int
                    ) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            sbgCheckoutViewModel.sendUserTapAnalytic(buttonText, buttonText)
                            finishWithAnimation()
                            sbgCheckoutViewModel.sendButtonClickedOnErrorDialogAnalytic(RETURN_TO_BAG)
                        }
                    }
                },
                0
            )
            .build()
            .show(requireFragmentManager(), "AlertDialogWithListener")
    }

    /**
     * The exception's message becomes the title, falling back to a default title when it is null.
     * The body comes from userFacingMessage.
     */
    private fun showTransferToScoDialog(applicationException: ForceToScoException) {
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.sbg_complete_at_self_checkout),
            applicationException.userFacingMessage.toString()
        )
            .withTitle(applicationException.message ?: getString(R.string.sbg_default_error_title))
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(
                        dialogId: Int,
                        which: Int
                    ) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            transferToSco()
                            sbgCheckoutViewModel.sendButtonClickedOnErrorDialogAnalytic(COMPLETE_AT_SELF_CHECKOUT)
                        }
                    }
                },
                0
            )
            .build()
            .show(requireFragmentManager(), "AlertDialogWithListener")
    }

    /**
     * Starts the self-checkout activity before finishing this one, using the same exit animation
     * as the other exits.
     */
    private fun transferToSco() {
        startActivity(SbgTransferToScoActivity.newInstance(requireContext()))
        finishWithAnimation()
    }

    /**
     * overridePendingTransition is called right after finish so the slide-up animation applies to
     * this activity's exit.
     */
    private fun finishWithAnimation() {
        requireActivity().finish()
        requireActivity().overridePendingTransition(R.anim.instore_slide_up, R.anim.hold)
    }

    /**
     * The primary label is go_back for payment failures and the retry label otherwise. The cancel
     * button always offers self-checkout, and the body falls back to a generic unknown-error
     * string when userFacingMessage is null.
     */
    private fun showAlertDialog(
        applicationException: ApplicationException,
        isFinalTotal: Boolean,
        isPaymentFailure: Boolean = false
    ) {
        val buttonText = getString(
            if (isPaymentFailure) {
                R.string.go_back
            } else {
                R.string.sbg_default_retry_label
            }
        )
        AlertDialogFragment.alertDialogFragment(
            buttonText,
            BannerizeHelper.bannerize(
                applicationException.userFacingMessage
                    ?: (getString(R.string.sbg_un_known_error)),
                banner
            )
        )
            .withTitle(applicationException.message ?: getString(R.string.sbg_default_error_title))
            .withCancelButton(getString(R.string.sbg_complete_at_self_checkout))
            .withCancelable(false)
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(
                        dialogId: Int,
                        which: Int
                    ) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                sbgCheckoutViewModel.sendButtonClickedOnErrorDialogAnalytic(TRY_AGAIN)
                                // isFinalTotal is checked first. For example, a fraud error
                                // arrives with false and true, skips the price refetch and closes
                                // the activity, while any other payment error writes the current
                                // paymentRequest back to the view model.
                                when {
                                    isFinalTotal -> sbgCheckoutViewModel.setFetchFinalPrice(true)
                                    isPaymentFailure -> finishWithAnimation()
                                    else -> sbgCheckoutViewModel.paymentRequest =
                                        sbgCheckoutViewModel.paymentRequest
                                }
                            }
                            // Marks the checkout state Finish before handing off to self-checkout,
                            // which also closes this activity.
                            DialogInterface.BUTTON_NEGATIVE -> {
                                sbgCheckoutViewModel.updateCheckoutState(SbgCheckoutState.Finish)
                                transferToSco()
                                sbgCheckoutViewModel.sendButtonClickedOnErrorDialogAnalytic(COMPLETE_AT_SELF_CHECKOUT)
                            }
                        }
                    }
                },
                0
            )
            .build()
            .show(requireFragmentManager(), "AlertDialogWithListener")
    }

    /**
     * The tag lookup keeps a second Loading emission from stacking another dialog while one is
     * already showing.
     */
    private fun showProgressDialogFragment(message: String) {
        if (childFragmentManager.findFragmentByTag("ProgressDialog") == null) {
            progressDialog =
                ProgressDialogFragment.buildProgressDialogFragment(message, false)
            progressDialog?.show(childFragmentManager, "ProgressDialog")
        }
    }

    private fun hideProgressDialogFragment() {
        progressDialog?.dismiss()
    }

    /**
     * Sets the caption first, then shows the scrim and fades it to 75% opacity over 50 ms.
     */
    private fun showProgressScrim(loadingMessage: String) {
        requireView().findViewById<TextView>(R.id.loading_text).text = loadingMessage
        requireView().findViewById<ConstraintLayout>(R.id.sbg_progress_scrim).visible()
        ViewCompat.animate(requireView().findViewById<ConstraintLayout>(R.id.sbg_progress_scrim))
            .alpha(0.75f)
            .setDuration(50L)
            .start()
    }

    private fun dismissProgressScrim() {
        ViewCompat.animate(requireView().findViewById<ConstraintLayout>(R.id.sbg_progress_scrim))
            .alpha(0f)
            .setDuration(50L)
            .start()
        requireView().findViewById<ConstraintLayout>(R.id.sbg_progress_scrim).gone()
    }

    /**
     * Only a RESULT_OK answer to GET_CARD is handled; everything else goes to super. A newly added
     * card comes back as CARD_ID and is looked up by id. An existing pick comes back as the CARD
     * parcelable, which is null when that extra is absent.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        when (resultCode) {
            RESULT_OK ->
                when (requestCode) {
                    GET_CARD -> {
                        if (data?.getBooleanExtra("CARD_ADDED", false) == true) {
                            sbgCheckoutViewModel.getCardId(data.getStringExtra("CARD_ID"))
                        } else {
                            sbgCheckoutViewModel.updateCard(data?.getParcelableExtra("CARD"))
                        }
                    }
                    else -> super.onActivityResult(requestCode, resultCode, data)
                }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Labels sent with tap and error-dialog analytics, the picker's request code, and the captions
     * shown while the price or payment loads.
     */
    companion object {
        const val RETURN_TO_BAG = "Return to Bag"
        const val TRY_AGAIN = "Try Again"
        const val COMPLETE_AT_SELF_CHECKOUT = "Complete at Self-Checkout"
        const val FRAGMENT_CHECKOUT_TAG = "SBGCheckoutFragment"
        /**
         * Request code that onActivityResult matches to route the picker's result.
         */
        const val GET_CARD = 99
        const val ITEMS = "items"
        const val PAYMENT_METHOD = "payment method"
        const val FINAL_PRICE_LOAD = "Getting your total"
        const val PAY_NOW_LOAD = "Processing payment"
    }
}
