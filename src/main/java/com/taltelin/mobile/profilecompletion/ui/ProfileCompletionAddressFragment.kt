/*
 * Collects a user's address in a form, checks it locally, then has the shared
 * ProfileCompletionViewModel validate and save it. getCurrentAddress turns the fields into an
 * Address and is called afresh by the save button, the validation observer, the dialog buttons and
 * onPause, so each step sees the form as it is at that moment. A validation result with address
 * lines opens a "did you mean" dialog offering the suggested address. Otherwise the typed address
 * is saved as is. Save results then show a toast and move on to the next screen.
 */
package com.taltelin.mobile.profilecompletion.ui

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.AdapterView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.ToastState
import com.taltelin.design.util.KdsInputFilterType
import com.taltelin.mobile.addressbook.ui.AddressBookViewModel
import com.taltelin.mobile.components.AccessibleAlertDialog
import com.taltelin.mobile.components.AfterTextChanged
import com.taltelin.mobile.profilecompletion.R
import com.taltelin.mobile.profilecompletion.databinding.FragmentProfileCompletionAddressBinding
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.GpsCoordinates
import com.taltelin.mobile.store.utils.AddressUtils
import com.taltelin.mobile.ui.KdsToastData
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.util.SoftKeyboard
import com.taltelin.mobile.util.app.StateSpinnerUtil
import com.taltelin.mobile.validation.ZipCodeString
import javax.inject.Inject

/**
 * Fragment for displaying and fetching the user's address
 */
