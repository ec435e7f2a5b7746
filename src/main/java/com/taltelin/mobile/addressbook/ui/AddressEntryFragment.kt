/*
 * Shows a form for adding a new address or editing one passed in the arguments, and saves it
 * through the shared activity view model. Every text change, state selection and toggle change
 * rebuilds an Address from the views through currentAddress, re-checks the required fields, and
 * enables the save or edit button only when the form differs from its starting point. Saving first
 * asks the view model to validate the address; validateAddressEvents then either saves directly or
 * opens a "did you mean" dialog with a corrected address. Loading messages and save results arrive
 * as LiveData observed in initObservers, and onBackPressed holds the user here while unsaved
 * changes exist until wantsToAbandonChanges is set.
 */
package com.taltelin.mobile.addressbook.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsSpinner
import com.taltelin.design.components.input.KdsTextAreaInput
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.enable
import com.taltelin.design.util.KdsInputFilterType
import com.taltelin.mobile.addressbook.R
import com.taltelin.mobile.addressbook.ui.AddressBookViewModel.SaveResult
import com.taltelin.mobile.addressbook.util.OnBackPressListener
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AcceptChangesScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.components.AccessibleAlertDialog
import com.taltelin.mobile.components.AfterTextChanged
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.store.model.GpsCoordinates
import com.taltelin.mobile.store.utils.AddressUtils
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.dialog.AlertDialogFragment
import com.taltelin.mobile.ui.dialog.ProgressDialogFragment
import com.taltelin.mobile.util.SoftKeyboard
import com.taltelin.mobile.util.app.StateSpinnerUtil
import com.taltelin.mobile.validation.ZipCodeString
import javax.inject.Inject

/**
 * onBackPressed returns true to consume a back press while unsaved changes exist and no discard
 * has been chosen.
 */
