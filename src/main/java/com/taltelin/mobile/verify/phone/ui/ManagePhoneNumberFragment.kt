/*
 * Shows the user's mobile number in an editable field and lets them verify, change or delete it,
 * working entirely through the activity-scoped VerifyPhoneViewModel. On view creation it loads the
 * number from the view model and decides whether it counts as new or existing. A TextWatcher turns
 * the input length into button and validation states, and compares the typed digits with the
 * stored number to pick a MobileChangeType. Verify sends the digits to sendSms; delete goes
 * through a confirmation dialog, and its result arrives on a LiveData that is observed only
 * between onResume and onPause.
 */
package com.taltelin.mobile.verify.phone.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.extensions.invisible
import com.taltelin.design.util.EditTextTag
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.databinding.AddEditPhoneNumberBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.ui.util.setSafeOnClickListener
import com.taltelin.mobile.verify.phone.domain.MobileChangeType
import com.taltelin.mobile.verify.phone.domain.VerifyPhoneView

import java.text.SimpleDateFormat

import javax.inject.Inject

/**
 * Fragment where the users can manage their phone number(add,edit,delete)
 */
class ManagePhoneNumberFragment :
    ViewBindingFragment<AddEditPhoneNumberBinding>(AddEditPhoneNumberBinding::inflate) {

    /**
     * True while the field holds no profile number, either empty or prefilled from the view
     * model's phoneNumber; while true, edits never change mobileChangeType, so it stays
     * NEW_NUMBER.
     */
    private var isMobileBrandNew = true
    /**
     * Becomes true the first time the input reaches MAX_PHONE_INPUT_CHARACTERS; after that, a
     * shorter entry shows ERROR instead of INFO. Nothing in this class sets it back to false.
     */
    private var successReached = false
    /**
     * True only when the view model reports the number verified and also supplies a verification
     * date; the watcher uses it to bring the verified badge back when the stored number is typed
     * again.
     */
    private var hasBeenVerified = false
    /**
     * Must be assigned by setCurrentPhoneNumber before any read, or Kotlin throws
     * UninitializedPropertyAccessException. It holds either the view model's current number or the
     * US-formatted fallback.
     */
    private lateinit var mobilePhoneNumber: String

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Scoped to the activity, so this fragment and the other verify-phone screens share one
     * instance and its data; viewModelFactory must be injected before the first access.
     */
    private val verifyPhoneViewModel by activityViewModels<VerifyPhoneViewModel> { viewModelFactory }

    // Getting the inner phone Number TextInputEditText for easy accessing
    private val mobilePhoneEditText: TextInputEditText by lazy {
        // Being lazy, the tag lookup runs on first access, and the found view is reused for every
        // later access.
        binding.mobilePhoneInput.findViewWithTag(EditTextTag.PHONE_INPUT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setLaunchFromTaltelinPay()
        // Must run before checkVerifiedStatus and the isEmpty checks below, which read the
        // lateinit mobilePhoneNumber. It also runs before the TextWatcher is added, so its setText
        // here does not trigger the watcher.
        setCurrentPhoneNumber()
        updatePhoneInputState(InputState.NO_SHOW)
        if (verifyPhoneViewModel.showSuccessMessage) {
            showKdsToast(
                view,
                getString(R.string.choose_destiny_success_title),
                getString(R.string.successfully_verified_phone_number_message),
                ToastState.SUCCESS
            )
        }
        // Added after the initial fill, so later calls to setCurrentPhoneNumber (from onResume or
        // after a delete) do run the watcher when they set the text.
        setPhoneNumberTextChangeListener()
        setButtonClickListeners()
        if (mobilePhoneNumber.isNotEmpty()) {
            // With no stored number there is no verification status to show.
            checkVerifiedStatus()
        }
        // Makes the end of the about text a link to the sms preferences
        setTextPreferencesLink()
        if (mobilePhoneNumber.isEmpty()) {
            binding.mobilePhoneInput.requestFocus()
        }
    }

    private fun observeAll() {
        // Called from every onResume and removed in onPause, so a delete result is handled only
        // while the fragment is resumed, with one observer at a time.
        verifyPhoneViewModel.deleteNumberResultLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is CustomerProfileService.PersonalInformationResult.Success -> {
                    showKdsToast(
                        binding.deletePhoneNumberButton,
                        EMPTY_STRING,
                        PHONE_NUMBER_DELETED,
                        ToastState.SUCCESS
                    )
                    // Reloads the field and buttons from the view model, then clears the flag so
                    // the watcher stops restoring the verified badge.
                    setCurrentPhoneNumber()
                    hasBeenVerified = false
                }
                is CustomerProfileService.PersonalInformationResult.Failure -> {
                    // On failure, reloading puts back whatever number the view model still
                    // reports.
                    setCurrentPhoneNumber()
                    showKdsToast(
                        binding.deletePhoneNumberButton,
                        EMPTY_STRING,
                        ERROR_DELETING_NUMBER,
                        ToastState.ERROR
                    )
                }
            }
        }
    }

    private fun setTextPreferencesLink() {
        val aboutText = SpannableString(getString(R.string.verify_phone_about_text))
        // The span covers only the last 25 characters of the string resource, so the resource must
        // be at least that long and must end with the link text.
        aboutText.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                verifyPhoneViewModel.switchScreen(VerifyPhoneView.SmsPreferences)
            }
        }, aboutText.length - 25, aboutText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.verifyPhoneAbout.text = aboutText
        // A ClickableSpan in a TextView only receives taps when a LinkMovementMethod is set.
        binding.verifyPhoneAbout.movementMethod = LinkMovementMethod()
    }

    override fun onResume() {
        super.onResume()
        setFocus()
        observeAll()
        // Reloads only when the view model's number has changed. Example: if the field was
        // prefilled from phoneNumber (brand new) and the view model's current number is still
        // empty, the two strings differ, but the reload is skipped so the prefill is kept.
        if (mobilePhoneNumber != verifyPhoneViewModel.currentMobileNumber() &&
            !(isMobileBrandNew && verifyPhoneViewModel.currentMobileNumber().isEmpty())
        ) {
            setCurrentPhoneNumber()
            checkVerifiedStatus()
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard that setFocus shows on resume.
        GUIUtil.hideSoftKeyboard(view)
        verifyPhoneViewModel.toastEventLiveData.removeObservers(viewLifecycleOwner)
        // Pairs with observeAll in onResume, so observers never accumulate across pause/resume
        // cycles.
        verifyPhoneViewModel.deleteNumberResultLiveData.removeObservers(viewLifecycleOwner)
    }

    @SuppressLint("SimpleDateFormat")
    private fun checkVerifiedStatus() {
        // There are three outcomes. Verified with a date shows the badge. Verified without a date
        // only clears the flag and leaves the indicators as they were. Not verified hides the
        // indicators.
        if (verifyPhoneViewModel.isMobilePhoneVerified()) {
            val date = verifyPhoneViewModel.mobilePhoneVerificationDate()
            date?.let {
                hasBeenVerified = true
                // The pattern is month/day/four-digit year, formatted in the device's default
                // locale.
                val sdf = SimpleDateFormat(VERIFIED_DATE_FORMAT)
                updateVerificationSuccessState(sdf.format(it))
            } ?: run {
                hasBeenVerified = false
            }
        } else {
            binding.phoneNumberHasBeenVerifiedSubIcon.visibility = View.GONE
            binding.phoneNumberHasBeenVerifiedSubText.visibility = View.GONE
            hasBeenVerified = false
        }
    }

    private fun setLaunchFromTaltelinPay() {
        // If this page is launched from the pay flow we don't want to show the header title.
        if (verifyPhoneViewModel.launchedFrom == VerifyPhoneNumberActivity.Companion.LaunchedFrom.TALTELIN_PAY) {
            binding.addPhoneNumberHeaderText.invisible()
        }
    }

    private fun setCurrentPhoneNumber() {
        // The profile number comes first; the prefill from phoneNumber is used only when the
        // profile number is empty.
        mobilePhoneNumber = verifyPhoneViewModel.currentMobileNumber()
        var showDelete = true
        if (mobilePhoneNumber.isEmpty() && verifyPhoneViewModel.phoneNumber.isNotEmpty()) {
            mobilePhoneNumber = PhoneNumberUtils.formatNumber(verifyPhoneViewModel.phoneNumber, "US")
            // Forces the else branch below: the prefilled number counts as new and the delete
            // button is hidden, but the verify button is not disabled, so it can be sent straight
            // away.
            showDelete = false
        }
        // Once the TextWatcher is registered, this setText also runs it, which recomputes the
        // buttons and validation state.
        mobilePhoneEditText.setText(mobilePhoneNumber)
        // If the current mobilePhoneNumber is empty that means that the user doesn't have a
        // mobile phone number to be verified.
        if (mobilePhoneNumber.isNotEmpty() && showDelete) {
            // A stored profile number exists, so later edits are reported as UPDATED or EXISTING,
            // and deleting is offered.
            isMobileBrandNew = false
            verifyPhoneViewModel.mobileChangeType = MobileChangeType.EXISTING
            binding.deletePhoneNumberButton.visibility = View.VISIBLE
            verifyPhoneViewModel.fireStartFlowAnalytic(
                AnalyticsPageName.Account.Phone,
                StartFlowComponent.VerifyPhone(phoneNumberExists = AnalyticsObject.StartFlowVerifyPhone.PhoneNumberExists)
            )
        } else {
            isMobileBrandNew = true
            verifyPhoneViewModel.mobileChangeType = MobileChangeType.NEW_NUMBER
            // The verify button is disabled only when the field is truly empty, not when it holds
            // the prefill.
            if (showDelete) {
                binding.verifyMobilePhoneButton.disable()
            }
            binding.deletePhoneNumberButton.visibility = View.GONE
            binding.verifyMobilePhoneButton.visibility = View.VISIBLE
            binding.phoneNumberHasBeenVerifiedSubIcon.visibility = View.GONE
            binding.phoneNumberHasBeenVerifiedSubText.visibility = View.GONE
            verifyPhoneViewModel.fireStartFlowAnalytic(
                AnalyticsPageName.Account.Phone,
                StartFlowComponent.VerifyPhone(phoneNumberExists = AnalyticsObject.StartFlowVerifyPhone.PhoneNumberNotExists)
            )
        }
    }

    /**
     * Update the verification icon and text to indicate current verification status. The
     * verification status is only shown when the [mobilePhoneEditText] value is equal to the
     * [mobilePhoneNumber] that is associated with the user's profile.
     */
    private fun updateVerificationSuccessState(dateTimeVerified: String) {
        // The text is set even when the badge stays hidden, so it is ready when the watcher later
        // shows it.
        binding.phoneNumberHasBeenVerifiedSubText.text = "Verified $dateTimeVerified"
        // Compares digits only against mobilePhoneNumber, so the badge appears only when what is
        // shown matches the stored number.
        if (mobilePhoneEditText.scrubPhoneNumber() == mobilePhoneNumber) {
            binding.phoneNumberHasBeenVerifiedSubIcon.visibility = View.VISIBLE
            binding.phoneNumberHasBeenVerifiedSubText.visibility = View.VISIBLE
            binding.verifyMobilePhoneButton.visibility = View.GONE
            binding.deletePhoneNumberButton.visibility = View.VISIBLE
        }
    }

    private fun setPhoneNumberTextChangeListener() {
        mobilePhoneEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(phoneNumber: Editable?) {
                // Decided by raw text length, punctuation included. Example: "(212) 555-0147" has
                // 14 characters and enables verify, while 13 characters falls in the first branch
                // and disables it.
                when (phoneNumber.toString().length) {
                    in 1 until MAX_PHONE_INPUT_CHARACTERS -> {
                        binding.verifyMobilePhoneButton.disable()
                        // Once a full-length number has been seen, deleting characters is shown as
                        // an error rather than a hint.
                        if (successReached) {
                            updatePhoneInputState(InputState.ERROR)
                        } else {
                            updatePhoneInputState(InputState.INFO)
                        }
                    }
                    0 -> {
                        updatePhoneInputState(InputState.INFO)
                        binding.verifyMobilePhoneButton.disable()
                        binding.verifyMobilePhoneButton.visibility = View.VISIBLE
                        // An empty field has nothing to delete, so only the disabled verify button
                        // remains.
                        binding.deletePhoneNumberButton.visibility = View.GONE
                    }
                    else -> {
                        binding.verifyMobilePhoneButton.enable()
                        updatePhoneInputState(InputState.SUCCESS)
                        successReached = true
                    }
                }
                // Example: with "2125550147" stored, typing "(212) 555-0148" gives different
                // digits, so the type becomes UPDATED and the badge is hidden. Retyping the
                // original sets EXISTING and, if hasBeenVerified, restores the badge.
                if (mobilePhoneEditText.scrubPhoneNumber() != mobilePhoneNumber) {
                    if (!isMobileBrandNew) {
                        verifyPhoneViewModel.mobileChangeType = MobileChangeType.UPDATED
                    }
                    binding.phoneNumberHasBeenVerifiedSubIcon.visibility = View.GONE
                    binding.phoneNumberHasBeenVerifiedSubText.visibility = View.GONE
                } else {
                    if (!isMobileBrandNew) {
                        verifyPhoneViewModel.mobileChangeType = MobileChangeType.EXISTING
                    }
                    if (hasBeenVerified) {
                        binding.phoneNumberHasBeenVerifiedSubIcon.visibility = View.VISIBLE
                        binding.phoneNumberHasBeenVerifiedSubText.visibility = View.VISIBLE
                        binding.verifyMobilePhoneButton.visibility = View.GONE
                        binding.deletePhoneNumberButton.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Update the Validation Indicator text according to current validation status of the phone number.
     */
    private fun updatePhoneInputState(inputState: InputState) {
        // Each state sets the message visibility and the error background together; NO_SHOW leaves
        // the previous message state untouched.
        with(binding.mobilePhoneInput) {
            when (inputState) {
                InputState.SUCCESS -> {
                    setMessageState(ValidationMessageState.SUCCESS)
                    showValidationMessage(false)
                    setBackgroundStateToError(false)
                }
                InputState.ERROR -> {
                    setMessageState(ValidationMessageState.ERROR)
                    showValidationMessage(true)
                    setBackgroundStateToError(true)
                }
                InputState.INFO -> {
                    setMessageState(ValidationMessageState.INFO)
                    showValidationMessage(true)
                    setBackgroundStateToError(false)
                }
                InputState.NO_SHOW -> {
                    showValidationMessage(false)
                    setBackgroundStateToError(false)
                }
            }
        }
    }

    private fun setButtonClickListeners() {
        mobilePhoneEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                verifyPhoneNumberButtonCLicked()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.verifyMobilePhoneButton.setSafeOnClickListener {
            verifyPhoneNumberButtonCLicked()
        }
        binding.deletePhoneNumberButton.setSafeOnClickListener {
            // The analytic fires on every tap, even if the dialog is then cancelled.
            verifyPhoneViewModel.fireContinueFlowAnalytic(
                AnalyticsPageName.Account.Phone,
                continueFlowComponentName = ContinueFlowComponentName.VerifyPhone(
                    phoneType = AnalyticsObject.ContinuePhoneType.VerifyDeletePhone
                )
            )
            showDeleteDialog()
        }
    }

    private fun verifyPhoneNumberButtonCLicked() {
        // The analytic depends on the change type; null fires nothing, but validation and sending
        // below still run.
        when (verifyPhoneViewModel.mobileChangeType) {
            MobileChangeType.NEW_NUMBER -> verifyPhoneViewModel.fireContinueFlowAnalytic(
                AnalyticsPageName.Account.Phone,
                continueFlowComponentName = ContinueFlowComponentName.VerifyPhone(
                    phoneType = AnalyticsObject.ContinuePhoneType.VerifyNewPhone
                )
            )
            MobileChangeType.UPDATED -> verifyPhoneViewModel.fireContinueFlowAnalytic(
                AnalyticsPageName.Account.Phone,
                continueFlowComponentName = ContinueFlowComponentName.VerifyPhone(
                    phoneType = AnalyticsObject.ContinuePhoneType.VerifyUpdatedPhone
                )
            )
            MobileChangeType.EXISTING -> {
                verifyPhoneViewModel.fireContinueFlowAnalytic(
                    AnalyticsPageName.Account.Phone,
                    continueFlowComponentName = ContinueFlowComponentName.VerifyPhone(
                        phoneType = AnalyticsObject.ContinuePhoneType.VerifyExistingPhone
                    )
                )
            }
            null -> {
                // Do nothing
            }
        }
        GUIUtil.hideSoftKeyboard(view)
        val textScrub = mobilePhoneEditText.scrubPhoneNumber()

        // Example: "(212) 555-014" scrubs to 9 digits, so it shows the error state and no SMS is
        // sent.
        if (textScrub.length < PHONE_NUMBER_DIGITS) {
            updatePhoneInputState(InputState.ERROR)
        } else {
            // Only the digits are passed on, without any formatting.
            verifyPhoneViewModel.sendSms(textScrub)
        }
    }

    private fun showDeleteDialog() {
        // Confirming only starts the delete; the outcome comes back through
        // deleteNumberResultLiveData, which observeAll handles.
        AlertDialog.Builder(requireContext())
            .setTitle(DELETE_PHONE_NUMBER)
            .setMessage(DELETE_PHONE_NUMBER_CONFIRMATION_MESSAGE)
            .setPositiveButton(
                getString(R.string.phone_number_delete_confirmation_dialog)
            ) { _, _ ->
                verifyPhoneViewModel.deletePhoneNumber()
            }
            .setNegativeButton(DELETE_PHONE_NUMBER_CANCEL) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun setFocus() {
        // Runs on every resume, and is balanced by hideSoftKeyboard in onPause.
        GUIUtil.showSoftKeyboard(view)
    }

    /**
     * Strip out non-digit characters from a phone number EditText and return the result a string.
     */
    private fun EditText.scrubPhoneNumber(): String {
        // Removes every non-digit, for example "(212) 555-0147" becomes "2125550147"; all digit
        // comparisons and the SMS request use this form.
        return text.replace("[\\D]".toRegex(), "")
    }

    private fun showKdsToast(view: View, title: String?, message: String, state: ToastState) {
        // A null title is shown as an empty title.
        KdsToast(view, 10000).show(title ?: EMPTY_STRING, message, state)
    }

    companion object {
        // Constant value for an empty String
        private const val EMPTY_STRING = ""

        // Texts of the delete confirmation dialog.
        private const val DELETE_PHONE_NUMBER = "Confirm Delete"
        private const val DELETE_PHONE_NUMBER_CANCEL = "CANCEL"
        private const val DELETE_PHONE_NUMBER_CONFIRMATION_MESSAGE =
            "Are you sure you want to delete your phone number?"

        /**
         * Toast messages for the two outcomes of deleteNumberResultLiveData.
         */
        private const val PHONE_NUMBER_DELETED = "Phone Number Successfully Deleted."
        private const val ERROR_DELETING_NUMBER = "Error Deleting Phone Number."

        // Constant value for the expected number of digits in a phone number.
        private const val PHONE_NUMBER_DIGITS = 10

        // Constant value corresponding to max phone number input characters
        private const val MAX_PHONE_INPUT_CHARACTERS = 14

        // Constant value corresponding to the fragment tag of this fragment.
        const val FRAGMENT_TAG = "PhoneNumberFragment"

        /**
         * Used by checkVerifiedStatus to build the "Verified ..." sub text.
         */
        private const val VERIFIED_DATE_FORMAT = "MM/dd/yyyy"

        /**
         * Phone Number Validation Indicator's Possible States
         */
        enum class InputState {
            /**
             * Shows the hint message on a normal background, used for empty or partial input
             * before a full number has been entered.
             */
            INFO,
            SUCCESS,
            /**
             * Shows the message in error state with the error background, used for too-short input
             * after a full number was seen or on a failed verify.
             */
            ERROR,
            /**
             * Hides the message without changing its message state, used only for the initial view
             * state.
             */
            NO_SHOW
        }
    }
}
