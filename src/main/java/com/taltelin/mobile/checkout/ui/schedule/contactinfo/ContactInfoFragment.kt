/*
 * Drives a checkout contact form with first name, last name and phone fields, plus an SMS opt-in
 * checkbox, and keeps the view model's contact info in step with what the user types. Name edits
 * are debounced and phone edits are checked on every change. Both paths end in
 * performContactInfoValidation, which either hands the values to the view model or clears them.
 * The view model pushes back saved contact info, an opt-in status that picks which layout is
 * visible, and the number already opted in. The alreadyOptIn and optInPhoneNumber fields are set
 * from those pushes and are read again whenever the phone changes.
 */
package com.taltelin.mobile.checkout.ui.schedule.contactinfo

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsNameInput
import com.taltelin.design.components.input.KdsPhoneInput
import com.taltelin.mobile.R
import com.taltelin.mobile.checkout.domain.ContactInformation
import com.taltelin.mobile.checkout.extensions.debounce
import com.taltelin.mobile.checkout.extensions.getPhoneNumberSanitized
import com.taltelin.mobile.checkout.extensions.onTextChanged
import com.taltelin.mobile.checkout.utils.PhoneValidator
import com.taltelin.mobile.fragments.common.AbstractFragment
import javax.inject.Inject
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModelProvider

class ContactInfoFragment : AbstractFragment() {

    /**
     * The delegate is lazy, so viewModelFactory must already be injected when onViewCreated first
     * touches viewModel.
     */
    private val viewModel: ContactInfoViewModel by viewModels { viewModelFactory }

    private val phoneValidator = PhoneValidator()
    /**
     * Becomes true once the already-opted-in layout is shown. Together with a matching phone
     * number, it makes the opt-in count as true even though the checkbox is hidden.
     */
    private var alreadyOptIn = false
    /**
     * Holds the digits-only number pushed by smsOptInInfoLiveData. The current phone is compared
     * against it after its non-digits are stripped.
     */
    private var optInPhoneNumber: String? = ""

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        /**
         * Returns a fresh fragment with an empty argument bundle, so arguments is never null.
         */
        fun build(): ContactInfoFragment {
            return ContactInfoFragment().apply {
                arguments = Bundle()
            }
        }

        const val TAG = "ContactInfoFragment"
        /**
         * Matches any single non-digit character, so replacing with it turns "(555) 123-4567" into
         * "5551234567" before the opt-in comparison.
         */
        val SPECIAL_CHARACTER_REGEX = "[\\D]".toRegex()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_contact_info
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the listeners, so values the view model already holds
        // reach the view as soon as its lifecycle starts.
        setupObservers()
        // The watcher fires on every phone edit, including the setText calls made in
        // handleContactInfo.
        requireView().findViewById<KdsPhoneInput>(R.id.contact_info_phone_field).addTextChangedListener(buildPhoneValidationWatcher())
        requireView().findViewById<CheckBox>(R.id.contact_info_sms_optin_checkbox).setOnClickListener {
            handleOptInCheckBoxClick()
        }

        // Listener for first and last name events to determine validation state
        viewLifecycleOwner.lifecycleScope.launch {
            // Each collector runs in the view lifecycle scope and stops when the view is
            // destroyed. The 500 ms debounce turns a burst of keystrokes into a single validation
            // after the last one.
            onTextChanged(requireView().findViewById(R.id.contact_info_first_name))
                .debounce(500L, viewLifecycleOwner.lifecycleScope)
                .consumeEach {
                    performContactInfoValidation()
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            onTextChanged(requireView().findViewById(R.id.contact_info_last_name))
                .debounce(500L, viewLifecycleOwner.lifecycleScope)
                .consumeEach {
                    performContactInfoValidation()
                }
        }

        // When all three fields are blank, the view model is asked to fill them, and its reply
        // arrives through handleContactInfo. Otherwise the fields already hold text, so only the
        // opt-in state is rechecked for the current phone.
        if (requireView().findViewById<KdsNameInput>(R.id.contact_info_first_name).text.isBlank() && requireView().findViewById<KdsNameInput>(R.id.contact_info_last_name).text.isBlank() &&
            requireView().findViewById<KdsPhoneInput>(R.id.contact_info_phone_field).text.isBlank()
        ) {
            viewModel.setContactInformationFields()
        } else {
            viewModel.checkToShowSmsOptIn(requireView().findViewById<KdsPhoneInput>(R.id.contact_info_phone_field).getPhoneNumberSanitized())
        }
    }

