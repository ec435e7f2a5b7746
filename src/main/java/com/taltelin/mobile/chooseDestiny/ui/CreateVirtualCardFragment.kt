/*
 * Drives the screen where a user creates a virtual loyalty card from an alternate ID, a first and
 * last name, and the home address taken from the active profile. onViewCreated builds the linked
 * consent and terms text, wires the listeners, then observes the activity-scoped
 * ChooseDestinyViewModel for profile data and card-creation results. Input goes from the form
 * through isFormValid and onCreateCardClick into viewModel.createVirtualCard. The result comes
 * back through updateCardResultLiveData and either moves the flow to another ChooseDestinyView or
 * shows an error. Every screen change goes through viewModel.switchScreen, and onPause hands the
 * typed names back to the view model.
 */
package com.taltelin.mobile.chooseDestiny.ui

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.components.ValidationMessageState.ERROR
import com.taltelin.design.components.ValidationMessageState.INFO
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.design.extensions.visible
import com.taltelin.mobile.chooseDestiny.R
import com.taltelin.mobile.chooseDestiny.domain.ChooseDestinyView
import com.taltelin.mobile.chooseDestiny.validation.LoyaltyValidatorString
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager.UpdateCardResult
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.ui.BaseFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.CustomTabsURLSpan
import kotlinx.android.synthetic.main.create_virtual_card_fragment.*
import javax.inject.Inject

