/*
 * Shows a scannable QR code for the payment chosen in a payment selection sheet, along with
 * loading, empty, error and feedback messaging around it. onCreate loads payments and attaches the
 * sheet as a child fragment. onViewCreated starts the payment, wires listeners and observers, then
 * hides everything until the first view state arrives. From then on the screen is driven by
 * LiveData in the activity-scoped PaymentsViewModel. The shared onPauseGoToPin flag in that view
 * model decides whether onPause sends the user back to pin entry. onResume sets the flag, while
 * back press, opening settings, the feedback comment link and the error dialog's neutral button
 * clear it before leaving.
 */
package com.taltelin.mobile.krogerpay.ui.payment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.invisible
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.CrashlyticsConfigComponent
import com.taltelin.mobile.R
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.krogerpay.data.Payment
import com.taltelin.mobile.krogerpay.viewmodel.FraudViewModel
import com.taltelin.mobile.krogerpay.viewmodel.PaymentSelectionViewState
import com.taltelin.mobile.krogerpay.viewmodel.PaymentsViewModel
import com.taltelin.mobile.ui.databinding.ViewBindingAdapter
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.ui.dialog.CheckoutAlertDialog
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.util.app.ApplicationException
import com.taltelin.mobile.util.app.FormatUtil
import com.taltelin.mobile.util.app.QRCodeHelper
import com.taltelin.mobile.util.log.Log
import javax.inject.Inject

/**
 * Taltelin Pay QR Screen
 */
class TaltelinPayPaymentFragment : AbstractFragment() {

    /**
     * The factory must be injected before onCreate, because the activityViewModels delegates below
     * read it the first time paymentsViewModel or fraudViewModel is accessed.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity rather than this fragment, so other fragments in the same activity
     * that ask for PaymentsViewModel the same way get the same instance and state.
     */
    internal val paymentsViewModel: PaymentsViewModel by activityViewModels { viewModelFactory }
    private val fraudViewModel: FraudViewModel by activityViewModels { viewModelFactory }

    /**
     * Both dialog references are kept so onPause can dismiss them and null them out.
     */
    private var qrDialogFragment: QRcodeDialogFragment? = null
    private var googleVoiceDialogFragment: GoogleVoiceDialogFragment? = null

    /**
     * A long-lived instance of the dialog can be helpful when referring to the dialog throughout the flow.
     */
    private var savedDialogFragment: DialogFragment? = null

