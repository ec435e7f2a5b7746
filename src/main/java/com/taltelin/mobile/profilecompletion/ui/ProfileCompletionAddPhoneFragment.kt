/*
 * Collects a mobile phone number, checks its length as the user types, and passes a digits-only
 * number to the activity-scoped view model so it can send an SMS. onViewCreated sets up the views,
 * the Go key and the button listeners. It then attaches a TextWatcher that enables or disables the
 * verify button and sets the input's validation styling through updatePhoneInputState.
 * successReached records that a full-length entry has been seen, so shortening the text afterwards
 * shows an error instead of info. The keyboard is shown on resume and hidden on pause.
 */
package com.taltelin.mobile.profilecompletion.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.util.EditTextTag
import com.taltelin.mobile.profilecompletion.R
import com.taltelin.mobile.profilecompletion.databinding.FragmentProfileAddPhoneNumberBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.ui.util.ListenerUtils.setSafeOnClickListener
import javax.inject.Inject

/**
 * This fragment allow users to add a phone number during the Profile completion flow
 */
class ProfileCompletionAddPhoneFragment :
    ViewBindingFragment<FragmentProfileAddPhoneNumberBinding>(FragmentProfileAddPhoneNumberBinding::inflate) {

    /**
     * Assigned in setView from the view tagged PHONE_INPUT; setView must run before
     * setPhoneNumberTextChangeListener, or this access throws.
     */
    private lateinit var mobilePhoneEditText: TextInputEditText

    /**
     * Becomes true the first time the text reaches MAX_PHONE_INPUT_CHARACTERS and is never reset,
     * so later partial input shows ERROR rather than INFO.
     */
    private var successReached = false

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Shared with other fragments of the same activity; viewModelFactory must already be injected
     * when this is first read.
     */
    private val viewModel: ProfileCompletionViewModel by activityViewModels { viewModelFactory }

    companion object {
        const val TAG = "ProfileCompletionAddPhoneFragment"
        /**
         * Compared with the raw text length, separators included; at this length or longer the
         * watcher enables verify.
         */
        private const val MAX_PHONE_INPUT_CHARACTERS = 14
        private const val EMPTY_STRING = ""
        /**
         * Minimum count of digits left after scrubbing; fewer shows ERROR instead of sending the
         * SMS.
         */
        private const val PHONE_NUMBER_DIGITS = 10

        fun createFragment(): ProfileCompletionAddPhoneFragment {
            return ProfileCompletionAddPhoneFragment()
        }

        enum class InputState {
            INFO,
            SUCCESS,
            ERROR,
            /**
             * NO_SHOW hides the message without changing its kind, so the previous message state
             * stays set.
             */
            NO_SHOW
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setListeners()
        updatePhoneInputState(InputState.NO_SHOW)
        // Attached after the initial NO_SHOW, so only later edits drive the input state.
        setPhoneNumberTextChangeListener()
        binding.inputMobileNumber.requestFocus()
    }

    override fun onResume() {
        super.onResume()
        setFocus()
    }

    override fun onPause() {
        super.onPause()
        GUIUtil.hideSoftKeyboard(view)
        // Drops every toastEventLiveData observer tied to the view lifecycle owner while the
        // fragment is paused.
        viewModel.toastEventLiveData.removeObservers(viewLifecycleOwner)
    }

    /**
     * Method to Set Focus when the page is display
     */
    private fun setFocus() {
        GUIUtil.showSoftKeyboard(view)
    }

    /**
     * Method that assigned a listener to the phone Number during Profile completion
     */
    private fun setPhoneNumberTextChangeListener() {
        mobilePhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // EMPTY
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // EMPTY
            }

            override fun afterTextChanged(s: Editable?) {
                val phoneNumber = s.toString()
                // Example: 5 characters disables verify and shows INFO before any full-length
                // entry, and ERROR after one.
                if (phoneNumber.length in 1 until MAX_PHONE_INPUT_CHARACTERS) {
                    binding.buttonVerify.disable()
                    if (successReached) {
                        updatePhoneInputState(InputState.ERROR)
                    } else {
                        updatePhoneInputState(InputState.INFO)
                    }
                } else {
                    // Reached for length 0 or for at least MAX_PHONE_INPUT_CHARACTERS characters.
                    if (s.toString().isEmpty()) {
                        binding.buttonVerify.disable()
                        updatePhoneInputState(InputState.INFO)
                        binding.buttonVerify.visibility = View.VISIBLE
                    } else {
                        // Length alone enables verify; the digit count is checked again when
                        // verify runs.
                        binding.buttonVerify.enable()
                        updatePhoneInputState(InputState.SUCCESS)
                        successReached = true
                    }
                }
            }
        })
    }

    /**
     * Method that update the state of the phone Input
     */
    private fun updatePhoneInputState(inputState: InputState) {
        // Each state sets the message kind, its visibility and the error background together.
        when (inputState) {
            InputState.INFO -> {
                binding.inputMobileNumber.setMessageState(ValidationMessageState.INFO)
                binding.inputMobileNumber.showValidationMessage(true)
                binding.inputMobileNumber.setBackgroundStateToError(false)
            }
            InputState.ERROR -> {
                binding.inputMobileNumber.setMessageState(ValidationMessageState.ERROR)
                binding.inputMobileNumber.showValidationMessage(true)
                binding.inputMobileNumber.setBackgroundStateToError(true)
            }
            InputState.SUCCESS -> {
                binding.inputMobileNumber.setMessageState(ValidationMessageState.SUCCESS)
                binding.inputMobileNumber.showValidationMessage(false)
                binding.inputMobileNumber.setBackgroundStateToError(false)
            }
            InputState.NO_SHOW -> {
                binding.inputMobileNumber.showValidationMessage(false)
                binding.inputMobileNumber.setBackgroundStateToError(false)
            }
        }
    }

    /**
     * Method that set the default values for the screen
     */
    private fun setView() {
        binding.apply {
            headerStepCount.text = getString(R.string.text_step_count, 1, 2)
            imageProfileBanner.setImageResource(viewModel.getLogoResourceId())
            // The cast throws if the view tagged PHONE_INPUT is not a TextInputEditText.
            val phoneInput = inputMobileNumber.findViewWithTag<View>(EditTextTag.PHONE_INPUT)
            mobilePhoneEditText = phoneInput as TextInputEditText

            // The keyboard's Go action runs the same path as the verify button; other actions are
            // left unhandled.
            mobilePhoneEditText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    verifyPhoneNumberButtonCLicked()
                    true
                } else {
                    false
                }
            }
            // Covers the starting state, before the watcher has seen any edit.
            if (inputMobileNumber.text.isNullOrEmpty()) {
                buttonVerify.disable()
            }
        }
    }

    /**
     * Method that assigns a click listener to every button in the page
     */
    private fun setListeners() {
        binding.apply {
            buttonSkip.setOnClickListener {
                viewModel.sendEndFlowAnalytics("skip this step", 1)
                // When user presses "Skip this step", they will be sent to add an address (the next component in the flow).
                viewModel.loadAddAddressPage()
            }
            buttonClose.setOnClickListener {
                viewModel.showConfirmSkipDialog()
            }

            buttonVerify.setSafeOnClickListener {
                verifyPhoneNumberButtonCLicked()
            }
        }
    }

    /**
     * Method that trigger when the verify button is clicked
     */
    private fun verifyPhoneNumberButtonCLicked() {
        // Hides the keyboard first, so an error state or the next screen is not covered.
        GUIUtil.hideSoftKeyboard(view)
        // Example: "(555) 123-4567" becomes "5551234567", which has 10 digits and passes the
        // check.
        val phoneNumber = mobilePhoneEditText.scrubPhoneNumber()

        if (phoneNumber.length < PHONE_NUMBER_DIGITS) {
            updatePhoneInputState(InputState.ERROR)
        } else {
            // Hands the digits and a progress message to the view model; this fragment performs no
            // navigation itself.
            viewModel.sendSms(phoneNumber, getString(R.string.forgot_password_sending_sms))
        }
    }

    /**
     * Method that removes all non-digit characters from the phone number
     */
    private fun EditText.scrubPhoneNumber(): String {
        // \D matches any character that is not 0 to 9, so the result holds only ASCII digits and
        // may be empty.
        return text.replace("[\\D]".toRegex(), "")
    }
}
