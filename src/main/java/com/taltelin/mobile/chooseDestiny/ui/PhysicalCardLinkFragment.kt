/*
 * Runs the screen for linking a physical loyalty card: the user types or scans a card number,
 * enters a last name, and taps register to submit both to the activity-scoped
 * ChooseDestinyViewModel. Validation writes isValid, and the register tap reads it to choose
 * between calling updateShoppersCard and showing an error dialog. The result comes back through
 * updateCardResultLiveData, which either switches the screen or shows a dialog or an inline error.
 * Scanning takes three hops: tryReadBarCode checks the camera permission,
 * onRequestPermissionsResult launches the scanner once it is granted, and onActivityResult fills
 * in the number and revalidates. Analytics scenarios are sent on a successful link and when the up
 * button is pressed.
 */
package com.taltelin.mobile.chooseDestiny.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsNameInput
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.chooseDestiny.R
import com.taltelin.mobile.chooseDestiny.action.ChooseDestinyNavigationAction
import com.taltelin.mobile.chooseDestiny.domain.ChooseDestinyView
import com.taltelin.mobile.chooseDestiny.validation.LoyaltyValidatorString
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.ui.util.ListenerUtils
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.permission.PermissionUtil
import javax.inject.Inject

class PhysicalCardLinkFragment : BaseFragment(R.layout.link_physical_card_fragment) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the hosting activity, so other fragments in the same activity share this instance
     * and its LiveData. The injected factory must be set before the first access, which happens in
     * onViewCreated.
     */
    private val viewModel: ChooseDestinyViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var chooseDestinyNavigationAction: ChooseDestinyNavigationAction

    /**
     * Starts false. validateForm is the only place that updates it: on card-number edits, the
     * keyboard's Done action, a barcode result and each register tap.
     */
    private var isValid: Boolean = false

    /**
     * Only the card-number field carries this watcher, so editing the last name alone does not
     * refresh isValid until another trigger runs validateForm.
     */
    private val altIdTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            validateForm()
        }
    }

    /**
     * Returns true only for Done, which consumes the action. Any other action returns false so the
     * default editor handling still runs.
     */
    private val altIdOnEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        when (actionId) {
            EditorInfo.IME_ACTION_DONE -> {
                hideSoftKeyboards()
                validateForm()
                true
            }
            else -> false
        }
    }

    /**
     * initViews, setupListeners and observeAll all call requireView, so they can only run here,
     * once the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupListeners()
        observeAll()
    }

    private fun initViews() {
        requireView().findViewById<KdsGenericInput>(R.id.loyalty_card_number).setInputTitle(
            viewModel.replaceBannerCardName(
                getString(R.string.link_card_kds_input_title)
            )
        )

        requireView().findViewById<KdsMessage>(R.id.create_card_address_subhead).setMessageLabel(
            viewModel.bannerizeAddYourCardMessageInfo(getString(R.string.add_your_card_info))
        )

        ListenerUtils.setSafeOnClickListener(
            requireView().findViewById<TextView>(R.id.footer_customer_service_text2)
        ) {
            // Falls back to false when packageManager is null. The flag goes to IntentUtil
            // together with the banner support phone to build the dial intent.
            val hasPhone =
                requireContext().packageManager?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ?: false

            startActivity(
                IntentUtil.buildIntentForDialingPhoneNumber(
                    hasPhone,
                    viewModel.bannerSupportPhone
                )
            )
        }
    }

    private fun setupListeners() {
        requireView().findViewById<KdsGenericInput>(R.id.loyalty_card_number).apply {
            addTextChangedListener(altIdTextWatcher)
            setOnEditorActionListener(altIdOnEditorActionListener)
        }

        requireView().findViewById<ImageView>(R.id.loyalty_card_scan_button).setOnClickListener {
            tryReadBarCode()
        }

        requireView().findViewById<Button>(R.id.register_card_button).setOnClickListener {
            // Clears an alt ID error left by an earlier failure, then revalidates so that isValid
            // reflects both fields at the moment of the tap.
            hideAltIdValidation()
            validateForm()
            if (isValid) {
                // Sends the trimmed card number and last name plus the loading text. The outcome
                // arrives later through the updateCardResultLiveData observer, not as a return
                // value.
                viewModel.updateShoppersCard(
                    requireView().findViewById<KdsGenericInput>(R.id.loyalty_card_number).text.trim().toString(),
                    requireView().findViewById<KdsNameInput>(R.id.physical_card_last_name).text.trim().toString(),
                    getString(R.string.link_card_loading_dialog_text)
                )
            } else {
                LoyaltyLinkErrorFragment.buildFragment(
                    viewModel.replaceBannerCardName(
                        getString(R.string.registration_link_physical_invalid_message)
                    )
                ).show(requireActivity().supportFragmentManager, "ALERT_DIALOG")
                // The error is reported with the message string before the banner card name is
                // substituted into it.
                viewModel.sendCustomerFacingServiceError(getString(R.string.registration_link_physical_invalid_message))
            }
        }

        requireView().findViewById<Button>(R.id.create_virtual_card_nav_button).setOnClickListener {
            viewModel.switchScreen(ChooseDestinyView.VirtualCard)
        }
    }

    private fun observeAll() {
        viewModel.activeProfile.observe(viewLifecycleOwner) { profile ->
            profile?.run {
                // Runs on every profile emission, so it overwrites whatever is in the last-name
                // field. A null lastName clears the field, while a null profile leaves it
                // untouched.
                requireView().findViewById<KdsNameInput>(R.id.physical_card_last_name).setText(
                    lastName ?: ""
                )
            }
        }

        viewModel.updateCardResultLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is LoyaltyServiceManager.UpdateCardResult.Success -> {
                    val cardNumber = result.cardNumber
                    // A success without a card number, whether null or empty, is handled like an
                    // error and does not leave this screen.
                    if (cardNumber == null || cardNumber.isEmpty()) {
                        LoyaltyLinkErrorFragment.buildFragment(UNKNOWN_ERROR_MESSAGE)
                            .show(requireActivity().supportFragmentManager, "ALERT_DIALOG")
                    } else {
                        // An entered number of alt id length is reported as an alt id, anything else as a card number
                        val isAltId =
                            requireView().findViewById<KdsGenericInput>(R.id.loyalty_card_number).text.trim().toString().length == ALT_ID_NUMBER_LENGTH
                        // The field's text is read now, not when the request was sent. For
                        // example, a trimmed entry of 10 characters counts as AltId, and one of 12
                        // characters counts as CardNumber.
                        val cardType = when (isAltId) {
                            true -> AnalyticsObject.NumberType.AltId
                            else -> AnalyticsObject.NumberType.CardNumber
                        }
                        viewModel.sendAddPhysicalCardScenario(cardType)
                        GUIUtil.hideSoftKeyboard(requireView().findViewById<KdsGenericInput>(R.id.loyalty_card_number))
                        viewModel.switchScreen(ChooseDestinyView.Success(false))
                    }
                }

                is LoyaltyServiceManager.UpdateCardResult.Failure -> {
                    // The failure kind is only known from the text of the service error message
                    when {
                        // The checks run in order, so a message containing both substrings goes to
                        // FailedMaxAttempts. Any message containing "5 times" matches here.
                        result.errorMessage.contains(MAX_LINK_CARD_ATTEMPTS) -> {
                            viewModel.switchScreen(ChooseDestinyView.FailedMaxAttempts)
                        }
                        result.errorMessage.contains(ALT_ID_ALREADY_IN_USE) -> {
                            // Shows the error inline on the number field instead of in a dialog.
                            // hideAltIdValidation clears it on the next register tap.
                            requireView().findViewById<KdsGenericInput>(R.id.loyalty_card_number).apply {
                                setBackgroundStateToError(true)
                                setMessageState(ValidationMessageState.ERROR)
                                setMessageLabel(getString(R.string.create_virtual_card_wrong_alt_id_error))
                                showValidationMessage(true)
                            }
                        }
                        else -> {
                            LoyaltyLinkErrorFragment.buildFragment(
                                viewModel.replaceBannerCardName(
                                    getString(R.string.registration_link_physical_invalid_message)
                                )
                            ).show(requireActivity().supportFragmentManager, "ALERT_DIALOG")
                        }
                    }
                }
            }
        }
    }

    private fun hideAltIdValidation() {
        requireView().findViewById<KdsGenericInput>(R.id.loyalty_card_number).apply {
            setBackgroundStateToError(false)
            showValidationMessage(false)
        }
    }

    /**
     * isValid is true only when the last-name input's own check passes and LoyaltyValidatorString
     * accepts the trimmed card number.
     */
    private fun validateForm() {
        val isLoyaltyOrAltId = LoyaltyValidatorString(
            requireView().findViewById<KdsGenericInput>(R.id.loyalty_card_number).text.trim().toString()
        ).isValidLoyaltyOrAltId()
        isValid = requireView().findViewById<KdsNameInput>(R.id.physical_card_last_name).isValid() &&
            isLoyaltyOrAltId
    }

    /**
     * Both inputs are covered because either one may hold focus.
     */
    private fun hideSoftKeyboards() {
        GUIUtil.hideSoftKeyboard(requireView().findViewById<KdsNameInput>(R.id.physical_card_last_name))
        GUIUtil.hideSoftKeyboard(requireView().findViewById<KdsGenericInput>(R.id.loyalty_card_number))
    }

    private fun launchBarcodeScanner() {
        chooseDestinyNavigationAction.launchBarcodeScannerActivity(requireActivity())
    }

    private fun tryReadBarCode() {
        // If the permission is already granted, the scanner starts straight away. Otherwise the
        // request is made, and its answer comes back to onRequestPermissionsResult under
        // REQUEST_CAMERA_CODE.
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            launchBarcodeScanner()
        } else {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CAMERA_CODE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the scanner's request code with RESULT_OK is handled, so a cancelled scan leaves
        // the field unchanged.
        if (requestCode == chooseDestinyNavigationAction.barcodeCaptureActivityRequestCode &&
            resultCode == Activity.RESULT_OK
        ) {
            val loyaltyIdExtractedFromBarcode = data?.getStringExtra(
                chooseDestinyNavigationAction.barcodeCaptureActivityExtraResult
            )
            requireView().findViewById<KdsGenericInput>(R.id.loyalty_card_number).apply {
                // If data is null or the extra is missing, the field is cleared.
                setText(loyaltyIdExtractedFromBarcode ?: "")
                GUIUtil.hideSoftKeyboard(this)
            }
            // Called explicitly so that isValid follows the scanned text.
            validateForm()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CAMERA_CODE -> {
                // An empty grantResults array counts as a denial and shows the camera snack.
                if ((grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED)) {
                    // The scanner is only launched while the fragment still has a host.
                    if (host != null) {
                        launchBarcodeScanner()
                    }
                } else {
                    PermissionUtil.showSnackForCamera(
                        requireContext(),
                        activity,
                        requireActivity().findViewById(android.R.id.content),
                        R.color.colorAccent
                    )
                }
            }
        }
        // The superclass is called for every request code, after the camera case has been handled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home/up item is handled here. This method sends the abandonment analytics and
        // returns true to consume the event, and it does no navigation of its own.
        return if (item.itemId == android.R.id.home) {
            onBackPressedAction()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun onBackPressedAction() {
        hideSoftKeyboards()
        // The focused field is counted as the abandoned one. Focus on the card-number field means
        // PlusCard, and anything else, including no focus at all, means LastName.
        val field =
            when (requireView().findViewById<KdsGenericInput>(R.id.loyalty_card_number).hasFocus()) {
                true -> AnalyticsObject.FormFieldName.PlusCard
                else -> AnalyticsObject.FormFieldName.LastName
            }
        viewModel.sendFormFieldAbandonmentScenario(field)
    }

    companion object {
        const val TAG = "PhysicalCardLinkFragment"
        /**
         * Passed to requestPermissions and matched in onRequestPermissionsResult.
         */
        private const val REQUEST_CAMERA_CODE = 1
        private const val ALT_ID_NUMBER_LENGTH = 10

        /**
         * Both strings are substrings searched for in Failure.errorMessage. A change in the
         * service's wording would send those failures to the generic dialog instead.
         */
        private const val MAX_LINK_CARD_ATTEMPTS = "5 times"
        private const val ALT_ID_ALREADY_IN_USE = "Alt ID is already in use"

        /**
         * Shown when a success result carries no card number.
         */
        const val UNKNOWN_ERROR_MESSAGE = "An unknown error has occurred, please try again."

        /**
         * Takes no arguments, because the fragment gets its state from the shared view model.
         */
        fun createFragment(): PhysicalCardLinkFragment {
            return PhysicalCardLinkFragment()
        }
    }
}
