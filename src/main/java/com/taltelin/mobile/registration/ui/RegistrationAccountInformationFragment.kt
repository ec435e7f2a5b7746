/*
 * Collects the first name, last name, email, password and an optional loyalty card number for
 * creating an account, and keeps a view model shared with the host activity up to date on every
 * keystroke and toggle. onViewCreated wires the screen in a fixed order: page analytics, static
 * view setup, LiveData observers (which also refill earlier input), focus listeners, text
 * listeners, then click and toggle listeners. The create button starts disabled and only the
 * consent toggles enable it. Tapping it validates the local fields and passes the outcome to the
 * view model's loyalty check, and the LiveData reply to that check decides whether
 * finalizeCreateAccount runs. Camera permission and scanner results come back through the
 * fragment's requestPermissions and startActivityForResult callbacks.
 */
package com.taltelin.mobile.registration.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider

import com.taltelin.design.components.KdsMessage
import com.taltelin.design.components.KdsToast
import com.taltelin.design.components.ToastState
import com.taltelin.design.components.ValidationMessageState
import com.taltelin.design.components.input.KdsEmailInput
import com.taltelin.design.components.input.KdsGenericInput
import com.taltelin.design.components.input.KdsNameInput
import com.taltelin.design.components.input.KdsPasswordInput
import com.taltelin.design.extensions.disable
import com.taltelin.design.extensions.gone
import com.taltelin.design.extensions.setEnabledState
import com.taltelin.design.extensions.visible
import com.taltelin.design.util.EditTextTag
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.FormFieldName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.barcode.BarcodeCaptureActivity
import com.taltelin.mobile.components.NonFocusingScrollView
import com.taltelin.mobile.components.TextWatcherAdapter
import com.taltelin.mobile.fragments.common.AbstractFragment
import com.taltelin.mobile.home.HomeActivity
import com.taltelin.mobile.ui.util.AccessibilityUtil
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.util.CustomTabsURLSpan
import com.taltelin.mobile.util.IntentUtil
import com.taltelin.mobile.util.permission.PermissionUtil

import javax.inject.Inject

/**
 * [Fragment] used to hold the fields that collect the registration information needed to create
 * a new account.
 */

@Suppress("TooManyFunctions", "LargeClass")
class RegistrationAccountInformationFragment : AbstractFragment() {

    /**
     * Injected factory for the view model below; it must be set before viewModel is first read,
     * because the delegate resolves lazily using this factory.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * activityViewModels scopes the view model to the hosting activity, so values written here
     * outlive this fragment's view and are visible to other fragments of the same activity.
     */
    internal val viewModel: RegistrationViewModel by activityViewModels { viewModelFactory }

    override fun getLayoutId(): Int =
        R.layout.fragment_registration_account_information

    /**
     * Latest raw text of the card number field, written by that field's text watcher and read by
     * checkFieldValidity; it stays empty until the user types there.
     */
    private var localCardNumValue: String = ""