class CreateVirtualCardFragment :
    BaseFragment(R.layout.create_virtual_card_fragment) {

    /**
     * Supplies the view model below, so it must be injected before viewModel is first read,
     * because the delegate resolves lazily through this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the host activity, so profile data, names and screen switches are shared with the
     * other screens of this flow rather than held per fragment.
     */
    private val viewModel: ChooseDestinyViewModel by activityViewModels { viewModelFactory }

    /**
     * Last home address delivered by the profile observer. Null means the profile has none, which
     * shows the add-address entry and can trigger the mailing-address alert in onCreateCardClick.
     */
    private var homeAddress: AddressEntity? = null
    /**
     * Set once the user closes the mailing-address alert, so a later create attempt goes ahead
     * instead of showing the alert again.
     */
    private var hasIssuedWarning = false

    /**
     * initView disables the create button first; after that only the toggle listeners change its
     * enabled state, through setCreateAccountButtonAvailability.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setListeners()
        observeAll()
    }

    private fun initView() {
        virtual_card_info_text.text = viewModel.replaceBannerCardName(getString(R.string.create_virtual_card_top_text))
        setLoyaltyCCPAToggle()
        setTermsAndPrivacyInformation()
        // Gives the keyboard a Done action, which altIdOnEditorActionListener treats as a create
        // attempt.
        create_card_alt_id.setImeOptions(EditorInfo.IME_ACTION_DONE)
        create_virtual_card_button.disable()
    }

    private fun setLoyaltyCCPAToggle() {
        // The consent block is revealed and its two linked texts are built only when the view
        // model asks for CCPA consent. Otherwise the consent toggle also plays no part in enabling
        // the button.
        if (viewModel.showLoyaltyCCPAConsent()) {
            loyalty_ccpa_choose_destiny_consent.visible()
            val ccpaPageHeader = getString(
                R.string.create_virtual_card_ccpa_header,
                viewModel.bannerDisplayText,
                getString(R.string.consent_form)
            )
            // The link start is taken from the raw, unformatted header template: the offset of the
            // first literal %s there becomes the start in the formatted header, and the span runs
            // to the formatted header's end.
            val stringToFindIndex = getString(R.string.create_virtual_card_ccpa_header)
            val indexOfConsentForm = stringToFindIndex.indexOf(STRING_INDEX)
            val spannableHeader = SpannableStringBuilder(ccpaPageHeader)
            spannableHeader.setSpan(
                CustomTabsURLSpan(viewModel.ccpaConsentFormUrl),
                indexOfConsentForm,
                ccpaPageHeader.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            loyalty_ccpa_header.apply {
                text = spannableHeader
                movementMethod = LinkMovementMethod()
            }
            val privacy = getString(R.string.privacy_policy)
            val text = getString(R.string.registration_loyalty_text, viewModel.bannerDisplayText, privacy)
            // This offset is found in the formatted text itself, so the link covers exactly the
            // privacy-policy words. For example, if they start at offset 40 and are 14 characters
            // long, the span covers 40 up to 54.
            val indexOfState = text.indexOf(privacy)
            val spannableStringBuilder = SpannableStringBuilder(text)
            spannableStringBuilder
                .setSpan(
                    CustomTabsURLSpan(viewModel.bannerPrivacyPolicyUrl),
                    indexOfState,
                    indexOfState + privacy.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            loyalty_ccpa_expanded_text.apply {
                this.text = spannableStringBuilder
                // LinkMovementMethod is what lets taps reach the URL spans; without it the links
                // only render.
                movementMethod = LinkMovementMethod()
            }
        }
    }

    /**
     * Each of the two links is located by searching the formatted sentence for its label, so the
     * spans follow the words wherever the string resource places them. indexOf returns the first
     * match, so an identical earlier occurrence would receive the link.
     */
    private fun setTermsAndPrivacyInformation() {
        val termsAndConditions = getString(R.string.terms_and_conditions)
        val privacyPolicy = getString(R.string.privacy_policy)
        val termsAndPrivacyText = getString(
            R.string.registration_terms_and_privacy_text,
            viewModel.bannerDisplayText,
            termsAndConditions,
            privacyPolicy
        )
        val indexOfTermsAndConditions = termsAndPrivacyText.indexOf(termsAndConditions)
        val indexOfPrivacyPolicy = termsAndPrivacyText.indexOf(privacyPolicy)
        val spannableStringBuilder = SpannableStringBuilder(termsAndPrivacyText)
        spannableStringBuilder.setSpan(
            CustomTabsURLSpan(getString(R.string.url_terms_and_conditions)),
            indexOfTermsAndConditions, indexOfTermsAndConditions + termsAndConditions.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            CustomTabsURLSpan(viewModel.bannerPrivacyPolicyUrl),
            indexOfPrivacyPolicy, indexOfPrivacyPolicy + privacyPolicy.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        create_virtual_card_terms_text.apply {
            text = spannableStringBuilder
            movementMethod = LinkMovementMethod()
        }
    }

    private fun observeAll() {
        viewModel.activeProfile.observe(
            viewLifecycleOwner,
            Observer { it?.let {
                // Non-null names held by the view model take precedence over the profile's, and
                // onPause hands the typed names to the view model. The empty string is used when
                // both are null.
                create_card_first_name.setText(viewModel.firstNameMutableLiveData.value ?: it.firstName ?: EMPTY_STRING)
                create_card_last_name.setText(viewModel.lastNameMutableLiveData.value ?: it.lastName ?: EMPTY_STRING)

                homeAddress = it.homeAddress

                // Switches between the address card and the add-address entry. Each branch sets
                // the visibility of the views it uses, so a later profile update can flip the
                // layout either way.
                if (homeAddress != null) {
                    no_address_view.visibility = View.GONE
                    create_card_address_subhead.visibility = View.GONE
                    create_virtual_card_address_card.visibility = View.VISIBLE
                    with(create_virtual_card_address_text) {
                        text = homeAddress?.formattedAddress()
                        contentDescription = homeAddress?.addressAccessibilityText()
                    }

                    when {
                        // The label is only ever made visible here; when it is null or empty, its
                        // current visibility is left as it was.
                        !homeAddress?.label.isNullOrEmpty() -> {
                            create_virtual_card_address_label.visibility = View.VISIBLE
                            create_virtual_card_address_label.text = homeAddress?.label
                        }
                    }

                    // The home-type badge shows only when the resolved type is HOME; any other
                    // type, or a null address type, hides it.
                    create_virtual_card_address_type.visibility = if (
                        homeAddress?.resolvedAddressType == Address.Type.HOME
                    ) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                } else {
                    create_virtual_card_address_card.visibility = View.GONE
                    no_address_view.visibility = View.VISIBLE
                    create_card_address_subhead.visibility = View.VISIBLE
                }
            } }
        )

        viewModel.updateCardResultLiveData.observe(
            viewLifecycleOwner,
            Observer { updateCardResult ->
                when (updateCardResult) {
                    is UpdateCardResult.Success -> {
                        // A success without a card number is handled as an error, so a null or
                        // empty cardNumber opens the dialog with UNKNOWN_ERROR_MESSAGE. With a
                        // number, CCPA consent is recorded first when it was shown, then the
                        // add-card scenario is sent, then the flow switches to Success.
                        if (!updateCardResult.cardNumber.isNullOrEmpty()) {
                            if (viewModel.showLoyaltyCCPAConsent()) {
                                viewModel.setLoyaltyCCPAConsentTos()
                            }
                            viewModel.sendAddVirtualCardScenario()
                            viewModel.switchScreen(ChooseDestinyView.Success(true))
                        } else {
                            LoyaltyLinkErrorFragment.buildFragment(
                                UNKNOWN_ERROR_MESSAGE
                            ).show(this.requireActivity().supportFragmentManager, "ALERT_DIALOG")
                        }
                    }
                    is UpdateCardResult.Failure -> {
                        // The max-attempts case is detected by a substring match on the failure
                        // message, so it depends on that message containing the exact text of
                        // MAX_LINK_CARD_ATTEMPTS.
                        if (updateCardResult.errorMessage.contains(MAX_LINK_CARD_ATTEMPTS)) {
                            viewModel.switchScreen(ChooseDestinyView.FailedMaxAttempts)
                        } else {
                            // Everything else is treated like a wrong Alt ID error.
                            showAltIdValidation(
                                setStateToError = true,
                                validationMessageState = ERROR,
                                messageLabelId = R.string.create_virtual_card_wrong_alt_id_error
                            )
                        }
                    }
                }
            }
        )
    }

    private fun setListeners() {
        // The button and the keyboard Done action share this path: isFormValid runs first and may
        // display alt ID errors, and only then does onCreateCardClick run.
        create_virtual_card_button.setOnClickListener {
            if (isFormValid()) {
                onCreateCardClick()
            }
        }

        // Both address entries hide the keyboard the alt ID field may hold before switching
        // screens. An existing address opens Address, while a missing one opens AddressListView.
        create_virtual_card_address_card.setOnClickListener {
            GUIUtil.hideSoftKeyboard(create_card_alt_id)
            viewModel.switchScreen(ChooseDestinyView.Address)
        }

        see_more_loyalty_ccpa_button.setOnClickListener {
            // Expands the consent text to EXPANDED_MAX_LINES and removes the button, so the
            // expansion happens once.
            loyalty_ccpa_expanded_text.maxLines = EXPANDED_MAX_LINES
            see_more_loyalty_ccpa_button.visibility = View.GONE
        }

        loyalty_ccpa_toggle.setOnCheckedChangeListener { _, _ ->
            setCreateAccountButtonAvailability()
        }

        no_address_view.setOnClickListener {
            GUIUtil.hideSoftKeyboard(create_card_alt_id)
            viewModel.switchScreen(ChooseDestinyView.AddressListView)
        }

        create_virtual_card_terms_toggle.setOnCheckedChangeListener { _, _ ->
            setCreateAccountButtonAvailability()
        }

        create_card_alt_id.onFocusChangedListener(altIdOnFocusChangedListener)

        create_card_alt_id.addTextChangedListener(altIdTextWatcher)

        create_card_alt_id.setOnEditorActionListener(altIdOnEditorActionListener)
    }

    /**
     * The button needs the terms toggle, plus the CCPA toggle when that consent is shown. For
     * example, with terms checked and CCPA unchecked, it stays disabled in the consent case and is
     * enabled otherwise.
     */
    private fun setCreateAccountButtonAvailability() {
        if (viewModel.showLoyaltyCCPAConsent()) {
            create_virtual_card_button.setEnabledState(
                loyalty_ccpa_toggle.isChecked &&
                    create_virtual_card_terms_toggle.isChecked
            )
        } else {
            create_virtual_card_button.setEnabledState(create_virtual_card_terms_toggle.isChecked)
        }
    }

    /**
     * Alt ID hints depend on focus and on length against ALT_ID_NUMBER_LENGTH. On leaving the
     * field, empty text clears the message, 1 to 9 characters show an error and exactly 10 clear
     * it. On entering, empty text shows a neutral INFO hint, 1 to 9 show an error and 10 clear it.
     * Lengths above 10 change nothing in either case.
     */
    private val altIdOnFocusChangedListener = View.OnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) {
            if (create_card_alt_id.text.isEmpty()) {
                hideAltIdValidation()
            } else if (create_card_alt_id.text.isNotEmpty() &&
                create_card_alt_id.text.length < ALT_ID_NUMBER_LENGTH
            ) {
                showAltIdValidation(
                    setStateToError = true,
                    validationMessageState = ERROR,
                    messageLabelId = R.string.enter_10_digit_number
                )
            } else if (create_card_alt_id.text.length == ALT_ID_NUMBER_LENGTH) {
                hideAltIdValidation()
            }
        } else {
            if (create_card_alt_id.text.isEmpty()) {
                showAltIdValidation(
                    setStateToError = false,
                    validationMessageState = INFO,
                    messageLabelId = R.string.enter_10_digit_number
                )
            } else if (create_card_alt_id.text.length < ALT_ID_NUMBER_LENGTH) {
                showAltIdValidation(
                    setStateToError = true,
                    validationMessageState = ERROR,
                    messageLabelId = R.string.enter_10_digit_number
                )
            } else if (create_card_alt_id.text.length == ALT_ID_NUMBER_LENGTH) {
                hideAltIdValidation()
            }
        }
    }

    /**
     * While typing, fewer than 10 characters keep the message shown and exactly 10 hide it. This
     * only toggles visibility; the state and label come from the last showAltIdValidation call.
     */
    private val altIdTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable) {
            if (create_card_alt_id.text.length < ALT_ID_NUMBER_LENGTH) {
                create_card_alt_id.showValidationMessage(true)
            } else if (create_card_alt_id.text.length == ALT_ID_NUMBER_LENGTH) {
                create_card_alt_id.showValidationMessage(false)
            }
        }
    }

    private val altIdOnEditorActionListener = TextView.OnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            GUIUtil.hideSoftKeyboard(create_card_alt_id)
            if (isFormValid()) {
                onCreateCardClick()
            }
            // Returning true consumes the Done action so default IME handling does not run; other
            // actions return false and are left to the system.
            return@OnEditorActionListener true
        }

        return@OnEditorActionListener false
    }

    /**
     * Sets background, message style and label together before showing the message. Focus gain on
     * an empty field passes INFO without the error background, while the other callers pass ERROR
     * with it.
     */
    private fun showAltIdValidation(setStateToError: Boolean, validationMessageState: ValidationMessageState, messageLabelId: Int) {
        create_card_alt_id.apply {
            setBackgroundStateToError(setStateToError)
            setMessageState(validationMessageState)
            setMessageLabel(getString(messageLabelId))
            showValidationMessage(true)
        }
    }

    /**
     * Resets the error background as well as hiding the message, so a cleared field does not keep
     * the error styling.
     */
    private fun hideAltIdValidation() {
        create_card_alt_id.setBackgroundStateToError(false)
        create_card_alt_id.showValidationMessage(false)
    }

    private fun displayFredMeyerAddressAlert() {
        // Closing the dialog by cancelling or by pressing OK sets hasIssuedWarning. No card
        // request is sent from here, so the user must trigger create again.
        AlertDialog.Builder(activity)
            .setMessage(getString(R.string.registration_mailing_address_info))
            .setCancelable(true)
            .setOnCancelListener { hasIssuedWarning = true }
            .setCancelable(true)
            .setNegativeButton(R.string.common_ok) { _, _ -> hasIssuedWarning = true }
            .create()
            .show()
    }

    override fun onPause() {
        super.onPause()
        // Trimmed names go to the view model on every pause, which lets the profile observer
        // prefer them over the profile's names.
        viewModel.updateFirstName(create_card_first_name.text.trim().toString())
        viewModel.updateLastName(create_card_last_name.text.trim().toString())
    }

    private fun isFormValid(): Boolean {
        val altId = create_card_alt_id.text.trim().toString()
        val isAltIdValid = LoyaltyValidatorString(altId).isValidAltId()
        val createCardFirstNameValid = create_card_first_name.isValid
        val isLastNameValid = create_card_last_name.isValid
        var isFormValid = true

        // An empty alt ID is not rejected here, because the error branch requires non-empty text.
        // For example, an empty alt ID, valid names and checked terms return true. Non-empty text
        // that fails isValidAltId shows the format error.
        if (!isAltIdValid && create_card_alt_id.text.isNotEmpty()) {
            isFormValid = false
            showAltIdValidation(
                setStateToError = true,
                validationMessageState = ERROR,
                messageLabelId = R.string.create_virtual_card_alt_id_error
            )
        } else {
            hideAltIdValidation()
        }

        // Each remaining check is ANDed in, so any single false result makes the form invalid; the
        // CCPA toggle is not part of this check.
        isFormValid = createCardFirstNameValid && isFormValid
        isFormValid = isLastNameValid && isFormValid
        isFormValid = create_virtual_card_terms_toggle.isChecked && isFormValid

        return isFormValid
    }

    private fun onCreateCardClick() {
        // When isFredMeyer is set, no home address exists and the alert has not yet been
        // dismissed, the click only shows the alert and returns.
        if (viewModel.isFredMeyer && !hasIssuedWarning && homeAddress == null) {
            displayFredMeyerAddressAlert()
            return
        }

        // Values are trimmed, so leading and trailing spaces never reach createVirtualCard.
        val altId = create_card_alt_id.text.trim().toString()
        val firstName = create_card_first_name.text.trim().toString()
        val lastName = create_card_last_name.text.trim().toString()

        viewModel.createVirtualCard(
            altId,
            firstName,
            lastName,
            getString(R.string.create_virtual_card_loading_dialog_text)
        )
    }

    companion object {
        const val TAG = "CreateVirtualCardFragment"
        /**
         * Required alt ID length used by the focus and text listeners; the format check itself is
         * LoyaltyValidatorString.isValidAltId.
         */
        private const val ALT_ID_NUMBER_LENGTH = 10
        /**
         * Text searched for in failure messages to detect the max-attempts case.
         */
        private const val MAX_LINK_CARD_ATTEMPTS = "5 times"
        private const val EMPTY_STRING = ""
        private const val EXPANDED_MAX_LINES = 10
        /**
         * Literal placeholder searched for in the unformatted CCPA header template.
         */
        private const val STRING_INDEX = "%s"
        const val UNKNOWN_ERROR_MESSAGE = "An unknown error has occurred, please try again."
        fun createFragment(): CreateVirtualCardFragment = CreateVirtualCardFragment()
    }
}