class ProfileCompletionAddressFragment : ViewBindingFragment<FragmentProfileCompletionAddressBinding>(
    FragmentProfileCompletionAddressBinding::inflate
) {
    /**
     * Must be injected before viewModel is first read, because the activityViewModels delegate
     * builds the view model lazily with this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so the retained address, events and dialogs outlive this
     * fragment's view.
     */
    private val viewModel: ProfileCompletionViewModel by activityViewModels { viewModelFactory }

    /**
     * Set to the suggestion when the user accepts it in the validation dialog, and reset to null
     * when they keep their own entry.
     */
    private var correctedAddress: Address? = null
    /**
     * Attached to the four text fields in setupTextWatchers, so every edit there refreshes all the
     * spoken descriptions.
     */
    private val textWatcher: AfterTextChanged = AfterTextChanged {
        setAccessibilityText()
    }

    /**
     * Tracks whether the learn-more text is expanded. It starts false, so the first click expands
     * it.
     */
    private var isShowingLearnMoreDesc = false

    /**
     * Runs on both gaining and losing focus, because the focus flag is ignored. It strips outer
     * whitespace, so " 45202 " becomes "45202"; the setText also triggers textWatcher.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, _ ->
        if (view is EditText) {
            view.setText(view.text?.trim())
        }
    }

    /**
     * Snapshots the form into a new Address. City and postal code are trimmed, but both street
     * lines are passed as typed. State and country both come from the same spinner position, so
     * they always match. Notes, id and location are left null; the validation observer fills in
     * coordinates afterwards.
     */
    @Suppress("ComplexMethod")
    private fun getCurrentAddress(): Address = Address.Builder().apply {
        setStreetAddress(binding.addressEntryAddressOne.text)
        setAddressLine2(binding.addressEntryAddressTwo.text)
        setCity(binding.addressEntryCity.text.trim().toString())
        setState(StateSpinnerUtil.getSelectedStateOrProvinceAbbreviation(
            requireContext(),
            binding.addressEntryStateOrProvince.selectedItemPosition
        ))

        setCountryCode(StateSpinnerUtil.getCountryFromIndex(
            requireContext(),
            binding.addressEntryStateOrProvince.selectedItemPosition
        ))

        setNotes(null)
        setPostalCode(binding.addressEntryZipcode.text.trim().toString())
        // The switch maps on to HOME and off to DELIVERY, and observeAll maps it back the same
        // way.
        setAddressType(if (binding.addressEntryMailingAddressSwitch.isChecked) {
            Address.Type.HOME
        } else {
            Address.Type.DELIVERY
        })

        setAddressId(null)
        setLocation(null)
    }.build()

    /**
     * observeAll runs last, after the text watchers are attached, so a retained address written
     * into the fields also refreshes their accessibility descriptions.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView()
        setListeners()
        setupTextWatchers()
        setupLanguageFilters()
        setAccessibilityText()
        observeAll()
    }

    override fun onPause() {
        super.onPause()
        // Stores the form on every pause, so the retainedAddressLiveData observer can refill the
        // fields when the view is rebuilt.
        viewModel.retainCurrentAddress(getCurrentAddress())
    }

    private fun observeAll() {
        // Refills the form from the retained address. A null second line leaves that field
        // untouched. Country is not restored separately because it follows from the restored
        // spinner position.
        viewModel.retainedAddressLiveData.observe(viewLifecycleOwner) { address ->
            if (address != null) {
                with(binding) {
                    addressEntryAddressOne.setText(address.streetAddress)
                    // Only a non-null second line is written, so whatever text the field already
                    // holds stays when it is null.
                    address.addressLine2?.let { addressEntryAddressTwo.setText(it) }
                    addressEntryCity.setText(address.city)
                    // The spinner index is looked up from the stored abbreviation, and this also
                    // selects the matching country.
                    addressEntryStateOrProvince.setSelection(
                        StateSpinnerUtil.getStateIndexByAbbreviation(
                            context,
                            address.state
                        )
                    )
                    addressEntryZipcode.setText(address.postalCode)
                    addressEntryMailingAddressSwitch.isChecked = address.addressType == Address.Type.HOME
                }
            }
        }

        // A null result, or one without address lines, skips the dialog and saves the typed
        // address unchanged.
        viewModel.validateAddressEvents.observe(viewLifecycleOwner) { addressValidationData ->
            if (addressValidationData != null &&
                !addressValidationData.addressValidationData.address.addressLines.isNullOrEmpty()
            ) {
                // Starts from the current form, so line two, type and country stay as typed.
                // Street, city, state, postal code and coordinates are then replaced with the
                // suggestion's values, and lat and lng are turned into strings for GpsCoordinates.
                val suggestedAddress = getCurrentAddress().apply {
                    streetAddress = viewModel.getStreetAddress(addressValidationData.addressValidationData.address)
                    city = addressValidationData.addressValidationData.address.cityTown
                    state = addressValidationData.addressValidationData.address.stateProvince
                    postalCode = addressValidationData.addressValidationData.address.postalCode
                    location = GpsCoordinates(
                        addressValidationData.addressValidationData.location.lat.toString(),
                        addressValidationData.addressValidationData.location.lng.toString()
                    )
                }
                showValidationDialog(suggestedAddress)
            } else {
                viewModel.addNewAddress(
                    address = getCurrentAddress(),
                    failureMessage = getString(R.string.error_updating_personal_info),
                    progressMessage = getString(R.string.profile_completion_saving_progress)
                )
            }
        }

        // A non-null progress message shows the progress dialog with that text, and null hides it.
        viewModel.loadingState.observe(viewLifecycleOwner) { progressMessage ->
            if (progressMessage != null) {
                viewModel.showProgressDialog(progressMessage)
            } else {
                viewModel.hideProgressDialog()
            }
        }

        // On success the toast appears only while the view exists, but analytics and navigation
        // run either way. A failure toasts the message carried in the result. Any other result is
        // ignored.
        viewModel.saveResultEvents.observe(viewLifecycleOwner) { result ->
            if (result == AddressBookViewModel.SaveResult.Success) {
                view?.let {
                    viewModel.showKdsToast(
                        KdsToastData(
                            toastState = ToastState.SUCCESS,
                            message = getString(R.string.address_updated_success_message),
                            title = ""
                        )
                    )
                }
                viewModel.sendSuccessFlowAnalytics()
                viewModel.loadAllSetFragment()
            } else if (result is AddressBookViewModel.SaveResult.Failure) {
                view?.let {
                    viewModel.showKdsToast(
                        KdsToastData(
                            toastState = ToastState.ERROR,
                            message = result.message,
                            title = ""
                        )
                    )
                }
            }
        }
    }

    /**
     * The dialog shows the formatted address as text and a separate spoken form for screen
     * readers. Accept saves the suggestion. Decline re-reads the form at click time and saves it.
     * Either way the outcome comes back through saveResultEvents.
     */
    private fun showValidationDialog(newAddress: Address) {
        val dialogTitle = getString(R.string.address_is_invalid_did_you_mean)
        val message = AddressUtils.formattedAddressString(newAddress)
        val contentDescription = AddressUtils.getAddressAccessibilityTextFromAddress(newAddress)

        AlertDialog.Builder(requireContext())
            .setTitle(dialogTitle)
            .setPositiveButton(R.string.invalid_address_accept_substitute) { _, _ ->
                viewModel.addNewAddress(
                    address = newAddress,
                    failureMessage = getString(R.string.error_updating_personal_info),
                    progressMessage = getString(R.string.profile_completion_saving_progress)
                )
                correctedAddress = newAddress
            }.setNegativeButton(R.string.invalid_address_deny_substitute) { _, _ ->
                viewModel.addNewAddress(
                    address = getCurrentAddress(),
                    failureMessage = getString(R.string.error_updating_personal_info),
                    progressMessage = getString(R.string.profile_completion_saving_progress)
                )
                correctedAddress = null
            }.let { builder ->
                AccessibleAlertDialog(builder)
                    .setMessage(message, contentDescription)
                    .show()
            }
    }

    private fun setView() {
        // Replaces each literal REPLACE_BANNER_NAME token with the banner name. The same string is
        // used for both the text and the content description.
        val mailingDescString = getString(R.string.mailing_address_description)
            .replace(REPLACE_BANNER_NAME, viewModel.getBannerName())
        with(binding) {
            profileCompletionBannerLogo.setImageResource(viewModel.getBannerLogo())
            mailingAddressDesc.text = mailingDescString
            mailingAddressDesc.contentDescription = mailingDescString
        }
    }

    @Suppress("MagicNumber")
    private fun setListeners() {
        with(binding) {
            addressEntryCity.onFocusChangeListener = focusChangeListener
            addressEntryZipcode.onFocusChangeListener = focusChangeListener
            // Only forms that pass the local check go to validateAddress, whose answer arrives
            // through validateAddressEvents. Failing forms show field errors instead. The keyboard
            // is hidden in both cases.
            addressEntrySaveButton.setOnClickListener { view ->
                if (validateAddressFields()) {
                    viewModel.validateAddress(
                        address = getCurrentAddress(),
                        loadingText = getString(R.string.profile_completion_saving_progress)
                    )
                } else {
                    showAddressFieldErrorMessages()
                }
                SoftKeyboard.hide(view)
            }
            skipThisStepButton.setOnClickListener {
                // Sends skip analytics, then opens the same final screen a successful save leads
                // to.
                viewModel.sendEndFlowAnalytics("skip this step", 2)
                viewModel.loadAllSetFragment()
            }
            learnMoreButton.setOnClickListener {
                // Flips the flag first, so the label and visibility below reflect the new state:
                // expanded shows "show less" and the description.
                isShowingLearnMoreDesc = !isShowingLearnMoreDesc
                learnMoreButton.text = getString(
                    if (isShowingLearnMoreDesc) {
                        R.string.show_less
                    } else {
                        R.string.learn_more
                    }
                )
                mailingAddressDesc.visibility = if (isShowingLearnMoreDesc) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                // Called on both expand and collapse. When collapsed the description is GONE, so
                // it cannot take focus.
                setAccessibilityToExpandedTextAfterMoreButtonClick(mailingAddressDesc)
            }

            buttonClose.setOnClickListener {
                viewModel.showConfirmSkipDialog()
            }
            // Announces the switch label followed by the on or off text each time it is toggled.
            addressEntryMailingAddressSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
                buttonView.announceForAccessibility(
                    StringBuilder()
                        .append(addressEntryMailingAddressSwitch.text.toString())
                        .append(
                            if (isChecked) {
                                getString(R.string.common_toggle_on)
                            } else {
                                getString(R.string.common_toggle_off)
                            }
                        )
                        .toString()
                )
            }
            // On each selection the country is derived again from the selected position. The zip
            // field gets a text postal-address keyboard when the view model says so, and a numeric
            // one for false or any other result.
            addressEntryStateOrProvince.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val country = StateSpinnerUtil.getCountryFromIndex(
                        requireContext(),
                        binding.addressEntryStateOrProvince.selectedItemPosition
                    )

                    when (viewModel.isInputTypeVariationPostalAddress(country)) {
                        true -> binding.addressEntryZipcode.setInputType(
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                        )

                        false -> binding.addressEntryZipcode.setInputType(InputType.TYPE_CLASS_NUMBER)
                        else -> binding.addressEntryZipcode.setInputType(InputType.TYPE_CLASS_NUMBER)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>) = Unit
            }
        }
    }

    /**
     * When the "Learn more" button is clicked, adjust accessibility text when the
     * expanded text is displayed
     */
    private fun setAccessibilityToExpandedTextAfterMoreButtonClick(view: View) {
        // Sends a focus event first, then makes the view focusable and requests focus, so screen
        // readers move to the newly shown text.
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }

    /**
     * The state spinner has no watcher, so its description is refreshed only when a text field
     * changes or at start-up.
     */
    private fun setupTextWatchers() {
        with(binding) {
            addressEntryAddressOne.addTextChangedListener(textWatcher)
            addressEntryAddressTwo.addTextChangedListener(textWatcher)
            addressEntryCity.addTextChangedListener(textWatcher)
            addressEntryZipcode.addTextChangedListener(textWatcher)
        }
    }

    private fun setupLanguageFilters() {
        // One filter list, built from ALLOWED_CHARACTERS, is shared by all four text fields.
        val filters = mutableListOf<KdsInputFilterType>(KdsInputFilterType.CustomFilter(ALLOWED_CHARACTERS))
        with(binding) {
            addressEntryAddressOne.setKdsInputFilter(filters)
            addressEntryAddressTwo.setKdsInputFilter(filters)
            addressEntryCity.setKdsInputFilter(filters)
            addressEntryZipcode.setKdsInputFilter(filters)
        }
    }

    /**
     * Updates the content descriptions of the address fields for accessibility.
     */
    private fun setAccessibilityText() {
        with(binding) {
            addressEntryAddressOne.contentDescription =
                AddressUtils.getAddressAccessibilityTextFromString(addressEntryAddressOne.text)

            // An empty second line gets a null description instead of one built from empty text.
            addressEntryAddressTwo.contentDescription = if (addressEntryAddressTwo.text.isNotEmpty()) {
                AddressUtils.getAddressAccessibilityTextFromString(addressEntryAddressTwo.text)
            } else {
                null
            }
            addressEntryCity.contentDescription =
                AddressUtils.getAddressAccessibilityTextFromString(addressEntryCity.text)
            addressEntryStateOrProvince.contentDescription =
                AddressUtils.getAddressAccessibilityTextFromString(addressEntryStateOrProvince.selectedItem.toString())
            addressEntryZipcode.contentDescription =
                AddressUtils.getAddressAccessibilityTextFromString(addressEntryZipcode.text)
        }
    }

    @Suppress("ComplexCondition")
    private fun validateAddressFields(): Boolean {
        val currentAddress = getCurrentAddress()
        return currentAddress.streetAddress.isNotBlank() &&
            currentAddress.city.isNotBlank() &&
            currentAddress.state.isNotBlank() &&
            ZipCodeString(currentAddress.postalCode).isValidZip(currentAddress.countryCode)
    }

    @Suppress("ComplexCondition", "MagicNumber")
    private fun showAddressFieldErrorMessages() {
        val currentAddress = getCurrentAddress()

        with(binding) {
            addressEntryAddressOne.showValidationMessage(
                currentAddress.streetAddress.isBlank()
            )
            addressEntryCity.showValidationMessage(
                currentAddress.city.isBlank()
            )
            addressEntryStateOrProvince.showValidationMessage(
                currentAddress.state.isBlank()
            )

            if (currentAddress.state.isBlank()) {
                addressEntryStateOrProvince.announceForAccessibility(
                    getString(R.string.invalid_state_province)
                )
            }
            addressEntryZipcode.showValidationMessage(
                !ZipCodeString(currentAddress.postalCode).isValidZip(currentAddress.countryCode)
            )
        }
    }

    companion object {
        /**
         * Matched literally by setView's replace, so the resource string must contain exactly this
         * token.
         */
        private const val REPLACE_BANNER_NAME = "#{banner.name}"
        /**
         * The set of characters allowed in all four text fields. The dollar sign is escaped so
         * Kotlin does not read it as a string template.
         */
        private const val ALLOWED_CHARACTERS =
            "abcdefghijklmnopqrstuvwxyz " +
                "ABCDEFGHIJKLMNOPQRSTUVWXYZ," +
                ".?/1234567890!@#\$%&*|(){}[]:;'`~-_=+"
    }
}
