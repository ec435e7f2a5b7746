/*
 * A checkout dialog that captures a six-digit verification code to link a third-party account, or
 * that opens straight on a success screen when built with the flag set. onCreate reads the flag
 * from the arguments. onViewCreated picks the first screen, subscribes handleState to the view
 * model's state LiveData and wires the click listeners. Verify and resend disable the verify
 * button and hand the work to the view model; the states that come back toggle loading, show
 * status text, re-enable the button and announce changes to spoken-feedback users. The host must
 * call attachListener to learn when the dialog closes, and onResume fills in a numeric code copied
 * to the clipboard.
 */
package com.taltelin.mobile.checkout.ui.ordermethod

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.accessibility.AccessibilityEventCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.alimuzaffar.lib.pin.PinEntryEditText
import com.taltelin.design.extensions.resolveColorAttribute
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.checkout.ui.ordermethod.ThirdPartyAuthorizationCaptureViewModel.STATE
import com.taltelin.mobile.ui.dialog.AbstractDialogFragment
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.ui.util.GUIUtil
import javax.inject.Inject

/**
 * Dialog where the user can enter the authorization code from third party
 */
class ThirdPartyAuthorizationCaptureFragment : AbstractDialogFragment() {
    
    /**
     * This is field-injected and must be set before the OK button is tapped or an INVALID_CODE
     * state is handled, because both send analytics.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * viewModels uses this factory to create the view model lazily on first access, which happens
     * in onCreate.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    private val viewModel: ThirdPartyAuthorizationCaptureViewModel
        by viewModels { viewModelFactory }

    /**
     * Only pasteCopiedCode reads this, and it does nothing while the value is null.
     */
    private var clipboard: ClipboardManager? = null
    companion object {
        const val SHOW_SUCCESS_SCREEN = "SHOW_SUCCESS_SCREEN"
        /**
         * Pasted clipboard text needs exactly this many characters and must parse as an Int. For
         * example, "123456" is pasted, while "12345" and "12a456" are ignored.
         */
        const val INSTACART_CODE_LENGTH = 6

        /**
         * Puts the flag in the arguments Bundle so it survives fragment recreation; onCreate
         * copies it back into showSuccess.
         */
        fun build(showSuccess: Boolean) = ThirdPartyAuthorizationCaptureFragment().apply {
            arguments = Bundle().apply {
                putBoolean(SHOW_SUCCESS_SCREEN, showSuccess)
            }
        }
    }

