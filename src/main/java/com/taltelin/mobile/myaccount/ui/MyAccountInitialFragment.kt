/*
 * Shows the customer's account summary and sends each row tap to another account screen or
 * activity, logging a navigation analytics event for most rows. Profile data flows from the
 * activity-scoped view model's live data into the name, phone, email and subscriptions rows, but
 * only while the fragment is resumed and the user is signed in. A row tap either asks the view
 * model to switch screens or starts an activity, through the navigation action or directly. The
 * options menu shows sign-in or sign-out according to authentication state, and sign-out goes
 * through a dialog that calls back signOutSuccessful.
 */
package com.taltelin.mobile.myaccount.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.taltelin.mobile.FeatureSet.FeatureToggle.FEATURE_TOGGLE_NEW_WALLET
import com.taltelin.mobile.addressbook.ui.AddressBookActivity
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext.Custom
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName.Account
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName.Account.MyAccount
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SignInStartComponent
import com.taltelin.mobile.authentication.SignOutSuccessInterface
import com.taltelin.mobile.authentication.ui.AuthenticationActivity
import com.taltelin.mobile.authentication.ui.SignOutDialog
import com.taltelin.mobile.authentication.ui.SignOutDialog.Companion.buildSignOutDialogFragment
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.action.MyAccountNavigationAction
import com.taltelin.mobile.myaccount.databinding.MyAccountInitialFragmentBinding
import com.taltelin.mobile.myaccount.domain.MyAccountView
import com.taltelin.mobile.ui.ViewBindingFragment
import com.taltelin.mobile.ui.util.GUIUtil
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import javax.inject.Inject

/**
 * MyAccount Screen. Shows MyAccount details and settings for user to edit any information.
 */