    /**
     * Triggers after the view has been created.  This is where we will initialize views.
     *
     * @param view: [View] Used to initialize views required for the fragment.
     * @param savedInstanceState: [Bundle] Contains stateful information.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Order matters: observeAllData restores saved text before addTextChangeListeners attaches
        // watchers, and setOnClickListeners sets the preference toggles before adding their
        // listeners, so the restored values are not echoed back to the view model or announced.
        super.onViewCreated(view, savedInstanceState)
        sendPageLoadAnalytic()
        setupView()
        observeAllData()
        setFocusChangeListeners()
        addTextChangeListeners()
        setOnClickListeners()
    }

    /**
     * Callback for the result from requesting permissions. This method is invoked for every call
     * on requestPermissions(android.app.Activity, String[], int).
     *
     * @param requestCode: The request code passed in requestPermissions(android.app.Activity,
     * String[], int)
     * @param permissions: The requested permissions. Never null.
     * @param grantResults: PERMISSION_GRANTED or PERMISSION_DENIED. Never null.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request code is handled; any other code passes through with no action.
        when (requestCode) {
            CAMERA_PERMISSION_REQUEST_CODE -> {
                // An empty grantResults array means the request ended without an answer, and a
                // denial simply leaves the scanner unopened with no message to the user.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCameraIntent()
                }
                return
            }
        }
    }

    /**
     * Callback from the activity result system.
     *
     * @param requestCode: [Int] The request code that was sent with the initiated activity.
     * @param resultCode: [Int] The result code that the activity resolves with.
     * @param data: [Intent] Contains response information from the activity.
     */
    @Suppress("MagicNumber")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result code is not checked; only the presence of the "EXTRA_RESULT" extra decides
        // the outcome.
        when (requestCode) {
            // Card scanner request
            BarcodeCaptureActivity.CAPTURE_ACTIVITY_REQUEST_CODE -> {
                // If the scanner returned the extra, its toString value becomes the card field
                // text; if the intent, its extras or that extra is null, the field is cleared
                // instead.
                data?.extras?.get("EXTRA_RESULT")
                    ?.let { result ->
                        requireView().findViewById<KdsGenericInput>(R.id.alt_id_input)
                            .setText(
                                result.toString()
                            )
                    }
                    ?: requireView().findViewById<KdsGenericInput>(R.id.alt_id_input)
                        .setText("")
            }
        }
    }

    /**
     * Sends page load analytic event for this fragment.
     */
    private fun sendPageLoadAnalytic() {
        // Reports the page view once per view creation, so the event fires again when the view is
        // recreated.
        val pageName = AnalyticsPageName.CreateAccount.RedesignedFlow
        viewModel.firePageViewAnalyticsScenario(InitAppScenario(pageName))
    }

    /**
     * Sets up the view for Create Account Screen.
     */
    private fun setupView() {
        // The description goes on the wrapper component while the hint goes on its inner EditText,
        // which is found by its tag; this description is later replaced in setOnClickListeners.
        requireView().findViewById<KdsGenericInput>(R.id.alt_id_input)
            .contentDescription = getString(R.string.alt_id_hint_text)

        (
                requireView().findViewById<KdsGenericInput>(R.id.alt_id_input)
                    .findViewById<View>(R.id.cl_generic_input)
                    .findViewWithTag<View>(EditTextTag.GENERIC_INPUT) as EditText
                ).hint = getString(R.string.alt_id_hint_text)

        // The view model adapts the raw resource text for the current banner before it is shown.
        requireView().findViewById<KdsMessage>(R.id.add_your_card_message)
            .setMessageLabel(viewModel.bannerizeAddYourCardMessageInfo(getString(R.string.add_your_card_info)))

        requireView().findViewById<KdsGenericInput>(R.id.alt_id_input)
            .setInputTitle(
                viewModel.bannerizeCardName(
                    getString(
                        R.string.add_loyalty_card_header_text_create_account
                    )
                )
            )

        setLoyaltyCCPAToggle()
        setTermsAndPrivacyInformation()
        // Disabled until setCreateAccountButtonAvailability sees the required toggles checked.
        requireView().findViewById<Button>(R.id.account_create_button).disable()
    }

    /**
     * Shows the loyalty CCPA consent section if it is enabled for this banner.
     */
    private fun setLoyaltyCCPAToggle() {
        // When consent is not shown, these four views keep the visibility set in the layout, and
        // setCreateAccountButtonAvailability then ignores the CCPA toggle.
        if (viewModel.showLoyaltyCCPAConsent()) {
            requireView().findViewById<TextView>(R.id.loyalty_ccpa_header).visible()
            requireView().findViewById<TextView>(R.id.loyalty_ccpa_expanded_text).visible()
            requireView().findViewById<TextView>(R.id.see_more_loyalty_ccpa_button).visible()
            requireView().findViewById<SwitchCompat>(R.id.loyalty_ccpa_toggle).visible()

            // Opt in consent link
            val sourceString = getString(
                R.string.registration_loyalty_ccpa_header,
                viewModel.bannerDisplayText,
                getString(R.string.consent_form)
            )

            // The offset is taken from the unformatted resource string, not from sourceString, and
            // the link runs from there to the end. For a raw string "A %s B %s", "%s" sits at
            // offset 2, so the formatted text is linked from offset 2 onward, banner name
            // included. If there is no "%s", indexOf returns -1 and setSpan throws.
            val startIndex = getString(R.string.registration_loyalty_ccpa_header).indexOf(STRING_INDEX)

            val optInLink = SpannableStringBuilder(sourceString)
            // SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the span's start join the link, while
            // text added at its end stays outside.
            optInLink.setSpan(
                CustomTabsURLSpan(viewModel.ccpaConsentFormUrl),
                startIndex,
                sourceString.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            requireView().findViewById<TextView>(R.id.loyalty_ccpa_header).apply {
                text = optInLink
                // LinkMovementMethod is needed for taps on the URL span to reach it; without it
                // the text only looks like a link.
                movementMethod = LinkMovementMethod()
            }

            // Privacy link
            val privacyTitleLabel = getString(R.string.privacy_policy)
            val privacySourceString = getString(
                R.string.registration_loyalty_text,
                viewModel.bannerDisplayText,
                privacyTitleLabel
            )
            // Uses the first occurrence of the label in the formatted text; if the label is absent
            // the offset is -1 and setSpan throws.
            val privacyStartIndex = privacySourceString.indexOf(privacyTitleLabel)

            val privacyLink = SpannableStringBuilder(privacySourceString)
            privacyLink.setSpan(
                CustomTabsURLSpan(viewModel.bannerPrivacyPolicyUrl),
                privacyStartIndex,
                privacyStartIndex + privacyTitleLabel.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // Same link handling as the header above, applied to the expanded privacy text.
            requireView().findViewById<TextView>(R.id.loyalty_ccpa_expanded_text).apply {
                text = privacyLink
                movementMethod = LinkMovementMethod()
            }
        }
    }

    /**
     * Sets terms and privacy links to the terms needed.
     */
    private fun setTermsAndPrivacyInformation() {
        val termsLabel = getString(R.string.terms_and_conditions)
        val privacyLabel = getString(R.string.privacy_policy)
        val sourceString = getString(
            R.string.registration_terms_and_privacy_text,
            viewModel.bannerDisplayText, termsLabel, privacyLabel
        )

        // Both offsets are the first match in the formatted text, so each label must appear there
        // exactly as in its own resource, or setSpan receives -1 and throws.
        val termsStartIndex = sourceString.indexOf(termsLabel)
        val privacyStartIndex = sourceString.indexOf(privacyLabel)

        val linkedString = SpannableStringBuilder(sourceString)
        // The terms URL comes from a string resource, while the privacy URL comes from the view
        // model, which supplies it per banner.
        linkedString.setSpan(
            CustomTabsURLSpan(getString(R.string.url_terms_and_conditions)),
            termsStartIndex, termsStartIndex + termsLabel.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        linkedString.setSpan(
            CustomTabsURLSpan(viewModel.bannerPrivacyPolicyUrl),
            privacyStartIndex, privacyStartIndex + privacyLabel.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod makes both spans clickable.
        requireView().findViewById<TextView>(R.id.terms_and_privacy_text).apply {
            text = linkedString
            movementMethod = LinkMovementMethod()
        }
    }

    /**
     * Observes all data regarding the creation of an account.
     */
    private fun observeAllData() {
        // Observed with the view's lifecycle owner, so delivery stops once the view is destroyed
        // and resumes with a fresh observer after it is recreated.
        viewModel.loyaltyValidationResult.observe(
            viewLifecycleOwner,
            { loyaltyResult ->
                when (loyaltyResult) {
                    is RegistrationViewModel.LoyaltyValidationResult.BothUnavailable,
                    is RegistrationViewModel.LoyaltyValidationResult.PhysicalCardUnavailable,
                    is RegistrationViewModel.LoyaltyValidationResult.Failure -> {
                        // The two unavailable results and a failure share one error: a red field
                        // with a tappable support phone number.
                        requireView().findViewById<KdsGenericInput>(R.id.alt_id_input)
                            .apply {
                                setMessageLabel(getString(R.string.loyalty_card_not_available_message))
                                setMessageState(ValidationMessageState.ERROR)
                                setMessageLink(viewModel.bannerSupportPhone)
                                setOnMessageLinkClickListener {
                                    // A missing package manager counts as no telephony, and the
                                    // flag is passed to IntentUtil along with the number.
                                    val hasTelephony = requireContext().packageManager
                                        ?.hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ?: false
                                    startActivity(
                                        IntentUtil.buildIntentForDialingPhoneNumber(
                                            hasTelephony,
                                            viewModel.bannerSupportPhone
                                        )
                                    )
                                }
                                showValidationMessage(true)
                                setBackgroundStateToError(true)
                            }
                    }
                    is RegistrationViewModel.LoyaltyValidationResult.RegistrationCardNumValidationError -> {
                        // A too-short card number gets the minimum-length message; the empty link
                        // removes any support phone left by the branch above.
                        requireView().findViewById<KdsGenericInput>(R.id.alt_id_input)
                            .apply {
                                setMessageState(ValidationMessageState.ERROR)
                                setBackgroundStateToError(true)
                                setMessageLabel(getString(R.string.min_of_ten_digits))
                                setMessageLink("")
                                showValidationMessage(true)
                            }
                    }
                    else -> { /* Other results leave the card field unchanged */ }
                }

                // After the card field is updated, isFieldValid decides the next step. If it is
                // true, the account is finalized with the trimmed email. If it is false and any of
                // the four required fields is empty, an announcement and a toast ask for the
                // missing input. Otherwise nothing more happens here, because checkFieldValidity
                // has already marked the invalid fields. The card field is not part of the
                // emptiness check.
                if (loyaltyResult.isFieldValid) {
                    viewModel.finalizeCreateAccount(
                        requireView().findViewById<KdsEmailInput>(R.id.email_address).text.trim().toString()
                    )
                } else if (requireView().findViewById<KdsNameInput>(R.id.first_name).text.isEmpty() ||
                    requireView().findViewById<KdsNameInput>(R.id.last_name).text.isEmpty() ||
                    requireView().findViewById<KdsEmailInput>(R.id.email_address).text.isEmpty() ||
                    requireView().findViewById<KdsPasswordInput>(R.id.password).text.isEmpty()
                ) {
                    // Screen-reader users get the same message as the toast below, spoken at once.
                    AccessibilityUtil.announcementNow(
                        requireContext(),
                        requireView(),
                        getString(R.string.please_fill_in_required_info)
                    )
                    // The toast is anchored to the create button and shown with an empty title.
                    KdsToast(
                        viewLifecycleOwner,
                        requireView().findViewById<Button>(R.id.account_create_button),
                        0
                    ).show("", getString(R.string.please_fill_in_required_info), ToastState.ERROR)
                }
            }
        )

        // Only a true value changes the email field. A false value leaves the field unchanged, and
        // the message set here is replaced the next time the email text changes.
        viewModel.isEmailInUse.observe(
            viewLifecycleOwner,
            {
                if (it) {
                    requireView().findViewById<KdsEmailInput>(R.id.email_address).apply {
                        setMessageLabel(getString(R.string.email_already_in_use_label))
                        setMessageLink(getString(R.string.sign_in_to_your_account))
                        showValidationMessage(true)
                        setOnMessageLinkClickListener {
                            // The activity is finished first. Only when fromSignIn is false is a
                            // new AuthenticationActivity started, with HomeActivity's class name
                            // and the create-account analytics values.
                            requireActivity().finish()
                            if (!viewModel.fromSignIn) {
                                startActivity(
                                    AuthenticationActivity.buildIntent(
                                        requireContext(),
                                        HomeActivity::class.java.name,
                                        SignInStartComponent.CreateAccount,
                                        AnalyticsPageName.CreateAccount.RedesignedFlow
                                    )
                                )
                            }
                        }
                    }
                }
            }
        )

        // Fill in previously entered account information.
        viewModel.registrationInformationLiveData.value?.let { regInfo ->
            requireView().findViewById<KdsNameInput>(R.id.first_name).setText(regInfo.accountInformation.firstName)
            // The names, email and password come from a one-time read of the LiveData's current
            // value, not from an observer, so later changes to the view model are not pushed back
            // into these fields.
            requireView().findViewById<KdsNameInput>(R.id.last_name).setText(regInfo.accountInformation.lastName)
            requireView().findViewById<KdsEmailInput>(R.id.email_address).setText(regInfo.accountInformation.email)
            requireView().findViewById<KdsPasswordInput>(R.id.password).setText(regInfo.accountInformation.password)
        }
    }

    /**
     * Sets listeners to all of the form fields that are found on focus changed.
     */
    private fun setFocusChangeListeners() {
        // The listeners are property values built when the fragment is constructed, so they exist
        // before this runs and each one calls requireView only when focus changes.
        requireView().findViewById<KdsNameInput>(R.id.first_name).onFocusChangedListener(
            firstNameOnFocusChangedListener
        )
        requireView().findViewById<KdsNameInput>(R.id.last_name).onFocusChangedListener(lastNameOnFocusChangedListener)
        requireView().findViewById<KdsEmailInput>(R.id.email_address).onFocusChangedListener(
            emailAddressOnFocusChangedListener
        )
        requireView().findViewById<KdsPasswordInput>(R.id.password).onFocusChangedListener(
            passwordOnFocusChangedListener
        )
        requireView().findViewById<KdsGenericInput>(R.id.alt_id_input).onFocusChangedListener(altIdOnFocusChangedListener)
    }

    /**
     * Adds listeners to all of the form fields that are found on text changed.
     */
    private fun addTextChangeListeners() {
        // Every keystroke sends the whole current text to the view model, so it always holds the
        // latest field values.
        requireView().findViewById<KdsNameInput>(R.id.first_name).addTextChangedListener(
            object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setFirstName(s.toString())
                }
            }
        )
        requireView().findViewById<KdsNameInput>(R.id.last_name).addTextChangedListener(
            object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setLastName(s.toString())
                }
            }
        )
        requireView().findViewById<KdsEmailInput>(R.id.email_address).addTextChangedListener(
            object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setEmail(s.toString())
                    // Any edit resets the email message to the generic invalid-email text and
                    // drops the sign-in link, which replaces an email-in-use message shown by the
                    // isEmailInUse observer.
                    requireView().findViewById<KdsEmailInput>(R.id.email_address).setMessageLabel(
                        getString(R.string.registration_enter_valid_email)
                    )
                    requireView().findViewById<KdsEmailInput>(R.id.email_address).setMessageLink("")
                }
            }
        )
        requireView().findViewById<KdsPasswordInput>(R.id.password).addTextChangedListener(
            object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.setPassword(s.toString())
                }
            }
        )
        (
                requireView().findViewById<KdsGenericInput>(R.id.alt_id_input)
                    .findViewById<View>(R.id.cl_generic_input)
                    .findViewWithTag<View>(EditTextTag.GENERIC_INPUT) as EditText
                ).addTextChangedListener(
            object : TextWatcherAdapter() {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // A null sequence is stored as an empty string, so checkFieldValidity never
                    // passes null.
                    localCardNumValue = s?.toString() ?: ""

                    // Typing hides any card error; the minimum-length error returns only when the
                    // field loses focus or when a validation result arrives.
                    requireView().findViewById<KdsGenericInput>(R.id.alt_id_input).showValidationMessage(false)
                    requireView().findViewById<KdsGenericInput>(R.id.alt_id_input).setBackgroundStateToError(false)

                    // The card number is pushed to the view model on every keystroke, with null as
                    // the second argument.
                    viewModel.setLoyaltyInformation(localCardNumValue, null)
                }
            }
        )
    }

    /**
     * Sets click listeners for all of the fields required for create account.  This includes
     * toggles and buttons.
     */
    private fun setOnClickListeners() {
        // The announcement joins the header text with ", toggled on" or ", toggled off". Changing
        // this toggle re-evaluates the create button, but its value is not stored in the view
        // model.
        requireView().findViewById<SwitchCompat>(R.id.loyalty_ccpa_toggle).setOnCheckedChangeListener(
            { v, isChecked ->
                v.announceForAccessibility(
                    "${requireView().findViewById<TextView>(R.id.loyalty_ccpa_header).text}" +
                        if (isChecked) TOGGLE_ON_ACCESSIBILITY else TOGGLE_OFF_ACCESSIBILITY
                )
                setCreateAccountButtonAvailability()
            }
        )

        requireView().findViewById<SwitchCompat>(R.id.send_me_deals_toggle).apply {
            // let is called on a nullable value without a safe call, so a missing preference still
            // runs the block and leaves the switch unchecked. This happens before the listener
            // below is attached, so restoring the value is neither announced nor sent back.
            viewModel.registrationInformationLiveData.value?.preferences?.sendEmailPreference.let {
                isChecked = it ?: false
            }
            setOnCheckedChangeListener { v, isChecked ->
                v.announceForAccessibility(
                    "${requireView().findViewById<TextView>(R.id.send_me_deals_header).text}" +
                        if (isChecked) TOGGLE_ON_ACCESSIBILITY else TOGGLE_OFF_ACCESSIBILITY
                )
                // Unlike the consent toggles, this preference is stored in the view model and does
                // not affect the create button.
                viewModel.setSendEmailsPreference(isChecked)
            }
        }

        requireView().findViewById<SwitchCompat>(R.id.personalize_my_exp_toggle).apply {
            // Restored the same way as the deals toggle, before its listener exists.
            viewModel.registrationInformationLiveData.value?.preferences?.seeAdvertisingPreference.let {
                isChecked = it ?: false
            }
            setOnCheckedChangeListener { v, isChecked ->
                v.announceForAccessibility(
                    "${requireView().findViewById<TextView>(R.id.personalize_my_exp_header).text}" +
                        if (isChecked) TOGGLE_ON_ACCESSIBILITY else TOGGLE_OFF_ACCESSIBILITY
                )
                viewModel.setSeeAdvertisingPreference(isChecked)
            }
        }

        // The terms toggle is required in both branches of setCreateAccountButtonAvailability.
        requireView().findViewById<SwitchCompat>(R.id.terms_privacy_confirmation_toggle)
            .setOnCheckedChangeListener(
                { v, isChecked ->
                    v.announceForAccessibility(
                        "${requireView().findViewById<TextView>(R.id.terms_and_privacy_text).text}" +
                            if (isChecked) TOGGLE_ON_ACCESSIBILITY else TOGGLE_OFF_ACCESSIBILITY
                    )
                    setCreateAccountButtonAvailability()
                }
            )

        requireView().findViewById<Button>(R.id.account_create_button).setOnClickListener {
            // Validation runs only on tap; the field state alone never disables the button.
            checkFieldValidity()
        }

        requireView().findViewById<KdsGenericInput>(R.id.alt_id_input).apply {
            // The action icon starts the permission check and then the camera scanner.
            setOnActionIconClickedListener { showScanner() }
            // This replaces the content description that setupView set on the same view, because
            // this method runs after it.
            contentDescription = viewModel.bannerizeCardName(getString(R.string.registration_scan_card_a11y))
        }

        // Expands the text to EXPANDED_MAX_LINES, moves accessibility focus to it and hides the
        // button; no control collapses it again.
        requireView().findViewById<TextView>(R.id.see_more_loyalty_ccpa_button).setOnClickListener {
            requireView().findViewById<TextView>(R.id.loyalty_ccpa_expanded_text)
                .apply {
                    maxLines = EXPANDED_MAX_LINES
                    setAccessibilityToExpandedTextAfterMoreButtonClick(this)
                }
            it.gone()
        }

        requireView().findViewById<TextView>(R.id.see_more_deals_button).setOnClickListener {
            requireView().findViewById<TextView>(R.id.send_me_deals_expanded_text)
                .apply {
                    maxLines = EXPANDED_MAX_LINES
                    setAccessibilityToExpandedTextAfterMoreButtonClick(this)
                }
            it.gone()
        }

        requireView().findViewById<TextView>(R.id.see_more_personalized_experienced_button).setOnClickListener {
            requireView().findViewById<TextView>(R.id.personalize_my_exp_text)
                .apply {
                    maxLines = EXPANDED_MAX_LINES
                    setAccessibilityToExpandedTextAfterMoreButtonClick(this)
                }
            it.gone()
        }
    }

    /**
     * Places accessibility focus on the expanded view after the more button is clicked
     */
    private fun setAccessibilityToExpandedTextAfterMoreButtonClick(view: View) {
        // The accessibility event is sent first. The view is then made focusable, because
        // requestFocus has no effect on a view that cannot take focus.
        view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
    }

    /**
     * Controls the enabled and disabled state of the create account button
     */
    private fun setCreateAccountButtonAvailability() {
        // With consent shown, both the CCPA and terms toggles must be checked; without it, only
        // the terms toggle counts. For example, terms on and CCPA off leaves the button disabled
        // only when consent is shown.
        if (viewModel.showLoyaltyCCPAConsent()) {
            requireView().findViewById<Button>(R.id.account_create_button).apply {
                setEnabledState(
                    requireView().findViewById<SwitchCompat>(R.id.loyalty_ccpa_toggle).isChecked &&
                        requireView().findViewById<SwitchCompat>(R.id.terms_privacy_confirmation_toggle).isChecked
                )
            }
        } else {
            requireView().findViewById<Button>(R.id.account_create_button).apply {
                setEnabledState(requireView().findViewById<SwitchCompat>(R.id.terms_privacy_confirmation_toggle).isChecked)
            }
        }
    }

    /**
     * Removes focus from all of the different fields.
     */
    private fun removeFocusFromFormFields() {
        requireView().findViewById<KdsNameInput>(R.id.first_name).clearFocus()
        requireView().findViewById<KdsNameInput>(R.id.last_name).clearFocus()
        requireView().findViewById<KdsEmailInput>(R.id.email_address).clearFocus()
        requireView().findViewById<KdsPasswordInput>(R.id.password).clearFocus()
        requireView().findViewById<KdsGenericInput>(R.id.alt_id_input).clearFocus()
    }

    /**
     * Shows validation messages on the invalid fields and passes the overall result on to the
     * loyalty card validation.
     */
    private fun checkFieldValidity() {
        // All four fields are checked rather than stopping at the first failure, so every invalid
        // field shows its message in one pass.
        var isAllValid = true

        if (!requireView().findViewById<KdsNameInput>(R.id.first_name).isValid) {
            requireView().findViewById<KdsNameInput>(R.id.first_name).showValidationMessage(true)
            isAllValid = false
        }
        if (!requireView().findViewById<KdsNameInput>(R.id.last_name).isValid) {
            requireView().findViewById<KdsNameInput>(R.id.last_name).showValidationMessage(true)
            isAllValid = false
        }
        if (!requireView().findViewById<KdsEmailInput>(R.id.email_address).isValid) {
            requireView().findViewById<KdsEmailInput>(R.id.email_address).showValidationMessage(true)
            isAllValid = false
        }
        if (!requireView().findViewById<KdsPasswordInput>(R.id.password).isValid) {
            // An invalid password only receives focus; unlike the other fields, no validation
            // message is shown for it here.
            requireView().findViewById<KdsPasswordInput>(R.id.password).requestFocus()
            isAllValid = false
        }
        if (isAllValid) {
            // The keyboard is hidden only when every local field passed.
            GUIUtil.hideSoftKeyboard(requireView().findViewById<NonFocusingScrollView>(R.id.account_information_container))
        }

        // This always runs, even when fields are invalid. The result arrives through
        // loyaltyValidationResult and is handled in observeAllData, which calls
        // finalizeCreateAccount only when that result is valid.
        viewModel.validateExistingLoyaltyInformation(localCardNumValue, isAllValid)
    }

    /**
     * Listener that reads when the first name has focus and also loses focus.  On focus this
     * listener will also scroll the view to the field location.  Used for a11y and so that the
     * field doesn't get hidden behind the keyboard.
     */
    private val firstNameOnFocusChangedListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            // Scrolls so the field's top edge is in view, keeping it above the keyboard, and
            // records the field for analytics.
            requireView().findViewById<NestedScrollView>(R.id.account_information_container).smoothScrollTo(
                v.left,
                requireView().findViewById<KdsNameInput>(R.id.first_name).top
            )
            viewModel.setCurrentFieldInteraction(FormFieldName.FirstName)
        } else if (!requireView().findViewById<KdsNameInput>(R.id.first_name).isValid) {
            // On losing focus with invalid content, the first-name error is spoken at once.
            AccessibilityUtil.announcementNow(
                requireContext(),
                requireView().findViewById<KdsNameInput>(R.id.first_name),
                getString(R.string.error_valid_first_name)
            )
        }
    }

    /**
     * Listener that reads when the last name has focus and also loses focus.  On focus this
     * listener will also scroll the view to the field location.  Used for a11y and so that the
     * field doesn't get hidden behind the keyboard.
     */
    private val lastNameOnFocusChangedListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            requireView().findViewById<NestedScrollView>(R.id.account_information_container).smoothScrollTo(
                v.left,
                requireView().findViewById<KdsNameInput>(R.id.last_name).top
            )
            viewModel.setCurrentFieldInteraction(FormFieldName.LastName)
        } else if (!requireView().findViewById<KdsNameInput>(R.id.last_name).isValid) {
            // Same spoken error on losing focus as the first name, with last-name text.
            AccessibilityUtil.announcementNow(
                requireContext(),
                requireView().findViewById<KdsNameInput>(R.id.last_name),
                getString(R.string.error_valid_last_name)
            )
        }
    }

    /**
     * Listener that fires when the email address is focused.  It will scroll the view to the
     * location of the view so that it is not hidden behind the keyboard.
     */
    private val emailAddressOnFocusChangedListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            // Unlike the name fields, losing focus here triggers no announcement.
            requireView().findViewById<NestedScrollView>(R.id.account_information_container).smoothScrollTo(
                v.left,
                requireView().findViewById<KdsEmailInput>(R.id.email_address).top
            )
            viewModel.setCurrentFieldInteraction(FormFieldName.NewEmailAddress)
        }
    }

    /**
     * Listener that fires when the password field is focused.  It will scroll the view to the
     * location of the view so that it is not hidden behind the keyboard.
     */
    private val passwordOnFocusChangedListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            // Same scroll-and-record handling as the email field, without a blur announcement.
            requireView().findViewById<NestedScrollView>(R.id.account_information_container).smoothScrollTo(
                v.left,
                requireView().findViewById<KdsPasswordInput>(R.id.password).top
            )
            viewModel.setCurrentFieldInteraction(FormFieldName.Password)
        }
    }

    /**
     * Listener for the alternative ID field.  On focus it hides the validation message; on losing
     * focus it shows an error if a partial card number was entered.
     */
    private val altIdOnFocusChangedListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            // Records the field and hides any card error while the user edits it.
            viewModel.setCurrentFieldInteraction(FormFieldName.AltId)

            requireView().findViewById<KdsGenericInput>(R.id.alt_id_input)
                .showValidationMessage(false)
        } else {
            // The raw text is read from the inner EditText rather than from the wrapper.
            val loyaltyFieldInput = requireView().findViewById<KdsGenericInput>(R.id.alt_id_input)
                .findViewById<View>(R.id.cl_generic_input)
                .findViewWithTag<View>(EditTextTag.GENERIC_INPUT) as EditText
            val enteredValue: String = loyaltyFieldInput.text.toString()

            // An empty value is allowed, because the card is optional. For example, "12345" has 5
            // characters, fewer than ALT_ID_NUMBER_LENGTH (10), so the error is shown; 10 or more
            // characters pass this check.
            if (enteredValue.isNotEmpty() && enteredValue.length < ALT_ID_NUMBER_LENGTH) {
                requireView().findViewById<KdsGenericInput>(R.id.alt_id_input).apply {
                    setBackgroundStateToError(true)
                    setMessageLink("")
                    setMessageLabel(getString(R.string.min_of_ten_digits))
                    showValidationMessage(true)
                }
            }
        }
    }

    /**
     * Shows the scanning activity for barcode scanning.  If permissions are required for the
     * camera then show the permission dialog.
     */
    private fun showScanner() {
        // If the permission is already granted the scanner opens at once; otherwise the system
        // dialog is shown and onRequestPermissionsResult continues the flow.
        if (PermissionUtil.checkPermissionsGranted(requireContext(), Manifest.permission.CAMERA)) {
            startCameraIntent()
        } else {
            // The fragment's own requestPermissions is used, so the answer is delivered to this
            // fragment's onRequestPermissionsResult and not only to the activity.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    /**
     * Starts the camera intent so that they can scan their loyalty card.
     */
    @Suppress("MagicNumber")
    private fun startCameraIntent() {
        // The request code matches the branch in onActivityResult, which writes the scanned value
        // into the card field.
        startActivityForResult(
            ShopperCardScannerActivity.buildShopperCardScannerActivityIntent(requireContext()),
            BarcodeCaptureActivity.CAPTURE_ACTIVITY_REQUEST_CODE
        )
    }

    companion object {
        /**
         * Request code compared in onRequestPermissionsResult.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 1001
        /**
         * Minimum card number length checked when the card field loses focus, matching the
         * minimum-of-ten-digits message.
         */
        private const val ALT_ID_NUMBER_LENGTH = 10
        /**
         * Line count used by all three see-more buttons when expanding their text.
         */
        private const val EXPANDED_MAX_LINES = 10
        /**
         * Suffixes added to a toggle's header text for screen-reader announcements.
         */
        private const val TOGGLE_ON_ACCESSIBILITY = ", toggled on"
        private const val TOGGLE_OFF_ACCESSIBILITY = ", toggled off"
        /**
         * Placeholder searched for in the unformatted CCPA header resource to find where the
         * consent link starts.
         */
        private const val STRING_INDEX = "%s"
    }
}