    /**
     * The host implements this and registers it through attachListener. Each method fires just
     * before dismiss: onCloseButtonDismiss from the close button, onSuccessScreenDismiss from the
     * success screen's OK button.
     */
    interface ThirdPartyAuthorizationsCallback {
        fun onCloseButtonDismiss()
        fun onSuccessScreenDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_third_party_authorization_dialog,
            container,
            false
        )
    }

    /**
     * Boolean value determines whether success screen is shown or not
     */
    internal var showSuccess: Boolean = false
    /**
     * Set in onCreate; readAccessibilityEvent sends announcements through it.
     */
    private lateinit var accessibilityManager: AccessibilityManager
    /**
     * Captured once in onCreate, so turning spoken feedback on or off while the dialog is open
     * changes nothing. It decides whether the pin box stays visible during loading and whether
     * announcements are sent.
     */
    private var isAccessibilityActuallyEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside touches cannot dismiss the dialog, so it leaves only through
        // the close or OK buttons, which notify the callback.
        isCancelable = false
        accessibilityManager =
            requireActivity().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // The first access to viewModel creates it here, so viewModelFactory must already be
        // injected by this point.
        viewModel.firePageView()
        // If the arguments or the key are missing, the dialog starts on the code-entry screen.
        showSuccess = arguments?.getBoolean(SHOW_SUCCESS_SCREEN, false) ?: false
        clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        isAccessibilityActuallyEnabled = AccessibilityUtil.isSpokenFeedbackAccessibilityModeEnabled(
            activity
        )
    }

    /**
     * Wires every interactive view by looking it up through requireView, so it must run after the
     * view exists. It is called at the end of onViewCreated.
     */
    private fun setupClickListeners() {
        requireView().findViewById<ImageButton>(R.id.verify_close_button).setOnClickListener {
            callbackListener?.onCloseButtonDismiss()
            dismiss()
        }

        requireView().findViewById<Button>(R.id.instacart_ok_button).setOnClickListener {
            // Analytics are sent before the host is notified and the dialog is dismissed.
            analyticsManager.sendScenarioAnalytics(InstacartAcceptAndContinueScenarioProvider(this).invoke())
            callbackListener?.onSuccessScreenDismiss()
            dismiss()
        }

        requireView().findViewById<Button>(R.id.instacart_verify_account_button).setOnClickListener {
            onVerificationCode()
        }

        // Filling every box only hides the keyboard; verification still waits for the verify
        // button.
        requireView().findViewById<PinEntryEditText>(R.id.pin_entry_edit_text)
            .setOnPinEnteredListener {
                GUIUtil.hideSoftKeyboard(
                    requireView().findViewById<PinEntryEditText>(R.id.pin_entry_edit_text)
                )
            }

        requireView().findViewById<Button>(R.id.instacart_resend_code_button).setOnClickListener {
            resendClicked()
        }

        // A null email from the view model is shown as empty text.
        requireView().findViewById<TextView>(R.id.user_verification_address).text =
            viewModel.profileEmailAddress() ?: ""

        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        requireView().findViewById<TextView>(R.id.instacart_verify_account_help).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:15555550100")
            }
            startActivity(intent)
        }
    }

    /**
     * Stays null unless attachListener is called; in that case close and OK dismiss without
     * telling anyone.
     */
    private var callbackListener: ThirdPartyAuthorizationsCallback? = null
    fun attachListener(listener: ThirdPartyAuthorizationsCallback) {
        callbackListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view's lifetime, so the
        // requireView calls in handleState run only while the view exists.
        viewModel.getStateLiveData().observe(viewLifecycleOwner, ::handleState)
        // Makes phone numbers in the help text into links; the click listener set later in
        // setupClickListeners also handles taps on this view.
        Linkify.addLinks(
            requireView().findViewById<TextView>(R.id.instacart_verify_account_help),
            Linkify.PHONE_NUMBERS
        )
        // Colours the links with the theme's inkAction attribute, resolved from the text view's
        // own context.
        requireView().findViewById<TextView>(R.id.instacart_verify_account_help)
            .setLinkTextColor(resolveColorAttribute(
                context = requireView().findViewById<TextView>(R.id.instacart_verify_account_help).context,
                com.taltelin.mobile.checkout.R.attr.inkAction
        ))
        // The argument flag decides whether the first screen is the success screen or code entry.
        if (showSuccess) {
            showSuccessScreen()
        } else {
            showVerifyCodeScreen()
        }

        setupClickListeners()
    }

    /**
     * Runs each time the dialog returns to the foreground, so a code copied in another app is
     * picked up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        pasteCopiedCode()
    }

    private fun pasteCopiedCode() {
        val pinEntryView = requireView().findViewById<PinEntryEditText>(R.id.pin_entry_edit_text)
        // Fills the box only while the code screen is visible and the box is empty, so anything
        // typed is never overwritten.
        if (requireView().findViewById<Group>(R.id.code_verification_screen).visibility == View.VISIBLE && pinEntryView.text.isNullOrBlank()) {
            clipboard?.let { clipboardManager ->
                if (clipboardManager.primaryClipDescription != null) {
                    // Only plain-text clips are considered.
                    if (clipboardManager.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true) {
                        // Only the first clip item is read. A null text becomes the four-character
                        // string "null" through toString, which then fails the length check.
                        val text: CharSequence? = clipboardManager.primaryClip?.getItemAt(0)?.text
                        text.toString().let {
                            if (it.length == INSTACART_CODE_LENGTH && it.toIntOrNull() != null) {
                                pinEntryView.setText(it)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Turns each view model state into view changes. Every error branch, and the resend branch,
     * re-enables the verify button that verify and resend disabled.
     */
    private fun handleState(it: STATE) {
        when (it) {
            // For these four states showError hides loading, shows the message and clears the box
            // before the button is re-enabled.
            STATE.EMPTY_CODE, STATE.INVALID_CODE, STATE.NETWORK_ERROR, STATE.SERVICE_ERROR -> {
                showError(it)
                requireView().findViewById<Button>(R.id.instacart_verify_account_button).isEnabled =
                    true
            }
            // A successful resend hides the progress bar, re-enables the button and shows the
            // code-sent message in the default colour.
            STATE.RESEND_SUCCESS -> {
                hideLoading()
                requireView().findViewById<Button>(R.id.instacart_verify_account_button).isEnabled =
                    true
                showNewCodeSentMessage()
            }
            // LOADING leaves the verify button disabled until a later state arrives.
            STATE.LOADING -> {
                showLoading()
            }
            // Once a token is found, the code-entry group is replaced by the success screen, whose
            // OK button ends the flow.
            STATE.TOKEN_FOUND -> {
                hideLoading()
                showSuccessScreen()
            }
        }
    }

    /**
     * Hides the code-entry group if it is showing, then shows the success group. It is used at
     * startup when the flag is set and on TOKEN_FOUND.
     */
    private fun showSuccessScreen() {
        if (requireView().findViewById<Group>(R.id.code_verification_screen).visibility == View.VISIBLE) {
            requireView().findViewById<Group>(R.id.code_verification_screen).animate().alpha(0.0f)
                .setDuration(500L)
            requireView().findViewById<Group>(R.id.code_verification_screen).visibility = View.GONE
        }
        requireView().findViewById<Group>(R.id.instacart_success_screen).animate().alpha(1.0f)
            .setDuration(1000L)
        requireView().findViewById<Group>(R.id.instacart_success_screen).visibility = View.VISIBLE
    }

    private fun showVerifyCodeScreen() {
        requireView().findViewById<Group>(R.id.code_verification_screen).animate().alpha(1.0f)
            .setDuration(1000L)
        requireView().findViewById<Group>(R.id.code_verification_screen).visibility = View.VISIBLE
    }

    /**
     * The verify button stays disabled until RESEND_SUCCESS or an error state re-enables it.
     */
    private fun resendClicked() {
        requireView().findViewById<Button>(R.id.instacart_verify_account_button).isEnabled = false
        viewModel.resendNewVerificationCode()
        // Analytics are fired right after the resend request, without waiting for its result.
        viewModel.fireSendEmailAnalytics()
    }

    /**
     * Sends whatever the pin box holds, even if it is empty; the outcome comes back through
     * handleState.
     */
    private fun onVerificationCode() {
        requireView().findViewById<Button>(R.id.instacart_verify_account_button).isEnabled = false
        viewModel.verifyCode(requireView().findViewById<PinEntryEditText>(R.id.pin_entry_edit_text).text.toString())
    }

    /**
     * The pin box is hidden only when spoken feedback is off; with it on, the box stays in place
     * while the progress bar shows.
     */
    private fun showLoading() {
        if (!isAccessibilityActuallyEnabled) {
            requireView().findViewById<PinEntryEditText>(R.id.pin_entry_edit_text).visibility =
                View.GONE
        }
        requireView().findViewById<TextView>(R.id.verify_code_status).visibility = View.GONE
        requireView().findViewById<ProgressBar>(R.id.loading_progress_bar).visibility = View.VISIBLE
    }

    /**
     * Resets the view to code entry: the progress bar and status text are hidden and the pin box
     * is shown. Callers that show a message set the status text visible afterwards.
     */
    private fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.loading_progress_bar).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.verify_code_status).visibility = View.GONE
        requireView().findViewById<PinEntryEditText>(R.id.pin_entry_edit_text).visibility = View.VISIBLE
    }

    /**
     * Maps an error state to a visible message and a spoken message. Only INVALID_CODE sends
     * analytics, using its visible message as the error description. handleState passes in only
     * the four states handled here.
     */
    private fun showError(state: STATE) {
        // reset the view
        hideLoading()
        requireView().findViewById<Button>(R.id.instacart_verify_account_button).isEnabled = true
        // Each branch assigns both values exactly once, and the else branch throws, so both are
        // always set before they are used.
        val errorMessage: String?
        val accessibilityMessage: String

        when (state) {
            STATE.INVALID_CODE -> {
                errorMessage = getString(R.string.invalid_authorization_code)
                accessibilityMessage = getString(R.string.invalid_authorization_code_accessibility)
                analyticsManager.sendScenarioAnalytics(
                    CustomerFacingServiceErrorScenario(
                        component = ComponentName.InstacartAccount,
                        pageName = AnalyticsPageName.Checkout.InstacartAccount,
                        errors = listOf(
                            ErrorObject.CustomerFacingError(
                                category = AnalyticsObject.ErrorCategory.Checkout,
                                description = errorMessage,
                                endpoint = "/mobileinstacart/api/v1/param/account/confirmation/verify",
                                responseCode = null
                            )
                        )
                    )
                )
            }
            STATE.EMPTY_CODE -> {
                errorMessage = getString(R.string.intacart_please_enter_verification_code)
                accessibilityMessage = errorMessage
            }
            STATE.NETWORK_ERROR -> {
                errorMessage = getString(R.string.instacart_network_error_body)
                accessibilityMessage = errorMessage
            }
            STATE.SERVICE_ERROR -> {
                errorMessage = getString(R.string.instacart_service_error)
                accessibilityMessage = errorMessage
            }
            else -> {
                throw IllegalArgumentException("State ==> $state is not identified")
            }
        }
        // The error is announced before the status text is shown and the box is cleared.
        readAccessibilityEvent(accessibilityMessage)
        with(requireView().findViewById<TextView>(R.id.verify_code_status)) {
            setTextColor(resolveColorAttribute(context, com.taltelin.mobile.checkout.R.attr.inkNegative))
            text = errorMessage
            visibility = View.VISIBLE
        }

        // Clears the entered code so the retry starts empty; a second announcement tells
        // screen-reader users that the box was cleared.
        requireView().findViewById<PinEntryEditText>(R.id.pin_entry_edit_text).setText(null)
        val codeBoxClearedDescription = getString(R.string.code_box_cleared)
        readAccessibilityEvent(codeBoxClearedDescription)
    }

    /**
     * Uses the default ink colour instead of the error colour, so this status reads as information
     * rather than failure.
     */
    private fun showNewCodeSentMessage() {

        with(requireView().findViewById<TextView>(R.id.verify_code_status)) {
            text = getString(R.string.code_sent_body)
            setTextColor(resolveColorAttribute(context, com.taltelin.mobile.checkout.R.attr.inkDefault))
            visibility = View.VISIBLE
        }
        requireView().findViewById<PinEntryEditText>(R.id.pin_entry_edit_text).setText(null)
        readAccessibilityEvent(getString(R.string.code_sent_body))
        readAccessibilityEvent(getString(R.string.code_box_cleared))
    }

    /**
     * Sends a TYPE_ANNOUNCEMENT event only when spoken feedback was found in onCreate; otherwise
     * it does nothing. The event's source is set to the fragment's root view when that view
     * exists.
     */
    private fun readAccessibilityEvent(adaString: String) {
        if (isAccessibilityActuallyEnabled) {
            val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
            event.text.add(adaString)
            event.isEnabled = true
            event.className = ThirdPartyAuthorizationCaptureFragment::class.java.name
            event.packageName = requireActivity().packageName
            view?.also {
                AccessibilityEventCompat.asRecord(event).setSource(it)
            }
            accessibilityManager.sendAccessibilityEvent(event)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