class MyAccountInitialFragment : ViewBindingFragment<MyAccountInitialFragmentBinding>(
    MyAccountInitialFragmentBinding::inflate
), SignOutSuccessInterface {

    /**
     * Read only by showNativeWallet, to choose which wallet activity a payment row tap opens.
     */
    @Inject
    internal lateinit var configurationComponent: ConfigurationComponent

    /**
     * Used lazily by the viewModel delegate, so it must be injected before the view model is first
     * touched.
     */
    @Inject
    internal lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    internal lateinit var taltelinUserManagerComponent: TaltelinUserManagerComponent

    @Inject
    internal lateinit var navAction: MyAccountNavigationAction

    /**
     * Scoped to the host activity, so fragments of the same activity share this instance and its
     * live data.
     */
    private val viewModel: MyAccountViewModel by activityViewModels { viewModelFactory }

    /**
     * Assigned in onCreateOptionsMenu and read by onPrepareOptionsMenu and onOptionsItemSelected,
     * so those depend on the menu having been created first.
     */
    private lateinit var signIn: MenuItem
    private lateinit var signOut: MenuItem

    @Inject
    internal lateinit var banner: TaltelinBanner

    /**
     * Starts empty and becomes null when an emitted profile is null; in both cases a shopper card
     * tap opens loadChooseYourDestinyActivity instead of the loyalty card.
     */
    private var loyaltyCardNumber: String? = ""

    private fun setupObservers() {
        // Called from onResume and undone in onPause, so the observer exists only while resumed;
        // registering again on resume lets LiveData hand its latest profile to the new observer.
        viewModel.activeProfileLiveData().observe(
            viewLifecycleOwner,
            Observer { customerProfileEntity ->
                loyaltyCardNumber = customerProfileEntity?.loyaltyCardNumber
                // The card number is cached before this check, so it is kept even for a signed-out
                // user, while the profile rows are refreshed only when signed in.
                if (isAuth()) {
                    handleNameView(customerProfileEntity)
                    handlePhoneView(customerProfileEntity)
                    handleEmailView(customerProfileEntity)
                    handleEmailPrefField(
                        customerProfileEntity,
                        customerProfileEntity?.preferredStoreNumber
                    )
                    bannerizeViews()
                    // Sends the user id to the view model, without braces, on each signed-in
                    // profile update.
                    setUserId(customerProfileEntity)
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true)
        // A sign-out dialog restored after recreation reports its success to this fragment.
        (activity?.supportFragmentManager?.findFragmentByTag(SignOutDialog.DIALOG_TAG) as? SignOutDialog)
            ?.signOutSuccessInterface = this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Decided once per view creation; a later change in the view model's flag shows only after
        // the view is rebuilt.
        binding.profileGoogleSignInField.visibility =
            if (viewModel.isGoogleSignInEnabled()) View.VISIBLE else View.GONE
        setupListeners()
    }

    @Suppress("LongMethod")
    private fun setupListeners() {
        // Most rows follow one pattern: switch the view model to a screen, then log a navigation
        // event whose custom context names the row.
        binding.nameField.setOnClickListener {
            viewModel.switchScreen(MyAccountView.Name)
            viewModel.sendStartNavigateScenario(
                page = MyAccount,
                componentName = ComponentName.MyAccount,
                usageContext = Custom("name")
            )
        }
        binding.phoneNumberField.setOnClickListener {
            viewModel.switchScreen(MyAccountView.VerifyMobilePhoneNumber)
            viewModel.sendStartNavigateScenario(
                page = MyAccount,
                componentName = ComponentName.MyAccount,
                usageContext = Custom("phone number")
            )
        }
        binding.shopperCardField.setOnClickListener {
            // A null or empty number sends the user to loadChooseYourDestinyActivity; otherwise
            // the number, known non-null here, opens the loyalty card activity.
            if (loyaltyCardNumber.isNullOrEmpty().not()) {
                viewModel.sendStartNavigateScenario(
                    page = MyAccount,
                    componentName = ComponentName.MyAccount,
                    usageContext = Custom(ANALYTICS_PLUS_CARD)
                )
                navAction.loadLoyaltyCardActivity(
                    requireActivity(),
                    loyaltyCardNumber ?: ""
                )
            } else {
                navAction.loadChooseYourDestinyActivity(requireActivity())
            }
            viewModel.sendStartNavigateScenario(
                page = MyAccount,
                componentName = ComponentName.MyAccount,
                usageContext = Custom("plus card")
            )
        }
        binding.paymentInfoField.setOnClickListener {
            // Payment info opens an activity chosen by a feature toggle and logs no analytics
            // event.
            showNativeWallet()
        }
        binding.emailField.setOnClickListener {
            viewModel.switchScreen(MyAccountView.EmailAddress)
            viewModel.sendStartNavigateScenario(
                page = MyAccount,
                componentName = ComponentName.MyAccount,
                usageContext = Custom("email address")
            )
        }
        binding.passwordField.setOnClickListener {
            viewModel.switchScreen(MyAccountView.ChangePassword)
            viewModel.sendStartNavigateScenario(
                page = MyAccount,
                componentName = ComponentName.MyAccount,
                usageContext = Custom("change password")
            )
        }
        binding.biometricSettingsField.setOnClickListener {
            viewModel.switchScreen(MyAccountView.Biometrics)
            viewModel.sendStartNavigateScenario(
                page = Account.BiometricSignIn,
                componentName = ComponentName.AccountSummary,
                usageContext = Custom("biometric sign in")
            )
        }
        binding.profileGoogleSignInField.setOnClickListener {
            // Unlike the other rows, this asks the view model to fetch social connections for the
            // Google sign-in view instead of switching screen directly.
            viewModel.getSocialConnections(MyAccountView.GoogleSignIn)
            viewModel.sendStartNavigateScenario(
                page = MyAccount,
                componentName = ComponentName.MyAccount,
                usageContext = Custom(GOOGLE_SIGN_IN_CONTEXT),
                previousClick = 1
            )
        }
        binding.subscriptionsField.setOnClickListener {
            viewModel.switchScreen(MyAccountView.EmailPreferences)
            viewModel.sendStartNavigateScenario(
                page = MyAccount,
                componentName = ComponentName.MyAccount,
                usageContext = Custom("email preferences")
            )
        }
        binding.smsField.setOnClickListener {
            viewModel.switchScreen(MyAccountView.SmsPreferences)
            viewModel.sendStartNavigateScenario(
                page = MyAccount,
                componentName = ComponentName.MyAccount,
                usageContext = Custom("text preferences")
            )
        }
        binding.settingsPushPreferences.setOnClickListener {
            viewModel.switchScreen(MyAccountView.PushSettings)
            viewModel.sendStartNavigateScenario(
                page = MyAccount,
                componentName = ComponentName.MyAccount,
                usageContext = Custom("push notification preferences")
            )
        }
        binding.settingsAdvertisingPreferences.setOnClickListener {
            viewModel.switchScreen(MyAccountView.AdvertisingPreferences)
            viewModel.sendStartNavigateScenario(
                page = MyAccount,
                componentName = ComponentName.MyAccount,
                usageContext = Custom("purchase-based advertising preferences")
            )
        }
        binding.addressBookField.setOnClickListener {
            // The address book is a separate activity started directly, not a view model screen.
            navigateToAddressBook()
            viewModel.sendStartNavigateScenario(
                page = MyAccount,
                componentName = ComponentName.MyAccount,
                usageContext = Custom("address book")
            )
        }
    }

    private fun navigateToAddressBook() {
        startActivity(AddressBookActivity.buildViewIntent(requireContext()))
    }

    private fun showNativeWallet() {
        // With the new-wallet toggle on, the wallet activity opens; otherwise the card management
        // activity opens.
        if (configurationComponent.isFeatureToggleEnabled(FEATURE_TOGGLE_NEW_WALLET)) {
            navAction.loadWalletActivity(requireActivity())
        } else {
            navAction.loadCardManagementActivity(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        setupObservers()
        // Makes onPrepareOptionsMenu run again, so the sign-in and sign-out items follow an
        // authentication change made while away, such as on return from AuthenticationActivity.
        requireActivity().invalidateOptionsMenu()
    }

    override fun onPause() {
        super.onPause()
        // Removes every observer tied to the view lifecycle owner, matching the one added in
        // onResume so observers do not pile up across resume cycles.
        viewModel.activeProfileLiveData().removeObservers(viewLifecycleOwner)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.settings_authentication_menu, menu)
        signIn = menu.findItem(R.id.profileSignin)
        signOut = menu.findItem(R.id.profileSignout)

        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Exactly one of the two items is visible at a time.
        signIn.isVisible = !isAuth()
        signOut.isVisible = isAuth()

        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Compares the selected item with the items stored at menu creation; any other item gets
        // the default handling.
        return when (item) {
            signOut -> {
                confirmSignOut()
                true
            }
            signIn -> {
                // Starts AuthenticationActivity, passing this page and component for analytics.
                startActivity(
                    AuthenticationActivity.buildIntent(
                        requireContext(),
                        componentName = SignInStartComponent.MyAccount,
                        pageName = Account.MyAccount
                    )
                )
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun signOutSuccessful() {
        // Called by the sign-out dialog once sign-out succeeds, including a dialog re-attached in
        // onCreate.
        viewModel.navigateToSignOutState()
    }

    private fun isAuth() = taltelinUserManagerComponent.isAuthenticated()

    /**
     * Check whether the user profile and his first and last names are available before setting it
     * in the UI
     */
    private fun handleNameView(customerProfileEntity: ExpandedCustomerProfileEntity?) {
        // The text stays unchanged when the profile is null or either name is missing; for example
        // "Ana" and "Lee" give "Ana Lee".
        customerProfileEntity?.let { customerProfile ->
            if (customerProfile.firstName.isNullOrEmpty().not() &&
                customerProfile.lastName.isNullOrEmpty().not()
            ) {
                val name = "${customerProfile.firstName} ${customerProfile.lastName}"
                binding.profileName.text = name
            }
        }
    }

    private fun handlePhoneView(customerProfileEntity: ExpandedCustomerProfileEntity?) {
        customerProfileEntity?.let { customerProfile ->
            val phoneNumber =
                if (customerProfile.mobilePhoneNumber.isNullOrEmpty().not()) {
                    // A missing number clears the text, unlike the name row, which keeps its old
                    // value.
                    transferToPhoneFormat(customerProfile.mobilePhoneNumber ?: "")
                } else ""

            binding.profilePhoneNumber.text = phoneNumber
        }
    }

    private fun transferToPhoneFormat(phone: String): CharSequence {
        // Expects at least ten characters and uses the first ten: "5551234567" becomes
        // "(555)-123-4567", and anything after the tenth character is not shown.
        return "(${phone.substring(0, 3)})-${phone.substring(3, 6)}-${phone.substring(6, 10)}"
    }

    private fun handleEmailView(customerProfileEntity: ExpandedCustomerProfileEntity?) {
        // A null address is set as it is, without the empty check the other rows use.
        customerProfileEntity?.let { customerProfile ->
            binding.profileEmail.text = customerProfile.emailAddress
        }
    }

    private fun handleEmailPrefField(
        customerProfileEntity: ExpandedCustomerProfileEntity?,
        preferredStore: String?
    ) {
        // The caller passes the profile's own preferredStoreNumber as preferredStore, so the
        // subscriptions row shows exactly when the profile has a preferred store number.
        val hasPreferredStore =
            preferredStore != null || customerProfileEntity?.preferredStoreNumber != null

        GUIUtil.setVisible(binding.subscriptionsField, hasPreferredStore)
    }

    private fun bannerizeViews() {
        binding.profileShoppingCardLabel.let {
            // Rebuilds the label from its current text with the banner, and runs on every
            // signed-in profile update.
            it.text = BannerizeHelper.bannerize(it.text.toString(), banner)
        }
    }

    private fun setUserId(customerProfileEntity: ExpandedCustomerProfileEntity?) {
        customerProfileEntity?.userId?.let {
            // Removes every brace character, so "{ab12}" is sent as "ab12".
            viewModel.setUserId(it.replace("{", "").replace("}", ""))
        }
    }

    private fun confirmSignOut() {
        activity?.supportFragmentManager?.also {
            // Keeps a reference to the dialog and registers this fragment as its success callback
            // before showing it.
            signOutDialog = buildSignOutDialogFragment(true, false, this)
            signOutDialog?.show(it, "SignOutDialog")
        }
    }

    /**
     * Holds the last dialog shown by confirmSignOut.
     */
    private var signOutDialog: SignOutDialog? = null

    companion object {
        private const val GOOGLE_SIGN_IN_CONTEXT = "google sign in"
        const val ANALYTICS_PLUS_CARD = "taltelin plus card"
    }
}
