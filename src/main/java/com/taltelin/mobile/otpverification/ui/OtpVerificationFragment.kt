/*
 * Runs a phone-number check in which six one-character fields collect a one-time code, either
 * typed or filled in from an SMS the user agrees to share. The joined code goes to the
 * activity-scoped OtpVerificationViewModel through validateSms. A successful check leads to
 * updateVerifiedMobileAndHomePhone, and a successful save then calls the OtpVerificationCallback
 * set by the host. The view model drives toasts, a progress dialog and a resend alert through
 * LiveData observed for the view's lifecycle. Hosts should build the fragment with
 * buildOtpVerificationFragment so the number is in its arguments, and call setCallback before a
 * save result can arrive.
 */
package com.taltelin.mobile.otpverification.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.util.EditTextTag
import com.taltelin.mobile.accounts.service.AccountsServiceManager
import com.taltelin.mobile.otpverification.action.OtpVerificationCallback
import com.taltelin.mobile.otpverification.databinding.LayoutSmsCodeValidateBinding
import com.taltelin.mobile.otpverification.util.SMSVerificationReceiver
import com.taltelin.mobile.ui.R
import com.taltelin.mobile.ui.ValidateSMSKeyEvent
import com.taltelin.mobile.ui.ValidateSMSTextWatcher
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.ui.util.ListenerUtils
import com.taltelin.mobile.user.service.UserService
import javax.inject.Inject

/**
 * A Fragment that shows sms sent code and allows user to enter code or request code.
 */