class AddressEntryFragment :
    BaseFragment(
        R.layout.address_entry_fragment
    ),
    OnBackPressListener {

    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Scoped to the activity, so this instance is shared with other fragments of the same
     * activity; the injected factory must be set before the first access.
     */
    private val viewModel: AddressBookViewModel by activityViewModels {
        viewModelFactory
    }

    /**
     * Store the address that was accepted at the alert prompt after
     * validation, so the form can be refilled with it if saving fails.
     */
    private var correctedAddress: Address? = null

    /**
     * Set after a successful save or after the user confirms discarding, so the next onBackPressed
     * here returns false instead of blocking again.
     */
    private var wantsToAbandonChanges: Boolean = false
    /**
     * Holds only the most recently shown progress dialog, which is the one
     * hideProgressDialogFragment dismisses.
     */
    private var progressDialog: ProgressDialogFragment? = null
    /**
     * Read from the arguments on each access; missing arguments or a missing or wrong-typed value
     * fall back to ADD.
     */
    private val action: AddressEntryAction
        get() = arguments?.getSerializable(ACTION) as? AddressEntryAction ?: AddressEntryAction.ADD

    /**
     * Present only when built with buildForEditAddress; null means the form adds a new address.
     */
    private val addressToEdit: Address?
        get() = arguments?.getParcelable(ADDRESS)
    private val titleText: String
        get() {
            return when (action) {
                AddressEntryAction.ADD -> getString(R.string.address_entry_add)
                AddressEntryAction.EDIT -> getString(R.string.address_entry_edit_address)
            }
        }
    /**
     * Label for the save button, set in onViewCreated.
     */
    private val actionText: String
        get() {
            return when (action) {
                AddressEntryAction.ADD -> getString(R.string.address_entry_add_submit)
                AddressEntryAction.EDIT -> getString(R.string.address_entry_edit_submit)
            }
        }

    /**
     * Validation runs on every resume so the button states and the back-dialog flag match whatever
     * the views hold at that point.
     */
    override fun onResume() {
        super.onResume()
        performValidation()
    }

    /**
     * Attached to the five text inputs in setupTextWatchers; the state spinner and the toggle
     * reach performValidation through their own listeners.
     */
    private val textWatcher = AfterTextChanged {
        setAccessibilityText()
        performValidation()
    }

    private fun setAccessibilityText() {
        addressAddressOne.contentDescription = AddressUtils.getAddressAccessibilityTextFromString(
            addressAddressOne.text
        )

        // An empty second line gets a null description instead of one built from an empty string.
        addressAddressTwo.contentDescription = if (addressAddressTwo.text.isNotEmpty()) {
            AddressUtils.getAddressAccessibilityTextFromString(addressAddressTwo.text)
        } else {
            null
        }

        addressCity.contentDescription = AddressUtils.getAddressAccessibilityTextFromString(
            addressCity.text
        )

        // Built from the spinner's selected item text, so it follows the visible state entry.
        addressStateProvince.contentDescription = AddressUtils.getAddressAccessibilityTextFromString(
            addressStateProvince.selectedItem.toString()
        )

        addressPostalCode.contentDescription = AddressUtils.getAddressAccessibilityTextFromString(
            addressPostalCode.text
        )
    }

    /**
     * Each view property looks its view up through requireView on every access, so it may only be
     * used while the fragment has a view.
     */
    private val saveButton: Button
        get() = requireView().findViewById(R.id.address_entry_save_button)

    private val addressAddressOne: KdsGenericInput
        get() = requireView().findViewById<KdsGenericInput>(R.id.address_entry_address_one)

    private val addressAddressTwo: KdsGenericInput
        get() = requireView().findViewById<KdsGenericInput>(R.id.address_entry_address_two)

    private val addressCity: KdsGenericInput
        get() = requireView().findViewById<KdsGenericInput>(R.id.address_entry_city)

    private val addressStateProvince: KdsSpinner
        get() = requireView().findViewById<KdsSpinner>(R.id.address_entry_state_or_province)

    private val addressPostalCode: KdsGenericInput
        get() = requireView().findViewById<KdsGenericInput>(R.id.address_entry_zipcode)

    private val deliveryNotes: KdsTextAreaInput
        get() = requireView().findViewById<KdsTextAreaInput>(R.id.address_entry_delivery_notes)

    private val mailingAddressToggle: SwitchCompat
        get() = requireView().findViewById(R.id.address_entry_mailing_address_switch)

    private val mailingAddressMessage: TextView
        get() = requireView().findViewById(R.id.address_entry_exclusive_savings_message)

    private val editButton: Button
        get() = requireView().findViewById(R.id.address_entry_edit_button)

    /**
     * Shared by the city and postal code inputs: the soft keyboard is hidden when either of them
     * loses focus.
     */
    private val focusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (!hasFocus) {
            SoftKeyboard.hide(view)
        }
    }

    /**
     * Validation runs quietly here: invalid fields get no new message while typing, but fields
     * that became valid lose theirs. For example, in add mode typing one letter into city enables
     * save and turns the back-dialog flag on; deleting it disables both buttons and turns the flag
     * off.
     */
    private fun performValidation() {
        validateAddressFields(false)

        if (hasDataChanged()) {
            viewModel.setShowBackPressedDialog(true)

            // In edit mode only the edit button is enabled, otherwise only save; both are disabled
            // when nothing changed.
            when (action) {
                AddressEntryAction.EDIT -> editButton.enable()
                else -> saveButton.enable()
            }

            // Only street, city, postal code or state count here; changing line two, notes or the
            // address type keeps the location of the argument address.
            if (hasCoreAddressDataChanged()) {
                addressToEdit?.location = null
            }
        } else {
            viewModel.setShowBackPressedDialog(false)
            saveButton.disable()
            editButton.disable()
        }
    }

    /**
     * With an address to edit, any differing field counts as a change; a null notes or second line
     * in the original equals an empty field, so opening an edit untouched returns false. Without
     * one, any non-blank field counts, and the address type is ignored, so flipping the toggle on
     * a blank form still returns false.
     */
    private fun hasDataChanged(): Boolean {
        addressToEdit?.run {
            if (currentAddress.notes == (notes ?: "") &&
                currentAddress.streetAddress == streetAddress &&
                currentAddress.addressLine2 == (addressLine2 ?: "") &&
                currentAddress.city == city &&
                currentAddress.postalCode == postalCode &&
                currentAddress.state == state &&
                currentAddress.addressType == addressType
            ) {
                return false
            }
        } ?: run {
            if (currentAddress.notes.isNullOrBlank() &&
                currentAddress.streetAddress.isBlank() &&
                currentAddress.addressLine2.isNullOrBlank() &&
                currentAddress.city.isBlank() &&
                currentAddress.postalCode.isBlank() &&
                currentAddress.state.isBlank()
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Same split as hasDataChanged, but over the four fields that define a location: for an edit,
     * true when any of them differs; for a new address, true when any of them is non-blank.
     */
    private fun hasCoreAddressDataChanged() = addressToEdit?.run {
        !(
            currentAddress.streetAddress == streetAddress &&
                currentAddress.city == city &&
                currentAddress.postalCode == postalCode &&
                currentAddress.state == state
            )
    } ?: run {
        currentAddress.streetAddress.isNotBlank() ||
            currentAddress.city.isNotBlank() ||
            currentAddress.postalCode.isNotBlank() ||
            currentAddress.state.isNotBlank()
    }

    /**
     * Any progress dialog is dismissed whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        hideProgressDialogFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initObservers()

        // Only a fresh creation fills the form from the edit argument and switches to the edit
        // button; with saved state the form is not refilled, and only the toggle default and the
        // add-mode buttons are set.
        if (savedInstanceState == null) {
            addressToEdit?.let {
                preFillForm(it, true)
            } ?: run {
                mailingAddressToggle.isChecked = viewModel.getDefaultAddressType() == Address.Type.HOME
                hideEditViews()
            }
        } else {
            mailingAddressToggle.isChecked = viewModel.getDefaultAddressType() == Address.Type.HOME
            hideEditViews()
        }

        // The placeholder REPLACE_BANNER_NAME in the string resource is replaced with the view
        // model's banner text, and the same string becomes the content description.
        mailingAddressMessage.text = getString(
            R.string.address_book_onboarding_mailing_address_description
        )
            .replace(
                REPLACE_BANNER_NAME,
                viewModel.getBannerDisplayText()
            ).apply {
                mailingAddressMessage.contentDescription = this
            }

        saveButton.text = actionText
        // Both buttons share one path: a full validation that shows messages, then, only if it
        // passes, a request whose answer arrives in validateAddressEvents. The keyboard is hidden
        // either way.
        saveButton.setOnClickListener {
            if (validateAddressFields(true)) {
                viewModel.validateAddress(currentAddress)
            }
            SoftKeyboard.hide(it)
        }

        editButton.setOnClickListener {
            if (validateAddressFields(true)) {
                viewModel.validateAddress(currentAddress)
            }
            SoftKeyboard.hide(it)
        }

        addressCity.setOnFocusChangeListener(focusChangeListener)
        addressPostalCode.setOnFocusChangeListener(focusChangeListener)
        // Changing the state changes the postal code keyboard: the country for the selected
        // position is passed to the view model; true gives a text postal-address field, while
        // false or null give a numeric one.
        addressStateProvince.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                selectedView: View?,
                selectedPosition: Int,
                selectedId: Long
            ) {
                val countryCode = StateSpinnerUtil.getCountryFromIndex(
                    requireContext(),
                    addressStateProvince.selectedItemPosition
                )
                viewModel.isInputTypeVariationPostalAddress(countryCode)?.let {
                    if (it) {
                        addressPostalCode.inputType =
                            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                    } else {
                        addressPostalCode.inputType = InputType.TYPE_CLASS_NUMBER
                    }
                } ?: run {
                    addressPostalCode.inputType = InputType.TYPE_CLASS_NUMBER
                }

                // The spinner is not covered by textWatcher, so validation is re-run here.
                performValidation()
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }

        // The toggle sets the address type, which hasDataChanged compares in edit mode.
        mailingAddressToggle.setOnCheckedChangeListener { _, _ ->
            performValidation()
        }

        setupLanguageFilters()
        // Watchers are attached after preFillForm in this method, so the initial setText calls do
        // not fire textWatcher; onResume runs the validation instead.
        setupTextWatchers()
        setAccessibilityText()
    }

    private fun initObservers() {
        // A non-null message shows a progress dialog with that text; null hides the current one.
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            { msg ->
                msg?.let { showProgressDialogFragment(it) } ?: run { hideProgressDialogFragment() }
            }
        )

        // On success the back-dialog flag is cleared and wantsToAbandonChanges set before the back
        // press, so onBackPressed here returns false and the screen can close. On failure the
        // message is shown in an error toast and the form is refilled.
        viewModel.saveResultEvents.observe(
            viewLifecycleOwner,
            { saveResult ->
                if (saveResult == SaveResult.Success) {
                    viewModel.setShowBackPressedDialog(false)
                    wantsToAbandonChanges = true
                    viewModel.sendUpdatePreferencesAddressAnalytics()
                    view?.let {
                        KdsToast(viewLifecycleOwner, it, 0).show(
                            "",
                            getString(R.string.address_updated_success_message),
                            ToastState.SUCCESS
                        )
                    }
                    requireActivity().onBackPressed()
                } else if (saveResult is SaveResult.Failure) {
                    view?.let {
                        KdsToast(this, it, 0).show(
                            "",
                            saveResult.message,
                            ToastState.ERROR
                        )
                    }

                    /**
                     * Reset the fields with the corrected or entered address so the user can see
                     * that the values they entered were remembered.
                     */
                    val address = correctedAddress ?: currentAddress
                    // preFillForm without the edit flag clears correctedAddress, so an accepted
                    // correction is restored after one failure only: after a failed save the form
                    // shows the corrected values and correctedAddress becomes null.
                    preFillForm(address)
                }
            }
        )

        // A null event saves the address as entered, and so does an empty list of address lines. A
        // null list makes the inner run yield null, so the elvis branch also saves as entered.
        viewModel.validateAddressEvents.observe(
            viewLifecycleOwner,
            {
                it?.run {
                    addressValidationData.address.addressLines?.run {
                        if (isEmpty()) {
                            viewModel.addOrEditAddress(currentAddress)
                        } else {
                            // currentAddress builds a new Address on each access, so the suggested
                            // values change only this copy, not the form; line two, notes, type
                            // and id still come from the form.
                            currentAddress.apply {
                                // With exactly two lines the second becomes the street, otherwise
                                // the first: lines [A, B] give B, while [A] or [A, B, C] give A.
                                streetAddress = if (addressValidationData.address.addressLines.size
                                    == 2
                                ) {
                                    addressValidationData.address.addressLines[1]
                                } else {
                                    addressValidationData.address.addressLines[0]
                                }

                                city = addressValidationData.address.cityTown
                                state = addressValidationData.address.stateProvince
                                postalCode = addressValidationData.address.postalCode
                                location = GpsCoordinates(
                                    addressValidationData.location.lat.toString(),
                                    addressValidationData.location.lng.toString()
                                )
                            }.let { correctedAddress ->
                                showValidationDialog(correctedAddress)
                            }
                        }
                    }
                } ?: run {
                    viewModel.addOrEditAddress(currentAddress)
                }
            }
        )
    }

    /**
     * Returns true while changes exist and no discard was chosen; the confirm dialog appears only
     * if showBackDialog is true, otherwise the press is consumed with no dialog.
     */
    override fun onBackPressed(): Boolean {
        return if (hasDataChanged() && !wantsToAbandonChanges) {
            if (viewModel.showBackDialog.value == true) {
                showAbandonChangesDialog()
            }
            true
        } else {
            false
        }
    }

    /**
     * Only the positive button acts: it sets wantsToAbandonChanges and repeats the back press,
     * which now passes through. Cancel or dismissal leaves the form as it is.
     */
    private fun showAbandonChangesDialog() {
        val dialog = AlertDialogFragment.alertDialogFragment(
            getString(
                R.string.address_entry_discard_option
            ),
            getString(
                R.string
                    .address_entry_change_dialog_body
            )
        )
            .withCancelButton(
                getString(
                    R.string.address_entry_change_dialog_cancel
                )
            )
            .withCancelable(true)
            .withTitle(getString(R.string.address_entry_change_dialog_title))
            .withClickListener(
                object : AlertDialogFragment.AlertDialogClickListener {
                    override fun onClick(
                        id: Int,
                        which: Int
                    ) {
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                wantsToAbandonChanges = true
                                requireActivity().onBackPressed()
                            }
                        }
                    }
                },
                0
            )
            .build()
        dialog.showIn(requireActivity())
    }

    private fun setupTextWatchers() {
        addressAddressOne.addTextChangedListener(textWatcher)
        addressAddressTwo.addTextChangedListener(textWatcher)
        addressCity.addTextChangedListener(textWatcher)
        addressPostalCode.addTextChangedListener(textWatcher)
        deliveryNotes.addTextChangedListener(textWatcher)
    }

    /**
     * One custom filter built from ALLOWED_CHARACTERS is applied to the four address inputs;
     * delivery notes get no filter.
     */
    private fun setupLanguageFilters() {
        val inputFilters = mutableListOf<KdsInputFilterType>(
            KdsInputFilterType.CustomFilter(ALLOWED_CHARACTERS)
        )
        addressAddressOne.setKdsInputFilter(
            inputFilters
        )
        addressAddressTwo.setKdsInputFilter(
            inputFilters
        )
        addressCity.setKdsInputFilter(
            inputFilters
        )
        addressPostalCode.setKdsInputFilter(
            inputFilters
        )
    }

    /**
     * Method to show validation message and returns boolean true if the form has all required
     * fields filled and a valid postal code.
     */
    private fun validateAddressFields(doShowValidationMessage: Boolean): Boolean {
        // currentAddress rebuilds an Address on each access, so it is read once and every check
        // uses the same snapshot.
        val currentAddress = currentAddress
        var result = true

        // Every field is checked even after an earlier one fails, so all messages appear together;
        // a valid field always clears its message, while an invalid one gets a message only when
        // doShowValidationMessage is true.
        if (currentAddress.streetAddress.isBlank()) {
            result = false
            if (doShowValidationMessage) {
                addressAddressOne.showValidationMessage(
                    true,
                )
            }
        } else {
            addressAddressOne.showValidationMessage(false)
        }

        if (currentAddress.city.isBlank()) {
            result = false
            if (doShowValidationMessage) {
                addressCity.showValidationMessage(true)
            }
        } else {
            addressCity.showValidationMessage(false)
        }

        if (currentAddress.state.isBlank()) {
            result = false
            if (doShowValidationMessage) {
                addressStateProvince.showValidationMessage(
                    true,
                )
            }
        } else {
            addressStateProvince.showValidationMessage(false)
        }

        // The postal code is checked against the country code taken from the selected state
        // position.
        if (!ZipCodeString(currentAddress.postalCode).isValidZip(currentAddress.countryCode)) {
            result = false
            if (doShowValidationMessage) {
                addressPostalCode.showValidationMessage(
                    true,
                )
            }
        } else {
            addressPostalCode.showValidationMessage(false)
        }

        return result
    }

    /**
     * Each call builds a new dialog and overwrites progressDialog, so a dialog from an earlier
     * call can no longer be reached through hideProgressDialogFragment.
     */
    private fun showProgressDialogFragment(message: String) {
        progressDialog =
            ProgressDialogFragment.buildProgressDialogFragment(message, true)
        progressDialog?.show(requireActivity().supportFragmentManager, ProgressDialogFragment.TAG)
    }

    /**
     * Does nothing when no dialog was shown or its dialog is null.
     */
    private fun hideProgressDialogFragment() {
        progressDialog?.dialog?.dismiss()
    }

    private fun showEditViews() {
        saveButton.visibility = View.GONE
        editButton.visibility = View.VISIBLE
    }

    /**
     * The positive button saves the suggested address and keeps it in correctedAddress for a
     * refill after a failed save; the negative button saves the form's values at click time and
     * forgets any earlier suggestion. Only acceptance sends a click analytics scenario, while the
     * display scenario is sent as soon as the dialog is shown.
     */
    private fun showValidationDialog(newAddress: Address) {
        val title = getString(com.taltelin.mobile.addressbook.R.string.address_is_invalid_did_you_mean)
        val message = AddressUtils.formattedAddressString(newAddress)
        val accessibilityText = AddressUtils.getAddressAccessibilityTextFromAddress(newAddress)
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setPositiveButton(R.string.invalid_address_accept_substitute) { _, _ ->
                analyticsManager.sendScenarioAnalytics(
                    AcceptChangesScenario(
                        action.scenarioPageName
                    )
                )
                viewModel.addOrEditAddress(newAddress)
                this.correctedAddress = newAddress
            }
            .setNegativeButton(R.string.invalid_address_deny_substitute) { _, _ ->
                viewModel.addOrEditAddress(currentAddress)
                this.correctedAddress = null
            }
        AccessibleAlertDialog(builder).setMessage(message, accessibilityText).show()
        analyticsManager.sendScenarioAnalytics(
            DisplayAlertScenario(
                ComponentName.Address,
                action.scenarioPageName,
                DisplayAlertMessage.Message(title),
                AnalyticsObject.AlertType.Address
            )
        )
    }

    private fun hideEditViews() {
        saveButton.visibility = View.VISIBLE
        editButton.visibility = View.GONE
    }

    /**
     * isAddressToEdit is true only for the edit argument on first creation, which switches to the
     * edit button; other calls clear correctedAddress. Line two and notes are set only when
     * non-null, so a null leaves the field's current text. The state is selected by the index of
     * its abbreviation, and once watchers are attached each setText runs textWatcher.
     */
    private fun preFillForm(
        address: Address,
        isAddressToEdit: Boolean = false
    ) {
        if (isAddressToEdit) {
            showEditViews()
        } else {
            correctedAddress = null
        }

        addressAddressOne.setText(address.streetAddress)

        address.addressLine2?.let {
            addressAddressTwo.setText(it)
        }

        addressCity.setText(address.city)

        addressStateProvince.setSelection(
            StateSpinnerUtil
                .getStateIndexByAbbreviation(context, address.state)
        )
        addressPostalCode.setText(address.postalCode)

        address.notes?.let {
            deliveryNotes.setText(it)
        }

        mailingAddressToggle.isChecked = address.addressType == Address.Type.HOME
    }

    /**
     * Maps the action to the analytics page used by both the acceptance and the alert display
     * scenarios.
     */
    private val AddressEntryAction.scenarioPageName: AnalyticsPageName
        get() = when (this) {
            AddressEntryAction.ADD -> AnalyticsPageName.Account.AddressesAdd
            AddressEntryAction.EDIT -> AnalyticsPageName.Account.AddressesEdit
        }

    companion object {
        /**
         * Argument keys written by the two builders and read back by action and addressToEdit.
         */
        const val ADDRESS = "address"
        const val ACTION = "action"
        private const val ALLOWED_CHARACTERS = "abcdefghijklmnopqrstuvwxyz ABCDEFGHIJKLMNOPQRSTUVWXYZ," +
            ".?/1234567890!@#\$%&*|(){}[]:;'`~-_=+"
        private const val REPLACE_BANNER_NAME = "#{banner.name}"
        /**
         * Edit mode needs the address parcelled into the arguments; addressToEdit reads it back.
         */
        fun buildForEditAddress(address: Address) = AddressEntryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ACTION, AddressEntryAction.EDIT)
                putParcelable(ADDRESS, address)
            }
        }

        /**
         * No ADDRESS entry is written, so addressToEdit is null and the form starts empty.
         */
        fun buildForAddAddress() = AddressEntryFragment().apply {
            arguments = Bundle().apply {
                putSerializable(ACTION, AddressEntryAction.ADD)
            }
        }

        const val TAG = "AddressEntryFragment"
    }

    enum class AddressEntryAction {
        EDIT, ADD
    }

    /**
     * Built fresh from the views on every access. The street and line two are taken untrimmed,
     * while city, notes and postal code are trimmed, so " Oak Hill " becomes "Oak Hill". The type
     * follows the toggle, with on meaning HOME. Id and location come from the edit argument, and
     * an empty id becomes null; in add mode both are null.
     */
    private val currentAddress: Address
        get() {
            return Address.Builder().apply {
                setStreetAddress(addressAddressOne.text)
                setAddressLine2(addressAddressTwo.text)
                setCity(addressCity.text.trim())
                setState(
                    StateSpinnerUtil.getSelectedStateOrProvinceAbbreviation(
                        requireContext(), addressStateProvince.selectedItemPosition
                    )
                )
                setCountryCode(
                    StateSpinnerUtil.getCountryFromIndex(
                        requireContext(), addressStateProvince.selectedItemPosition
                    )
                )
                setNotes(deliveryNotes.text.trim())
                setPostalCode(addressPostalCode.text.trim())
                setAddressType(if (mailingAddressToggle.isChecked) Address.Type.HOME else Address.Type.DELIVERY)
                setAddressId(if (addressToEdit?.addressId.isNullOrEmpty()) null else addressToEdit?.addressId)
                setLocation(addressToEdit?.location)
            }.build()
        }
}