    private fun setupObservers() {
        viewModel.contactInfoLiveData.observe(viewLifecycleOwner, Observer {
            handleContactInfo(it)
        })
        viewModel.smsOptInStatusLiveData.observe(viewLifecycleOwner, Observer {
            handleSmsOptInStatus(it)
        })
        viewModel.smsOptInInfoLiveData.observe(viewLifecycleOwner, Observer {
            optInPhoneNumber = it
        })
    }

    /**
     * An invalid number shows the error. A valid one picks the opt-in layout: if alreadyOptIn is
     * set and "(555) 123-4567" strips to an optInPhoneNumber of "5551234567", the already-opted-in
     * text is shown, and any other number shows the checkbox.
     */
    private fun buildPhoneValidationWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!phoneValidator.isValid(s.toString())) {
                    showPhoneError(true)
                } else {
                    showPhoneError(false)
                    if (alreadyOptIn) {
                        if (s.toString().replace(SPECIAL_CHARACTER_REGEX, "") == optInPhoneNumber) {
                            handleShowAlreadyOptIn()
                        } else {
                            handleShowCheckbox()
                        }
                    } else {
                        handleShowCheckbox()
                    }
                }
                // Runs whether or not the phone is valid, so an invalid number also clears the
                // stored contact info.
                performContactInfoValidation()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
    }

    /**
     * Passing true marks the field invalid, shows its message and sets the error background.
     * Passing false undoes all three.
     */
    private fun showPhoneError(error: Boolean) {
        requireView().findViewById<KdsPhoneInput>(R.id.contact_info_phone_field).setValid(!error)
        requireView().findViewById<KdsPhoneInput>(R.id.contact_info_phone_field).showValidationMessage(error)
        requireView().findViewById<KdsPhoneInput>(R.id.contact_info_phone_field).setBackgroundStateToError(error)
    }

    /**
     * All three fields must report valid. Any failure calls clearContactInfo, so partial input is
     * never handed to the view model.
     */
    private fun performContactInfoValidation() {
        if (requireView().findViewById<KdsNameInput>(R.id.contact_info_first_name).isValid() && requireView().findViewById<KdsNameInput>(R.id.contact_info_last_name).isValid() && requireView().findViewById<KdsPhoneInput>(R.id.contact_info_phone_field).isValid()
        ) {
            viewModel.setContactInfo(
                requireView().findViewById<KdsNameInput>(R.id.contact_info_first_name).text,
                requireView().findViewById<KdsNameInput>(R.id.contact_info_last_name).text,
                requireView().findViewById<KdsPhoneInput>(R.id.contact_info_phone_field).getPhoneNumberSanitized(),
                getSmsOptInStatus()
            )
        } else {
            viewModel.clearContactInfo()
        }
    }

    /**
     * Returns true for a phone that matches the opted-in number even while the checkbox is hidden.
     * In every other case it returns the checkbox state.
     */
    private fun getSmsOptInStatus(): Boolean {
        if (alreadyOptIn && (
                requireView().findViewById<KdsPhoneInput>(R.id.contact_info_phone_field)
                    .getPhoneNumberSanitized() == optInPhoneNumber
                )
        ) {
            return true
        }
        return requireView().findViewById<CheckBox>(R.id.contact_info_sms_optin_checkbox).isChecked
    }

    /**
     * A null value skips filling the fields but still rechecks opt-in. Blank values leave a
     * field's current text alone instead of overwriting it.
     */
    private fun handleContactInfo(contactInfo: ContactInformation?) {
        contactInfo?.run {
            if (!firstName.isNullOrBlank()) {
                requireView().findViewById<KdsGenericInput>(R.id.contact_info_first_name).setText(firstName)
            }
            if (!lastName.isNullOrBlank()) {
                requireView().findViewById<KdsGenericInput>(R.id.contact_info_last_name).setText(lastName)
            }
            if (!phoneNumber.isNullOrBlank()) {
                requireView().findViewById<KdsGenericInput>(R.id.contact_info_phone_field).setText(phoneNumber)
            }
            // Validation runs here because the name fields only validate through their debounced
            // listeners, and setText alone would not update the view model promptly.
            performContactInfoValidation()
        }
        viewModel.checkToShowSmsOptIn(
            requireView().findViewById<KdsPhoneInput>(R.id.contact_info_phone_field).getPhoneNumberSanitized()
        )
    }

    /**
     * Any status other than these four leaves the current layout unchanged.
     */
    private fun handleSmsOptInStatus(status: ContactInfoViewModel.STATUS) {
        when (status) {
            ContactInfoViewModel.STATUS.SHOW_CHECKBOX -> handleShowCheckbox()
            ContactInfoViewModel.STATUS.SHOW_ALREADY_OPT_IN -> handleShowAlreadyOptIn()
            ContactInfoViewModel.STATUS.SHIPPING_ORDER -> handleShippingOrder()
            ContactInfoViewModel.STATUS.LOADING -> handleLoadingState()
            else -> {}
        }
    }

    /**
     * Shows only the progress bar and hides the form and every SMS view.
     */
    private fun handleLoadingState() {
        requireView().findViewById<ProgressBar>(R.id.contact_info_progress_bar).visibility = View.VISIBLE
        requireView().findViewById<Group>(R.id.contact_info_container).visibility = View.GONE
        requireView().findViewById<CheckBox>(R.id.contact_info_sms_optin_checkbox).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.contact_info_sms_already_opt_in_text).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.contact_info_sms_info).visibility = View.GONE
    }

    /**
     * If the current status is SHIPPING_ORDER, the shipping layout is shown instead, so later
     * phone edits cannot bring the checkbox back. Otherwise the view model is told the user is not
     * already opted in.
     */
    private fun handleShowCheckbox() {
        if (viewModel.smsOptInStatusLiveData.value != ContactInfoViewModel.STATUS.SHIPPING_ORDER) {
            requireView().findViewById<ProgressBar>(R.id.contact_info_progress_bar).visibility = View.GONE
            requireView().findViewById<Group>(R.id.contact_info_container).visibility = View.VISIBLE
            requireView().findViewById<CheckBox>(R.id.contact_info_sms_optin_checkbox).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.contact_info_sms_info).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.contact_info_sms_already_opt_in_text).visibility = View.GONE
            viewModel.setAlreadyOptIn(false)
        } else {
            handleShippingOrder()
        }
    }

    /**
     * Guarded by the same shipping check as handleShowCheckbox. This is the only place
     * alreadyOptIn is set.
     */
    private fun handleShowAlreadyOptIn() {
        if (viewModel.smsOptInStatusLiveData.value != ContactInfoViewModel.STATUS.SHIPPING_ORDER) {
            alreadyOptIn = true
            requireView().findViewById<ProgressBar>(R.id.contact_info_progress_bar).visibility = View.GONE
            requireView().findViewById<Group>(R.id.contact_info_container).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.contact_info_sms_already_opt_in_text).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.contact_info_sms_info).visibility = View.VISIBLE
            requireView().findViewById<CheckBox>(R.id.contact_info_sms_optin_checkbox).visibility = View.GONE
            viewModel.setAlreadyOptIn(true)
        } else {
            handleShippingOrder()
        }
    }

    /**
     * Shows the form with every SMS view hidden, whatever the phone number is.
     */
    private fun handleShippingOrder() {
        requireView().findViewById<ProgressBar>(R.id.contact_info_progress_bar).visibility = View.GONE
        requireView().findViewById<Group>(R.id.contact_info_container).visibility = View.VISIBLE
        requireView().findViewById<CheckBox>(R.id.contact_info_sms_optin_checkbox).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.contact_info_sms_already_opt_in_text).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.contact_info_sms_info).visibility = View.GONE
    }

    /**
     * Validation runs first so the contact info sent to the view model carries the new checkbox
     * state. The checked flag is then passed on separately.
     */
    private fun handleOptInCheckBoxClick() {
        performContactInfoValidation()
        viewModel.setOptInCheckBox(requireView().findViewById<CheckBox>(R.id.contact_info_sms_optin_checkbox).isChecked)
    }
}