class OtpVerificationFragment :
    ViewBindingFragment<LayoutSmsCodeValidateBinding>(LayoutSmsCodeValidateBinding::inflate),
    SMSVerificationReceiver.OTPReceiveListener {

    /* The current phone number. */
    private lateinit var mobilePhoneNumber: String

    /* Dialog used to show loading display. */
    private var progressDialog: ProgressDialogFragment? = null

    /**
     * Must be injected before viewModel is first read, which happens in onViewCreated, because the
     * delegate below builds the view model through this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the activity, so the same instance and its LiveData are shared with other
     * fragments of that activity and outlive this fragment's view.
     */
    private val viewModel: OtpVerificationViewModel by activityViewModels { viewModelFactory }

    private lateinit var validateSmsCallback: OtpVerificationCallback

    companion object {
        private const val ARG_PHONE_NUMBER = "arg_phone_number"
        /**
         * Intent extra key under which the consent result carries the full SMS text read in
         * onActivityResult.
         */
        private const val EXTRA_SMS_MESSAGE: String = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"

        /* SMS is sent from this number */
        private const val SMS_SENT_FROM_NUMBER = "53744"

        /* Request code for the SMS user consent activity */
        private const val SMS_CONSENT_REQUEST = 2

        const val FRAGMENT_TAG = "ValidateSMSCodeFragment"

        /**
         * Keeping the number in the arguments Bundle lets the framework restore it when the
         * fragment is recreated; onViewCreated reads it back under ARG_PHONE_NUMBER.
         */
        fun buildOtpVerificationFragment(phoneNumber: String): OtpVerificationFragment {
            return OtpVerificationFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PHONE_NUMBER, phoneNumber)
                }
            }
        }
    }

    /**
     * Sets the on complete action for the OTP verification fragment
     */
    fun setCallback(callback: OtpVerificationCallback) {
        // Needed before the view model reports a successful account update, since the observer
        // reads this lateinit field and would throw if it were still unset.
        this.validateSmsCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lazy block first runs when addObserver reads the receiver just below, so consent is
        // requested once per view creation. The receiver gets this fragment as its listener, and
        // it hands the consent intent back through onOTPReceived.
        val smsVerificationReceiver by lazy {
            SMSVerificationReceiver().apply {
                setContext(requireContext())
                setOTPListener(this@OtpVerificationFragment)

                // Starts the SMS user consent flow for messages from the sender number.
                SmsRetriever.getClient(requireContext())
                    .startSmsUserConsent(SMS_SENT_FROM_NUMBER)
            }
        }

        // Add lifecycle observer to start listening for SMS auto retrieval
        viewLifecycleOwner.lifecycle.addObserver(smsVerificationReceiver)

        // A missing argument becomes an empty string, which makes the resend click and onNext skip
        // any request to the view model.
        mobilePhoneNumber = arguments?.getString(ARG_PHONE_NUMBER) ?: ""
        // Listeners and watchers are attached before the observers, so the views are wired up by
        // the time a stored LiveData value is delivered.
        setClickListeners()
        updateCodeValidationState()
        observerAll()
    }

    /**
     * Sets click listener for the request new code button.
     */
    private fun setClickListeners() {
        // The button starts enabled on each view creation. Only the code-limit-exceeded toast
        // disables it.
        binding.requestNewCodeButton.enable()
        ListenerUtils.setSafeOnClickListener(binding.requestNewCodeButton) {
            // With an empty number the click does nothing and shows no message.
            if (mobilePhoneNumber.isNotEmpty()) viewModel.sendSms(mobilePhoneNumber)
        }
    }

    private fun observerAll() {
        with(viewModel) {
            updateAccountResultLiveData.observe(viewLifecycleOwner) { result ->
                when (result) {
                    // Any result other than Success, including an unexpected one, offers a resend
                    // through the alert dialog.
                    AccountsServiceManager.UpdateAccountResult.Success -> validateSmsCallback.onOtpVerificationSuccess()
                    else -> buildAlertDialog().show()
                }
            }

            // The limit case is recognised by comparing the message text with the localised
            // resource string, so the view model has to send exactly that string.
            toastEventLiveData.observe(viewLifecycleOwner) { result ->
                val toastData = result
                // check error message
                if (toastData.message == getString(R.string.sms_code_limit_exceed_error)) {
                    // disable the request new code button and drop its focus
                    binding.requestNewCodeButton.disable()
                    binding.requestNewCodeButton.clearFocus()
                }
                showToastMessage(toastData.toastState, toastData.message, toastData.title)
            }

            progressDialogEventLiveData.observe(viewLifecycleOwner) { event ->
                when (val message = event) {
                    // Both null and an empty string mean "no progress". Any other string becomes
                    // the dialog text.
                    null -> this@OtpVerificationFragment.hideProgressDialog()
                    "" -> this@OtpVerificationFragment.hideProgressDialog()
                    else -> this@OtpVerificationFragment.showProgressDialog(message)
                }
            }

            // Validation is the first of two steps. Success starts the account update, whose
            // outcome comes back through updateAccountResultLiveData. Failure shows an error
            // toast, and any other result is ignored.
            codeValidationResultLiveData.observe(viewLifecycleOwner) { result ->
                when (result) {
                    is UserService.CodeValidationResult.Success ->
                        viewModel.updateVerifiedMobileAndHomePhone(mobilePhoneNumber)

                    is UserService.CodeValidationResult.Failure ->
                        showToastMessage(ToastState.ERROR, getString(R.string.error_enter_valid_code))
                    else -> Unit
                }
            }
        }
    }

    /**
     * Updates the code validation state.
     */
    private fun updateCodeValidationState() {
        // Each watcher gets its neighbour fields: the previous one as smsField1 and the next one
        // as smsField2. The first field has no previous one and the sixth has no next one.
        binding.smsField1.addTextChangedListener(ValidateSMSTextWatcher(smsField2 = binding.smsField2))
        binding.smsField2.addTextChangedListener(ValidateSMSTextWatcher(smsField1 = binding.smsField1,
                smsField2 = binding.smsField3))
        binding.smsField3.addTextChangedListener(ValidateSMSTextWatcher(smsField1 = binding.smsField2,
                smsField2 = binding.smsField4))
        binding.smsField4.addTextChangedListener(ValidateSMSTextWatcher(smsField1 = binding.smsField3,
                smsField2 = binding.smsField5))
        binding.smsField5.addTextChangedListener(ValidateSMSTextWatcher(smsField1 = binding.smsField4,
                smsField2 = binding.smsField6))
        // Only the last field's watcher carries a callback, and that callback may submit the code.
        val watcher = ValidateSMSTextWatcher(smsField1 = binding.smsField5)
        watcher.setCallback(object : ValidateSMSTextWatcher.PerformActionCallback {
            override fun performAction() {
                // Submits only when the six trimmed texts join to exactly six characters. For
                // example, "1","2","3","4","5","" gives five and does nothing, while typing "6" in
                // the last field gives "123456" and calls onNext.
                if (("${binding.smsField1.text.trim()}${binding.smsField2.text.trim()}" +
                    "${binding.smsField3.text.trim()}" +
                    "${binding.smsField4.text.trim()}${binding.smsField5.text.trim()}" +
                    "${binding.smsField6.text.trim()}").length == 6
                ) {
                    // Clear the focus from the current text field.
                    binding.smsField6.clearFocus()
                    // Call performAction to validate field entries.
                    onNext()
                }
            }
        })
        binding.smsField6.addTextChangedListener(watcher)
        /* Add OnEditorAction Listener.
        Capture the keyboard's send action, and invoke Next event for Validate SMS view. */
        binding.smsField6.imeOptions = EditorInfo.IME_ACTION_SEND
        // The keyboard's send action calls onNext even with an incomplete code, which then shows
        // the empty-input toast.
        binding.smsField6.setOnEditorActionListener(onEditorActionListener)
        // Each field wraps an inner TextInputEditText found by its GENERIC_INPUT tag, and that
        // inner view gets centred text with no padding. The first field gets no key listener
        // because no field comes before it.
        binding.smsField1.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).textAlignment = View.TEXT_ALIGNMENT_CENTER
        binding.smsField1.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).setPadding(0, 0, 0, 0)
        binding.smsField2.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).setPadding(0, 0, 0, 0)
        binding.smsField2.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).textAlignment = View.TEXT_ALIGNMENT_CENTER
        // Each key listener from the second field on gets the previous field and its own field.
        binding.smsField2.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).setOnKeyListener(
            ValidateSMSKeyEvent(
                binding.smsField1,
                binding.smsField2
            )
        )
        binding.smsField3.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).setPadding(0, 0, 0, 0)
        binding.smsField3.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).textAlignment = View.TEXT_ALIGNMENT_CENTER
        binding.smsField3.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).setOnKeyListener(
            ValidateSMSKeyEvent(
                binding.smsField2,
                binding.smsField3
            )
        )
        binding.smsField4.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).setPadding(0, 0, 0, 0)
        binding.smsField4.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).textAlignment = View.TEXT_ALIGNMENT_CENTER
        binding.smsField4.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).setOnKeyListener(
            ValidateSMSKeyEvent(
                binding.smsField3,
                binding.smsField4
            )
        )
        binding.smsField5.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).setPadding(0, 0, 0, 0)
        binding.smsField5.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).textAlignment = View.TEXT_ALIGNMENT_CENTER
        binding.smsField5.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).setOnKeyListener(
            ValidateSMSKeyEvent(
                binding.smsField4,
                binding.smsField5
            )
        )
        binding.smsField6.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).setPadding(0, 0, 0, 0)
        binding.smsField6.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).textAlignment = View.TEXT_ALIGNMENT_CENTER
        binding.smsField6.findViewWithTag<TextInputEditText>(EditTextTag.GENERIC_INPUT).setOnKeyListener(
            ValidateSMSKeyEvent(
                binding.smsField5,
                binding.smsField6
            )
        )
    }

    /**
     * A property initialiser, so it already exists when updateCodeValidationState attaches it.
     * Returning true marks the send action as handled.
     */
    private val onEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onNext()
            true
        } else {
            false
        }
    }

    /**
     * OnNext handler for the code validation view.
     */
    private fun onNext() {
        // Surrounding whitespace is trimmed from every field before joining, so a field holding
        // only a space counts as empty.
        val smsValue = "${binding.smsField1.text.trim()}${binding.smsField2.text.trim()}" +
            "${binding.smsField3.text.trim()}${binding.smsField4.text.trim()}" +
            "${binding.smsField5.text.trim()}${binding.smsField6.text.trim()}"
        if (mobilePhoneNumber.isNotEmpty() && smsValue.length == 6) {
            viewModel.validateSms(mobilePhoneNumber, smsValue)
        } else {
            // The same toast covers both a missing phone number and a code that is not six
            // characters long.
            showToastMessage(ToastState.ERROR, getString(R.string.error_empty_input))
        }
    }

    /**
     * Gets the one time code from the message
     */
    private fun parseOneTimeCode(message: String): String? {
        // The expected marker is the view model's banner text, then ": ", then the localised
        // prefix string. A message without that exact marker yields null.
        val verbiageMessage = "${viewModel.getBannerDisplayText()}: " +
            getString(com.taltelin.mobile.ui.R.string.sms_code_message_prefix)
        return if (message.contains(verbiageMessage)) {
            // The code is the first six characters after the prefix length, once trimmed. For a
            // message of the prefix followed by " 123456 more", trimming leaves "123456 more" and
            // the result is "123456". The cut starts after the first occurrence of the prefix, and
            // fewer than six characters there give null.
            message.substringAfter(verbiageMessage).trim().take(6).takeIf { it.length == 6 }
        } else null
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Other request codes, a cancelled consent or missing data are ignored without any
        // message.
        if (requestCode == SMS_CONSENT_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            // Get SMS message content
            val message = data.getStringExtra(EXTRA_SMS_MESSAGE) ?: return
            // Extract one-time code from the message and complete verification
            val oneTimeCode = parseOneTimeCode(message) ?: return
            // parseOneTimeCode returns only six-character codes, so each index 0 to 5 fills
            // exactly one field. Setting the text also fires that field's watcher.
            for (i in oneTimeCode.indices) {
                when (i) {
                    0 -> binding.smsField1.setText(oneTimeCode[i].toString())
                    1 -> binding.smsField2.setText(oneTimeCode[i].toString())
                    2 -> binding.smsField3.setText(oneTimeCode[i].toString())
                    3 -> binding.smsField4.setText(oneTimeCode[i].toString())
                    4 -> binding.smsField5.setText(oneTimeCode[i].toString())
                    5 -> binding.smsField6.setText(oneTimeCode[i].toString())
                }
            }
            // Focus is cleared from the last field before the filled-in code is submitted, just as
            // in the typed path.
            binding.smsField6.clearFocus()
            onNext()
        }
    }

    override fun onOTPReceived(intent: Intent?) {
        if (null != intent) {
            // Launched with SMS_CONSENT_REQUEST so the user's answer comes back to
            // onActivityResult under that code. A null intent is ignored.
            startActivityForResult(intent, SMS_CONSENT_REQUEST)
        }
    }

    override fun onOTPReceivedError(error: String?) {
        // NOT REQUIRED ATM
    }

    override fun onOTPTimeOut() {
        // NOT REQUIRED ATM
    }

    /**
     * Shows toast message
     */
    private fun showToastMessage(toastState: ToastState, message: String, msgTitle: String = "") {
        // check error message
        if (message == getString(R.string.sms_code_limit_exceed_error)) {
            // disable the request new code button and drop its focus
            binding.requestNewCodeButton.disable()
            binding.requestNewCodeButton.clearFocus()
        }
        // The toast is tied to viewLifecycleOwner and requireView, so this may only run while the
        // view exists. The title defaults to an empty string.
        val toast = KdsToast(viewLifecycleOwner, requireView(), Snackbar.LENGTH_LONG)
        toast.show(msgTitle, message, toastState)
    }

    /**
     * Shows progress dialog
     */
    private fun showProgressDialog(message: String) {
        // Hide IME
        GUIUtil.hideSoftKeyboard(view)
        // Dismisses the dialog of the previous fragment before a new one replaces the reference,
        // so only the latest fragment is kept.
        if (progressDialog != null) {
            progressDialog?.dialog?.dismiss()
        }

        progressDialog = ProgressDialogFragment.buildProgressDialogFragment(message, true)
        progressDialog?.show(childFragmentManager, "ProgressDialog")
    }

    /**
     * Hides progress dialog.
     */
    private fun hideProgressDialog() {
        // Only the dialog is dismissed. The fragment reference stays, and the next
        // showProgressDialog call replaces it.
        if (progressDialog?.dialog != null) {
            progressDialog?.dialog?.dismiss()
        }
    }

    /**
     * show alert dialog with message and button
     */
    private fun buildAlertDialog(): AlertDialog =
        AlertDialog.Builder(requireActivity())
            .setTitle(getString(R.string.error_saving_number))
            .setMessage(getString(R.string.unable_to_save_number))
            .setPositiveButton(
                getString(R.string.common_resend)
            ) { _, _ ->
                viewModel.sendSms(mobilePhoneNumber)
            }
            .setNegativeButton(
                R.string.cancel
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .create()

    /**
     * Observers added with viewLifecycleOwner are also removed by LiveData once that owner is
     * destroyed. The toast and progress observers rely on that alone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Remove all the observers associated to lifecycle owner
        viewModel.updateAccountResultLiveData.removeObservers(viewLifecycleOwner)
        viewModel.codeValidationResultLiveData.removeObservers(viewLifecycleOwner)
    }
}
