/*
 * Fragment that runs a customer-service feedback form: it fills the fields on every resume,
 * validates them on submit and sends a request through a view model shared with the host activity.
 * Every onResume runs populateFields, which restores the snapshot that onPause saved in the view
 * model or, before any snapshot exists, copies values from the customer profile. Submit runs
 * validateAllFields, then submitProcessing, which builds a CustomerServiceRequest and hands it to
 * the view model. The outcome comes back through customerServiceSendResultLiveData, where the
 * observer shows a success dialog or an error message and then acknowledges the result. Back
 * presses ask for confirmation while any text field holds content.
 */
package com.taltelin.mobile.customerfeedback.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.taltelin.design.components.KdsSnackbar
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.mobile.R
import com.taltelin.mobile.addressbook.util.OnBackPressListener
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.customerfeedback.domain.CustomerFeedbackDeviceInformation
import com.taltelin.mobile.customerfeedback.domain.CustomerFeedbackStore
import com.taltelin.mobile.customerfeedback.domain.CustomerServiceFields
import com.taltelin.mobile.customerfeedback.domain.CustomerServiceRequest
import com.taltelin.mobile.customerfeedback.service.CustomerCommunicationServiceManager.CustomerServiceSendResult
import com.taltelin.mobile.customerfeedback.util.CustomerServiceView
import com.taltelin.mobile.customerfeedback.util.DeviceInfoAlertDialogFragment
import com.taltelin.mobile.customerfeedback.util.FeedbackReasons
import com.taltelin.mobile.customerfeedback.viewmodel.CustomerServiceViewModel
import com.taltelin.mobile.databinding.CustomerServiceBinding
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment.AlertDialogClickListener
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.app.TextViewHelper
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * Hosted as a back-press listener, so the host can ask it whether to consume a back press before
 * finishing.
 */