    /**
     * Only called because onCreate enables the options menu with setHasOptionsMenu(true).
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.taltelin_pay_payments_menu, menu)
    }

    /**
     * The sheet is added here, once per fragment instance, and removed in onDestroy. The
     * view-related setup waits for onViewCreated.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        paymentsViewModel.loadPayments()
        addPaymentSelectionSheetFragment()

        /**
         * Pressing back from the QR fragment closes the activity
         */
        requireActivity().onBackPressedDispatcher.addCallback(
            this
        ) {
            // The flag is cleared before finishing so the onPause caused by finishing does not
            // also pop the back stack to pin entry.
            paymentsViewModel.setOnPauseGoToPin(false)
            requireActivity().finish()
        }
    }

    /**
     * Observers registered here are not delivered stored values until the view lifecycle reaches
     * STARTED, so hideAll still runs before any view state is applied.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        paymentsViewModel.initTaltelinPayPayment()
        registerListeners()
        registerObservers()
        hideAll()
    }

    /**
     * Paired with onPause, which undoes both the brightness change and, through
     * onPauseClearDataAndNavigate, acts on the flag set here.
     */
    override fun onResume() {
        super.onResume()

        /**
         * Maximize screen brightness while the QR code is shown.
         */
        requireActivity().window.attributes = requireActivity().window.attributes.apply {
            // Window brightness runs from 0 to 1, so 1f forces full brightness while this screen
            // is in front.
            screenBrightness = MAX_BRIGHTNESS
        }

        /**
         * Leaving this screen returns the user to pin entry unless this flag is cleared.
         */
        paymentsViewModel.setOnPauseGoToPin(true)
    }

    /**
     * Dialogs are dismissed before the view model is cleared and the screen may navigate away, so
     * none are left showing over another destination.
     */
    override fun onPause() {
        super.onPause()

        /**
         * Reset brightness when leaving Taltelin Fragment
         */
        requireActivity().window.attributes = requireActivity().window.attributes.apply {
            // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the user's system setting.
            screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        }

        savedDialogFragment?.let {
            it.dismiss()
            savedDialogFragment = null
        }
        // Nulling the reference makes the next tap on the QR card build a fresh dialog instance.
        qrDialogFragment?.let {
            it.dismiss()
            qrDialogFragment = null
        }
        // Once this is nulled, checkForVoiceDialog builds a new dialog the next time it is needed.
        googleVoiceDialogFragment?.let {
            it.dismiss()
            googleVoiceDialogFragment = null
        }

        // This runs last, so navigation to pin entry happens only after brightness is restored and
        // the dialogs are gone.
        onPauseClearDataAndNavigate()
    }

    /**
     * Removing the listener here matches adding it in onViewCreated, so each view instance
     * registers exactly one destination listener.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterListeners()
    }

    /**
     * The sheet is removed at onDestroy rather than onDestroyView, which keeps it attached across
     * view recreation for the same fragment instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        removePaymentSelectionSheetFragmentIfExist()
    }

    override fun getLayoutId() = R.layout.fragment_taltelin_pay_payment
    private fun registerObservers() {
        // A height event whose get() yields null is skipped. A non-null height shrinks the QR
        // scroll area by the sheet's height.
        paymentsViewModel.paymentSheetHeight.observe(viewLifecycleOwner, Observer { event ->
            event.get()?.let {
                adjustQRscreenHeight(it)
            }
        })

        // When the view model reports the timer expired, the user is sent back to pin entry
        // whatever the flag says.
        paymentsViewModel.timerExpired.observe(viewLifecycleOwner, Observer<Boolean> { isExpired ->
            if (isExpired) {
                popToPinEntry()
            }
        })

        // Loading hides the QR section and shows the spinner. The messaging card is made invisible
        // rather than gone, so it keeps its space in the layout.
        paymentsViewModel.paymentSelectionViewState.observe(viewLifecycleOwner, Observer { viewState ->
            viewState?.let { state ->
                when (state) {
                    is PaymentSelectionViewState.Loading -> {
                        requireView().findViewById<LinearLayout>(R.id.taltelin_pay_qr).gone()
                        requireView().findViewById<CardView>(R.id.kp_messaging_container).invisible()
                        requireView().findViewById<LinearLayout>(R.id.taltelin_pay_payment_loading)
                            .visible()
                    }
                    is PaymentSelectionViewState.Content -> {
                        requireView().findViewById<LinearLayout>(R.id.taltelin_pay_payment_loading).gone()

                        // There are three outcomes. A valid payment shows the QR code, a non-null
                        // invalid payment shows why no code is available, and a null payment
                        // leaves the QR section unchanged.
                        val selectedPayment = state.selectedPayment
                        if (selectedPayment != null &&
                            selectedPayment.isValid()
                        ) {
                            requireView().findViewById<LinearLayout>(R.id.taltelin_pay_qr).visible()
                            createQRImage(selectedPayment, state.paymentDescription)
                            // Analytics and additional messaging are only started once a code is
                            // actually on screen.
                            paymentsViewModel.sendWhenQRCodeIsShownAnalytics()
                            paymentsViewModel.determineAdditionalMessaging()
                        } else if (selectedPayment != null) {
                            adjustQRVisibility(selectedPayment)
                        }

                        // The no-payments view follows the list size, for example shown for zero
                        // payments and hidden for one or more.
                        ViewBindingAdapter.setIsVisible(
                            requireView().findViewById<LinearLayout>(R.id.taltelin_pay_no_payments),
                            state.payments.isEmpty()
                        )
                        // Every Content emission asks the view model whether the voice dialog is
                        // due.
                        checkForVoiceDialog()
                    }
                    else -> Unit
                }
            }
        })

        // The error path hides the spinner first, so a failed load does not leave it spinning
        // behind the dialog.
        paymentsViewModel.paymentsErrorMessage.observe(viewLifecycleOwner, Observer { event ->
            event.get()?.let { errorMessage ->
                requireView().findViewById<LinearLayout>(R.id.taltelin_pay_payment_loading).gone()
                val fragment = CheckoutAlertDialog.createAlertDialog(
                    this,
                    6,
                    errorMessage.replace("\n", "<br>"),
                    paymentsViewModel.paymentsErrorTitle,
                    CheckoutAlertDialogListener(this)
                ).also {
                    // The dialog is kept so onPause can dismiss it. Its neutral button finishes
                    // the activity through CheckoutAlertDialogListener.
                    savedDialogFragment = it
                }
                fragment.show(parentFragmentManager, "AlertDialogWithListener")
            }
        })

        // All three message boxes are hidden first, so exactly one box, or none for NONE, is
        // visible after each state.
        paymentsViewModel.additionalMessaging.observe(viewLifecycleOwner, Observer { messagingState ->
            messagingState?.let { state ->
                requireView().findViewById<LinearLayout>(R.id.kp_help_text_box).gone()
                requireView().findViewById<ConstraintLayout>(R.id.kp_feedback_text_box).gone()
                requireView().findViewById<ConstraintLayout>(R.id.kp_feedback_comment_container).gone()

                when (state) {
                    PaymentsViewModel.MessagingState.HELP_MESSAGE -> {
                        requireView().findViewById<LinearLayout>(R.id.kp_help_text_box).visible()
                        showMessagingContainer()
                    }
                    PaymentsViewModel.MessagingState.FEEDBACK_MESSAGE -> {
                        requireView().findViewById<TextView>(R.id.kp_feedback_text).text =
                            resources.getString(R.string.kp_feedback_question)
                        requireView().findViewById<ConstraintLayout>(R.id.kp_feedback_text_box).visible()
                        showMessagingContainer()
                    }
                    PaymentsViewModel.MessagingState.FEEDBACK_POSITIVE,
                    PaymentsViewModel.MessagingState.FEEDBACK_NEGATIVE -> {
                        // POSITIVE and NEGATIVE share one branch and differ only in the thank-you
                        // text they show.
                        requireView().findViewById<TextView>(R.id.thank_you_text).text = if (state ==
                            PaymentsViewModel.MessagingState.FEEDBACK_POSITIVE
                        ) {
                            resources.getString(R.string.kp_feedback_result_positive)
                        } else {
                            resources.getString(R.string.kp_feedback_result_negative)
                        }

                        // Accessibility focus moves to the thank-you text so screen-reader users
                        // hear the result of their answer.
                        AccessibilityUtil.setAdaFocus(context, requireView().findViewById<TextView>(R.id.thank_you_text))
                        requireView().findViewById<ConstraintLayout>(R.id.kp_feedback_comment_container).visible()
                        showMessagingContainer()
                    }
                    // NONE keeps the card's space by making it invisible rather than gone, which
                    // matches the Loading state.
                    PaymentsViewModel.MessagingState.NONE -> {
                        requireView().findViewById<CardView>(R.id.kp_messaging_container).invisible()
                    }
                }
            }
        })

        // Profiling itself runs in FraudViewModel. PaymentsViewModel only signals when, and its
        // trigger is reset straight after the profiling call.
        paymentsViewModel.triggerDeviceProfiling.observe(viewLifecycleOwner, Observer { triggered ->
            if (triggered) {
                fraudViewModel.performDeviceProfiling()
                paymentsViewModel.resetProfilingTrigger()
            }
        })
    }

    /**
     * The token is encoded at 500×500, then scaled toward 3000 pixels by createScaledBitmap. The
     * scaled bitmap is cached in the view model so the enlarged QR dialog can reuse it.
     */
    private fun createQRImage(payment: Payment, paymentDescription: String?) {
        val paymentToken = payment.paymentToken
        val nameOnPayment = payment.extendedDetails.name
        val cardNumber = payment.cardNumber
        // The image's content description combines the name on the payment with the card number
        // formatted by FormatUtil.
        val name = resources.getString(
            R.string.taltelin_pay_qrcode_accessibility,
            nameOnPayment,
            FormatUtil.formatNumber(cardNumber)
        )
        val generatedQR =
            QRCodeHelper.generateQRCode(paymentToken, GENERATED_QR_CODE_WIDTH_HEIGHT, GENERATED_QR_CODE_WIDTH_HEIGHT)
        val scaledQR = createScaledBitmap(generatedQR)
        // A null result means every scaling attempt failed. In that case the description view
        // shows an error message instead of a code.
        if (scaledQR != null) {
            paymentsViewModel.qrCode = scaledQR
            requireView().findViewById<ImageView>(R.id.taltelin_pay_qr_image).contentDescription = name
            requireView().findViewById<ImageView>(R.id.taltelin_pay_qr_image).setImageBitmap(scaledQR)
            requireView().findViewById<ConstraintLayout>(R.id.taltelin_pay_qr_image_container).visible()

            if (!paymentDescription.isNullOrBlank()) {
                requireView().findViewById<TextView>(R.id.taltelin_pay_payment_description).text =
                    paymentDescription
                requireView().findViewById<TextView>(R.id.taltelin_pay_payment_description).visibility = View.VISIBLE
            } else {
                requireView().findViewById<TextView>(R.id.taltelin_pay_payment_description).visibility = View.GONE
            }

            // For example, with name "N" and description "D" the announcement is "N. D". With a
            // null or blank description it is just "N".
            val announcement =
                if (paymentDescription.isNullOrBlank()) name else "$name. $paymentDescription"
            AccessibilityUtil.announcementNow(
                activity,
                announcement
            )
        } else {
            requireView().findViewById<TextView>(R.id.taltelin_pay_payment_description).text =
                resources.getString(R.string.taltelin_pay_unable_to_generate_qr)
            requireView().findViewById<TextView>(R.id.taltelin_pay_payment_description).visible()
            AccessibilityUtil.announcementNow(
                activity,
                resources.getString(R.string.taltelin_pay_unable_to_generate_qr)
            )
        }
    }

    /**
     * The same dialog instance is reused until onPause nulls it. onVoiceDialogShown reports each
     * show back to the view model.
     */
    private fun checkForVoiceDialog() {
        if (paymentsViewModel.showVoiceDialog) {
            if (googleVoiceDialogFragment == null) {
                googleVoiceDialogFragment = GoogleVoiceDialogFragment.build()
            }
            googleVoiceDialogFragment?.show(
                parentFragmentManager,
                "GoogleVoiceDialogFragment"
            )

            paymentsViewModel.onVoiceDialogShown()
        }
    }

    private fun registerListeners() {
        findNavController().addOnDestinationChangedListener(destinationChangedListener)

        // Nothing happens if the view model holds no scaled QR bitmap yet. Any existing dialog is
        // removed first so two dialogs do not stack.
        requireView().findViewById<CardView>(R.id.taltelin_pay_qr_image_card).setOnClickListener {
            paymentsViewModel.qrCode?.also {
                val manager = fragmentManager
                if (manager != null) {
                    if (AbstractDialogFragment.doesDialogExist(manager)) {
                        AbstractDialogFragment.removeDialogFromFragment(
                            this@TaltelinPayPaymentFragment
                        )
                    }
                    qrDialogFragment = QRcodeDialogFragment.newInstance(
                        it
                    )
                    qrDialogFragment?.show(
                        manager.beginTransaction(),
                        "dialog"
                    )
                }
            }
        }

        // Yes and no both give haptic feedback and pass the answer to the view model as true or
        // false.
        requireView().findViewById<LinearLayout>(R.id.kp_feedback_container_yes).setOnClickListener { view ->
            vibrate(view)
            paymentsViewModel.onFeedbackInteraction(true)
        }

        requireView().findViewById<LinearLayout>(R.id.kp_feedback_container_no).setOnClickListener { view ->
            vibrate(view)
            paymentsViewModel.onFeedbackInteraction(false)
        }

        // The flag is cleared so pausing for the next destination does not pop back to pin entry.
        // Messaging is redetermined before leaving, and the feedback is sent along with
        // REFERRED_TEXT.
        requireView().findViewById<ConstraintLayout>(R.id.kp_feedback_comment_container).setOnClickListener { view ->
            vibrate(view)
            paymentsViewModel.setOnPauseGoToPin(false)
            paymentsViewModel.determineAdditionalMessaging()
            findNavController().navigate(
                TaltelinPayPaymentFragmentDirections.nextAction(
                    REFERRED_TEXT,
                    paymentsViewModel.feedback
                )
            )
        }
    }

    /**
     * Reacts to navigation while the view exists. A help destination notifies the view model, and
     * a settings destination clears the pin redirect.
     */
    @Suppress("NestedBlockDepth")
    private val destinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.action_help_dest -> {
                    paymentsViewModel.onNavigateToTaltelinPayHelp()
                }
                R.id.action_setting_dest -> {
                    /**
                     * The pin entry redirect is cleared so opening settings does not
                     * pop back to the pin entry screen when this fragment pauses.
                     */
                    paymentsViewModel.setOnPauseGoToPin(false)
                }
                else -> {
                    // do nothing
                }
            }
        }

    /**
     * Must run while the view's NavController is still reachable, which holds in onDestroyView.
     */
    private fun unregisterListeners() {
        findNavController().removeOnDestinationChangedListener(destinationChangedListener)
    }

    /**
     * View model data is cleared on every pause, whether or not the user is then sent to pin
     * entry.
     */
    private fun onPauseClearDataAndNavigate() {
        // Clears out the view model data
        paymentsViewModel.clearDataWhenExitPaymentScreen()
        if (paymentsViewModel.onPauseGoToPinEntry) {
            popToPinEntry()
        }
    }

    /**
     * The flag is set back to true and the view state is reset, so the next visit starts from a
     * fresh Loading or Content state.
     */
    private fun popToPinEntry() {
        paymentsViewModel.setOnPauseGoToPin(true)
        paymentsViewModel.resetPaymentSelectionViewState()
        // This is where the user will land when navigating back from payments screen
        if (!findNavController().popBackStack(R.id.taltelin_pay_pin_entry_destination, false)) {
            findNavController().currentDestination?.let { destination ->
                if (destination.id != R.id.taltelin_pay_pin_entry_destination) {
                    // Get out of Taltelin Pay Fragment so user can't hit back
                    findNavController().popBackStack(R.id.taltelin_pay_nav_graph, false)
                    // Popping to the graph root first means back from the new pin entry screen
                    // cannot return to this QR screen.
                    findNavController().navigate(R.id.taltelin_pay_pin_entry_destination)
                }
            }
        }
    }

    /*
       The payment selection sheet is hosted in this fragment's child fragment manager.
    */

    private fun getPaymentSelectionSheetFragment(): PaymentSelectionSheetFragment {
        // Reuses the sheet already attached under PAYMENT_SHEET_TAG, or builds a new one when none
        // is found.
        return childFragmentManager.findFragmentByTag(
            PAYMENT_SHEET_TAG
        ) as? PaymentSelectionSheetFragment ?: PaymentSelectionSheetFragment.build()
    }

    private fun addPaymentSelectionSheetFragment() {
        removePaymentSelectionSheetFragmentIfExist()

        // commitAllowingStateLoss lets the add go through even after state has been saved. The
        // cost is that the transaction is not kept in saved state.
        childFragmentManager.beginTransaction()
            .add(R.id.payment_fragment_ui, getPaymentSelectionSheetFragment(), PAYMENT_SHEET_TAG)
            .commitAllowingStateLoss()
    }

    private fun removePaymentSelectionSheetFragmentIfExist() {
        // Safe to call when no sheet is attached, since nothing is committed in that case.
        val existingSheetFrag = childFragmentManager.findFragmentByTag(PAYMENT_SHEET_TAG)
        existingSheetFrag?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The card is made visible before the animation starts. The grow_from_top animation uses the
     * platform's long animation time and begins after ANIMATION_START_OFFSET of 200 ms.
     */
    private fun showMessagingContainer() {
        requireView().findViewById<CardView>(R.id.kp_messaging_container).visible()
        val animation: Animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.grow_from_top).apply {
            duration = resources.getInteger(android.R.integer.config_longAnimTime).toLong()
            startOffset = ANIMATION_START_OFFSET
        }
        requireView().findViewById<CardView>(R.id.kp_messaging_container).startAnimation(animation)
    }

    private fun adjustQRscreenHeight(height: Int) {
        val scrollView = requireView().findViewById<ScrollView>(R.id.taltelin_pay_qr_container)
        val params: ViewGroup.LayoutParams = scrollView.layoutParams
        // The new height is the current measured height minus the sheet height. For example, 1800
        // minus 600 gives 1200.
        params.height = scrollView.measuredHeight - height
        scrollView.layoutParams = params
    }

    /**
     * Hides the QR image but keeps the QR section visible, so the description view can explain why
     * no code is shown.
     */
    private fun adjustQRVisibility(payment: Payment) {
        requireView().findViewById<ConstraintLayout>(R.id.taltelin_pay_qr_image_container).gone()
        requireView().findViewById<LinearLayout>(R.id.taltelin_pay_qr).visible()

        // Expiry is checked before the billing address, so an expired card with no billing address
        // shows the expired message.
        if (payment.isExpired()) {
            requireView().findViewById<TextView>(R.id.taltelin_pay_payment_description).text =
                resources.getString(R.string.taltelin_pay_card_expired)
            AccessibilityUtil.announcementNow(
                activity,
                resources.getString(
                    R.string.taltelin_pay_expired_card_accessibility,
                    payment.extendedDetails.name,
                    FormatUtil.formatNumber(payment.cardNumber)
                )
            )
        } else if (payment.billingAddress == null) {
            requireView().findViewById<TextView>(R.id.taltelin_pay_payment_description).text =
                resources.getString(R.string.taltelin_pay_missing_billing_address)
            AccessibilityUtil.announcementNow(
                activity,
                resources.getString(
                    R.string.taltelin_pay_billing_address_accessibility,
                    payment.extendedDetails.name,
                    FormatUtil.formatNumber(payment.cardNumber)
                )
            )
        } else {
            requireView().findViewById<TextView>(R.id.taltelin_pay_payment_description).invisible()
        }
    }

    /**
     * The starting state before any view state arrives: loading, QR and empty views are all gone.
     */
    private fun hideAll() {
        requireView().findViewById<LinearLayout>(R.id.taltelin_pay_payment_loading).gone()
        requireView().findViewById<LinearLayout>(R.id.taltelin_pay_qr).gone()
        requireView().findViewById<LinearLayout>(R.id.taltelin_pay_no_payments).gone()
    }

    /**
     * The first attempt uses QR_CODE_IMAGE_SIZE of 3000. After a failure the size is divided by
     * 10, so with two attempts the second try is 300 by 300.
     */
    private fun createScaledBitmap(bmp: Bitmap): Bitmap? {
        var scaledBmp: Bitmap? = null

        /*
        creating the scaled Bitmap can throw; retry with a smaller size
        */
        var size = QR_CODE_IMAGE_SIZE
        for (i in 0 until QR_CODE_SCALE_ATTEMPTS) {
            try {
                // Passing false for the filter turns off bilinear filtering, so the enlarged QR
                // modules keep hard edges.
                scaledBmp = Bitmap.createScaledBitmap(bmp, size, size, false)
                break
            } catch (t: Throwable) {
                val exceptionMessage = "Attempt ${i + 1} of $QR_CODE_SCALE_ATTEMPTS to createScaledBitmap"
                val exception = Exception(exceptionMessage, t)
                taltelinContext.getComponent(CrashlyticsConfigComponent::class.java).logException(exception)
                Log.e(FRAGMENT_TAG, exceptionMessage, exception)
                size /= 10
            }
        }

        // When every attempt fails, one more exception is logged and null is returned.
        // createQRImage then shows its error text.
        if (scaledBmp == null) {
            val exceptionString = "Unable to create scaled bitmap"
            val exception = ApplicationException(exceptionString)
            taltelinContext.getComponent(CrashlyticsConfigComponent::class.java).logException(exception)
            Log.e(FRAGMENT_TAG, exceptionString, exception)
        }
        return scaledBmp
    }

    /**
     * VIRTUAL_KEY gives the same haptic feedback as a key press.
     */
    private fun vibrate(v: View) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    /**
     * An inner class, so it can reach paymentsViewModel and requireActivity. Only the neutral
     * response acts: it removes the dialog, clears the pin redirect, then finishes the activity.
     */
    private inner class CheckoutAlertDialogListener internal constructor(
        private val taltelinPayPaymentFragment: TaltelinPayPaymentFragment
    ) : CheckoutAlertDialog.CheckoutAlertDialogResponse {
        override fun onPositiveResponseDetected(dialogPosition: Int) {
            // no action
        }

        override fun onNegativeResponseDetected(dialogPosition: Int) {
            // no action
        }

        override fun onNeutralResponseDetected(dialogPosition: Int) {
            CheckoutAlertDialog.removeDialogFromFragment(taltelinPayPaymentFragment)
            paymentsViewModel.setOnPauseGoToPin(false)
            requireActivity().finish()
        }
    }

    companion object {
        val FRAGMENT_TAG: String = TaltelinPayPaymentFragment::class.java.simpleName
        /**
         * The size the QR code is first generated at, before it is scaled up to
         * QR_CODE_IMAGE_SIZE.
         */
        private const val GENERATED_QR_CODE_WIDTH_HEIGHT = 500
        private const val QR_CODE_IMAGE_SIZE = 3000
        /**
         * Bounds the retry loop in createScaledBitmap. Each retry divides the target size by 10.
         */
        private const val QR_CODE_SCALE_ATTEMPTS = 2
        private const val MAX_BRIGHTNESS = 1f
        private const val REFERRED_TEXT = "TaltelinPay"
        private const val PAYMENT_SHEET_TAG = "payment_sheet"
        private const val ANIMATION_START_OFFSET = 200L
    }
}