class CustomerServiceFragment : ViewBindingFragment<CustomerServiceBinding>(
    CustomerServiceBinding::inflate
), OnBackPressListener {

    /**
     * Scoped to the activity, so the view model and its customerFields snapshot outlive this
     * fragment's view. The delegate is lazy, so viewModelFactory must be injected before the first
     * access in onViewCreated.
     */
    private val viewModel: CustomerServiceViewModel by activityViewModels { viewModelFactory }

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    private var deviceInfoDialog: AlertDialog? = null

    /**
     * Runs on every resume, so the adapter, call label, store text and field values are all
     * reapplied each time the screen comes back, for example after the store locator.
     */
    private fun populateFields() {
        binding.customerServiceReasonSpinner.apply {
            // Spinner positions follow the enum order of FeedbackReasons. submitProcessing maps
            // the selected item back to its reason by this displayName.
            val names = FeedbackReasons.values().map { it.displayName }.toTypedArray()
            // The adapter goes on the inner Spinner with id spinner_entry inside the reason view,
            // not on the binding view itself.
            ArrayAdapter(
                context,
                com.taltelin.design.R.layout.kds_spinner_item,
                names
            )
                .apply {
                    setDropDownViewResource(com.taltelin.design.R.layout.kds_multiline_spinner_dropdown_item)
                }
                .also { spinnerArrayAdapter ->
                    this@apply.findViewById<Spinner>(com.taltelin.design.R.id.spinner_entry).adapter = spinnerArrayAdapter
                }
        }
        // The call button's label is the support phone number, and the same number is dialed when
        // the button is tapped.
        binding.customerServiceCallButton.text = viewModel.getSupportPhone()

        // Only the clickable portion of the explanation string opens the device-information
        // dialog.
        TextViewHelper.createThemedTappableTextView(
            binding.customerServiceShareDeviceInfoExplanationId,
            R.string.feedback_share_device_information,
            R.string.feedback_share_device_information_clickable_portion
        ) {
            DeviceInfoAlertDialogFragment.build().showIn(requireActivity())
        }

        when {
            // Once onPause has stored a snapshot, it always wins over the profile, so profile
            // values fill the form only until the first pause.
            viewModel.customerFields != null -> {
                populateFromSavedFields()
            }
            else -> viewModel.getCustomerProfile()?.apply {
                with(binding) {
                    if (!firstName.isNullOrEmpty()) {
                        customerServiceFirstNameField.setText(firstName ?: "")
                    }
                    if (!lastName.isNullOrEmpty()) {
                        customerServiceLastNameField.setText(lastName ?: "")
                    }
                    if (!emailAddress.isNullOrEmpty()) {
                        customerServiceEmailField.setText(emailAddress ?: "")
                    }
                    if (!loyaltyCardNumber.isNullOrEmpty()) {
                        customerServiceCardNumberField.setText(loyaltyCardNumber ?: "")
                    }
                    mobilePhoneNumber?.let {
                        if (it.isNotEmpty()) {
                            customerServicePhoneField.setText(it)
                        }
                    }
                }
            }
        }

        // Runs after the fields are filled. A null store leaves the previous store text in place.
        setStoreText(viewModel.customerFeedbackStore())

        // Built after setStoreText so the accessibility label reads the current address followed
        // by the change-store phrase, for example an address of "1 Main St" with that phrase
        // appended.
        binding.customerServiceStoreId.apply {
            contentDescription = "$text${getString(R.string.ada_customer_service_change_store_button)}"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides any keyboard left open from the previous screen before the form is shown.
        GUIUtil.hideSoftKeyboard(view)
        setupObservers()
        initListeners()
        activity?.setTitle(R.string.action_bar_customer_service_description)
    }

    private fun setupObservers() {
        // Bound to viewLifecycleOwner, so the observer is dropped with the view. Only Success and
        // Error are handled and acknowledged right after; any other value is ignored and not
        // acknowledged.
        viewModel.customerServiceSendResultLiveData.observe(viewLifecycleOwner, Observer { event ->
            if (event == CustomerServiceSendResult.Success) {
                showFeedbackSuccessDialog()
                viewModel.acknowledgeCustomerServiceSendResult()
            } else if (event is CustomerServiceSendResult.Error) {
                GUIUtil.displayMessage(context, event.message)
                viewModel.acknowledgeCustomerServiceSendResult()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Refills the form each time the fragment returns to the foreground, picking up the
        // snapshot and any store chosen elsewhere.
        populateFields()
    }

    override fun onPause() {
        super.onPause()
        // This snapshot makes customerFields non-null. From then on, later resumes restore it
        // instead of the profile, even if the user had cleared every field.
        viewModel.customerFields = (
            CustomerServiceFields(
                binding.customerServiceFirstNameField.text,
                binding.customerServiceLastNameField.text,
                binding.customerServiceEmailField.text,
                binding.customerServiceCardNumberField.text,
                binding.customerServicePhoneField.text,
                binding.customerServiceReasonSpinner.selectedItemPosition,
                binding.customerServiceCommentField.text
            )
        )
        // Dismisses a device-info dialog if one is held, and clears the reference so it is not
        // dismissed twice.
        deviceInfoDialog?.let {
            it.dismiss()
            deviceInfoDialog = null
        }
    }

    /**
     * Called only from populateFields after the spinner adapter is set, so reasonSpinnerPos has
     * items to select. The saved values are written back as they are, including empty ones.
     */
    private fun populateFromSavedFields() {
        binding.run {
            viewModel.customerFields?.run {
                customerServiceFirstNameField.setText(firstName)
                customerServiceLastNameField.setText(lastName)
                customerServiceEmailField.setText(email)
                customerServiceCardNumberField.setText(loyaltyID)
                customerServicePhoneField.setText(phoneNumber)
                customerServiceReasonSpinner.setSelection(reasonSpinnerPos)
                customerServiceCommentField.setText(commentText)
            }
        }
    }

    private fun initListeners() {
        binding.customerServiceSubmit.setOnClickListener {
            sendFeedback()
        }

        // Navigation goes through the view model; the chosen store is read back through
        // customerFeedbackStore on the next resume.
        binding.customerServiceStoreId.setOnClickListener {
            viewModel.navigateTo(
                CustomerServiceView.StoreLocator
            )
        }

        binding.customerServiceCallButton.setOnClickListener {
            // When the center is open, the click-to-call scenario is recorded before the dial
            // intent starts. The telephony flag is passed so the intent builder knows whether the
            // device can place calls.
            if (viewModel.isSupportCenterCurrentlyOpen()) {
                viewModel.sendClickToCallScenario()
                startActivity(
                    IntentUtil.buildIntentForDialingPhoneNumber(
                        requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY),
                        viewModel.getSupportPhone()
                    )
                )
            } else {
                // When the center is closed, a cancelable dialog shows the support hours instead
                // of dialing.
                AlertDialogFragment.alertDialogFragment(
                    getString(R.string.common_ok),
                    viewModel.getSupportHours()
                )
                    .withTitle(
                        getString(
                            R.string.customer_service_call_center_closed_text
                        )
                    )
                    .withCancelable(true)
                    .build()
                    .showIn(requireActivity())
            }
        }

        binding.customerServiceCardNumberField.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The error appears only on edits that replace or delete text (before != 0) at a
                // position past the start (start != 0) and leave fewer than 6 characters. For
                // example, deleting the 6th digit of "123456" gives start=5, before=1, length 5,
                // so the error shows. Any insertion (before == 0) hides the message even while the
                // text is still short.
                if ((s?.length ?: 0) < 6 && before != 0 && start != 0) {
                    showAltIdErrorMessage()
                } else {
                    binding.customerServiceCardNumberField.showValidationMessage(false)
                }
            }
        })

        binding.customerServiceCommentField.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Uses the same 6-character rule as the card field, matching the length > 5 check
                // in validateAllFields.
                if ((s?.length ?: 0) < 6 && before != 0 && start != 0) {
                    showMinCharacterError()
                } else {
                    binding.customerServiceCommentField.showValidationMessage(false)
                }
            }
        })
    }

    /**
     * Each show* helper sets the label, then the ERROR state, then makes the message visible. They
     * are called from validateAllFields, and the card and comment helpers are also called from the
     * text watchers.
     */
    private fun showInvalidFirstNameField() {
        binding.customerServiceFirstNameField.setMessageLabel(
            getString(
                R.string.customer_service_first_name_error
            )
        )
        binding.customerServiceFirstNameField.setMessageState(
            ValidationMessageState.ERROR
        )
        binding.customerServiceFirstNameField.showValidationMessage(
            true
        )
    }

    private fun showInvalidLastNameField() {
        binding.customerServiceLastNameField.setMessageLabel(
            getString(
                R.string.customer_service_last_name_error
            )
        )
        binding.customerServiceLastNameField.setMessageState(
            ValidationMessageState.ERROR
        )
        binding.customerServiceLastNameField.showValidationMessage(
            true
        )
    }

    private fun showPhoneErrorMessage() {
        binding.customerServicePhoneField.setMessageLabel(
            getString(
                R.string.customer_service_phone_error
            )
        )
        binding.customerServicePhoneField.setMessageState(
            ValidationMessageState.ERROR
        )
        binding.customerServicePhoneField.showValidationMessage(
            true
        )
    }

    private fun showAltIdErrorMessage() {
        binding.customerServiceCardNumberField.setMessageLabel(
            getString(
                R.string.customer_service_invalid_card_number_error_message
            )
        )
        binding.customerServiceCardNumberField.setMessageState(
            ValidationMessageState.ERROR
        )
        binding.customerServiceCardNumberField.showValidationMessage(
            true
        )
    }

    private fun showInvalidEmailField() {
        binding.customerServiceEmailField.setMessageLabel(
            getString(
                R.string.customer_service_email_address_error
            )
        )
        binding.customerServiceEmailField.setMessageState(
            ValidationMessageState.ERROR
        )
        binding.customerServiceEmailField.showValidationMessage(
            true
        )
    }

    private fun showMinCharacterError() {
        binding.customerServiceCommentField.setMessageLabel(
            getString(
                R.string.customer_service_comment_error
            )
        )
        binding.customerServiceCommentField.setMessageState(
            ValidationMessageState.ERROR
        )
        binding.customerServiceCommentField.showValidationMessage(
            true
        )
    }

    private fun sendFeedback() {
        // Valid input is submitted. Invalid input shows a short snackbar, and validateAllFields
        // has already marked each bad field.
        if (validateAllFields()) {
            submitProcessing()
        } else {
            KdsSnackbar(
                this,
                binding.customerServiceRootView,
                getString(R.string.customer_service_all_fields_required_error),
                Snackbar.LENGTH_SHORT
            ).noAction()
        }
    }

    /**
     * The returned Job comes from the view model. sendFeedback ignores it, and the result arrives
     * through the LiveData observer.
     */
    private fun submitProcessing(): Job {
        GUIUtil.hideSoftKeyboard(binding.customerServiceFirstNameField)
        // Device information is attached only when the share box is checked; otherwise the request
        // carries null.
        val deviceInformation: CustomerFeedbackDeviceInformation? = when (binding.customerServiceShareDeviceInfoId.isChecked) {
            true -> CustomerFeedbackDeviceInformation()
            false -> null
        }

        // Finds the reason whose displayName equals the selected spinner text. first throws if
        // nothing matches, and with duplicate display names the earliest enum entry wins.
        val selectedReason = FeedbackReasons.values()
            .first { it.displayName == binding.customerServiceReasonSpinner.selectedItem as CharSequence }
        val customerServiceComment = binding.customerServiceCommentField.text

        val request =
            CustomerServiceRequest(
                binding.customerServiceFirstNameField.text,
                binding.customerServiceLastNameField.text,
                binding.customerServiceEmailField.text,
                selectedReason.id,
                customerServiceComment,
                deviceInformation,
                scrubNumber(binding.customerServicePhoneField.text),
                binding.customerServiceCardNumberField.text,
                viewModel.customerFeedbackStore()
            )
        // The store may be null here, because customerFeedbackStore is passed into the request
        // without a check.
        return viewModel.sendCustomerServiceCommunication(request)
    }

    private fun showFeedbackSuccessDialog() {
        // Not cancelable, so the user has to press OK. OK finishes the whole host activity, not
        // only this fragment.
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.common_ok),
            viewModel.customerServiceMessage()
        )
            .withTitle(
                getString(
                    R.string.feedback_submit_successful_header
                )
            )
            .withCancelable(false)
            .withClickListener(AlertDialogClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    requireActivity().finish()
                }
            }, 0)
            .build()
            .showIn(requireActivity())
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press and shows the prompt; false lets the host handle
        // it normally. The spinner and the share checkbox are not checked, so a form with only
        // those changed leaves at once.
        return if (areAnyFieldsPopulated()) {
            promptForDoYouReallyWantToGoBack()
            true
        } else {
            false
        }
    }

    private fun areAnyFieldsPopulated(): Boolean =
            binding.customerServiceFirstNameField.text.isNotEmpty() ||
            binding.customerServiceLastNameField.text.isNotEmpty() ||
            binding.customerServiceEmailField.text.isNotEmpty() ||
            binding.customerServiceCommentField.text.isNotEmpty() ||
            binding.customerServicePhoneField.text.isNotEmpty() ||
            binding.customerServiceCardNumberField.text.isNotEmpty()

    private fun setStoreText(customerFeedbackStore: CustomerFeedbackStore?) {
        // A null store is ignored, and a null addressLine1 shows as empty text.
        customerFeedbackStore?.run {
            binding.customerServiceStoreId.text = addressLine1 ?: ""
        }
    }

    private fun promptForDoYouReallyWantToGoBack() {
        // Yes finishes the host activity. Cancel or dismissing the dialog leaves the form as it
        // is.
        AlertDialogFragment.alertDialogFragment(
            getString(R.string.common_yes),
            getString(R.string.feedback_back_button_pressed_text)
        )
            .withCancelable(true)
            .withCancelButton(getString(R.string.common_cancel))
            .withClickListener(AlertDialogClickListener { _, which ->
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    requireActivity().finish()
                }
            }, 0)
            .build()
            .showIn(requireActivity())
    }

    /**
     * All six checks are computed before any error is shown, so every invalid field is marked at
     * once instead of stopping at the first one.
     */
    fun validateAllFields(): Boolean {
        val gatherErrors = StringBuilder()

        val isFirstNameValid = binding.customerServiceFirstNameField.isValid
        val isLastNameValid = binding.customerServiceLastNameField.isValid
        val isEmailValid = binding.customerServiceEmailField.isValid
        val isPhoneValid = binding.customerServicePhoneField.isValid
        // More than 5 characters means at least 6 are required, the same threshold the comment
        // watcher uses.
        val isCommentValid = binding.customerServiceCommentField.text.length > 5
        val isCardNumberValid = binding.customerServiceCardNumberField.text.length > 5

        // Card number and comment are validated only by length, while the other fields rely on
        // each view's isValid.
        val isFormValid = isFirstNameValid && isLastNameValid && isEmailValid && isPhoneValid && isCardNumberValid && isCommentValid

        if (isFormValid.not()) {
            // The accessibility text starts with a form-errors header only when something failed,
            // then lists one phrase per failing field in a fixed order.
            gatherErrors.append(getString(R.string.ada_form_errors))
        }

        if (isFirstNameValid.not()) {
            showInvalidFirstNameField()
            gatherErrors.append(getString(R.string.ada_customer_service_firstname_error))
        }

        if (isLastNameValid.not()) {
            showInvalidLastNameField()
            gatherErrors.append(getString(R.string.ada_customer_service_lastname_error))
        }

        if (isEmailValid.not()) {
            showInvalidEmailField()
            gatherErrors.append(getString(R.string.ada_customer_service_email_error))
        }

        if (isPhoneValid.not()) {
            showPhoneErrorMessage()
            gatherErrors.append(getString(R.string.ada_customer_service_phone_error))
        }

        if (isCardNumberValid.not()) {
            showAltIdErrorMessage()
            gatherErrors.append(getString(R.string.ada_customer_service_alternate_error))
        }

        if (isCommentValid.not()) {
            showMinCharacterError()
            gatherErrors.append(getString(R.string.ada_customer_service_feedback_error))
        }

        // The submit label always ends the description, so a valid form reads as just the submit
        // label.
        gatherErrors.append(getString(R.string.common_submit))

        // Putting the gathered text on the submit button lets a screen reader announce every error
        // on that button.
        binding.customerServiceSubmit.apply {
            contentDescription = gatherErrors.toString()
        }

        return isFormValid
    }

    // Keeps only digits and drops the leading digit of an 11-digit number.
    private fun scrubNumber(phoneNumber: String): String {
        // Strips every non-digit, so "(212) 555-0100" becomes "2125550100", which has 10 digits
        // and is kept as it is.
        val chompedNumber = when {
            phoneNumber.isEmpty() -> phoneNumber
            else -> phoneNumber.replace("\\D".toRegex(), "")
        }

        return when {
            // "1-212-555-0100" strips to "12125550100", which has 11 digits, so the first digit is
            // dropped to give "2125550100". Other lengths, including empty input, are returned
            // unchanged.
            chompedNumber.length == 11 -> chompedNumber.substring(1)
            else -> chompedNumber
        }
    }

    companion object {
        const val FRAGMENT_TAG = "CustomerServiceFragment"
    }
}
