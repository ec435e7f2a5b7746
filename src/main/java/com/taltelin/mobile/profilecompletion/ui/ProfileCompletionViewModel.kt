/*
 * Runs the profile-completion flow: it sends SMS codes for phone verification, validates and saves
 * a new address, records flow analytics, and tells the UI which screen to show next. Each UI call
 * posts its result to a LiveData stream that the UI observes. Navigation steps all go through one
 * ProfileCompletionAction stream. The phone number and the cached customer profile are state kept
 * between calls: sendSms stores the number that getPhoneNumber reads back, and a successful
 * address save reloads the profile. Two separate pairs of streams signal busy state: loading for
 * address work and progressDialogEvent for SMS sending.
 */
package com.taltelin.mobile.profilecompletion.ui

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.addressbook.domain.AddressValidationData
import com.taltelin.mobile.addressbook.service.AddressService
import com.taltelin.mobile.addressbook.service.AddressValidationService
import com.taltelin.mobile.addressbook.ui.AddressBookViewModel
import com.taltelin.mobile.addressdomain.AddressContract
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CompleteFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.ContinueFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FlowStepDescription
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartFlowScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.store.model.Address
import com.taltelin.mobile.ui.KdsToastData
import com.taltelin.mobile.user.service.UserService
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class ProfileCompletionViewModel @Inject constructor(
    private val customerProfileService: CustomerProfileService,
    private val addressService: AddressService,
    private val addressValidationService: AddressValidationService,
    private val customerProfileRepository: CustomerProfileRepository,
    private val taltelinBanner: TaltelinBanner,
    private val userService: UserService,
    private val telemeter: Telemeter
) : ViewModel() {
    /**
     * Set only by sendSms, before the code is sent, so it keeps the last number tried even if
     * sending failed.
     */
    private var phoneNumber: String? = null
    /**
     * Plain MutableLiveData keeps its last action and delivers it again to any new observer, so a
     * re-subscribing screen sees the most recent navigation step again.
     */
    private val mutableProfileCompletionAction = MutableLiveData<ProfileCompletionAction>()
    private val validateAddressResponse = SingleLiveEvent<AddressValidationData?>()
    private val saveResult = SingleLiveEvent<AddressBookViewModel.SaveResult>()
    /**
     * Non-null text means show the loading indicator with that text, and null means hide it.
     */
    private val loading = SingleLiveEvent<String?>()
    private val retainedAddress = SingleLiveEvent<Address?>()

    val loadingState: LiveData<String?> = loading
    val saveResultEvents: LiveData<AddressBookViewModel.SaveResult> = saveResult
    val validateAddressEvents: LiveData<AddressValidationData?> = validateAddressResponse
    val retainedAddressLiveData: LiveData<Address?> = retainedAddress

    /**
     * Read from the repository once at construction and replaced only after a successful profile
     * refresh. addNewAddress needs its email address.
     */
    @VisibleForTesting
    var customerProfile: ExpandedCustomerProfileEntity? = customerProfileRepository.activeProfile

    /**
     * The UI maps each of these single-instance steps to a screen or dialog.
     */
    sealed class ProfileCompletionAction {
        object LaunchHomeActivity : ProfileCompletionAction()
        object ShowConfirmSkipDialog : ProfileCompletionAction()
        object AddPhoneNumber : ProfileCompletionAction()
        object AddressBook : ProfileCompletionAction()
        object ValidatePhone : ProfileCompletionAction()
        object LaunchAllSetFragment : ProfileCompletionAction()
        object LaunchKPayActivity : ProfileCompletionAction()
    }

    fun getBannerLogo(): Int = taltelinBanner.logoResourceId
    fun getBannerName(): String = taltelinBanner.displayText
    fun getBannerLoyaltyCardName(): String = taltelinBanner.loyaltyCardProgramName
    /**
     * Returns the same displayText as getBannerName.
     */
    fun getBannerDisplayText(): String = taltelinBanner.displayText

    val activeProfile get() = customerProfileRepository.activeProfileLiveData()

    fun isTaltelinApp() : Boolean {
        // True only when the injected banner equals the TALTELIN banner.
        return taltelinBanner == Banners.TALTELIN
    }

    fun getLogoResourceId() = taltelinBanner.logoResourceId

    fun launchHomeActivity() {
        // postValue hands the value to the main thread, so the UI gets it later, and several quick
        // posts may reach observers only as the last one.
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchHomeActivity)
    }

    fun showConfirmSkipDialog() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.ShowConfirmSkipDialog)
    }

    fun loadMobileVerifyPage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.AddPhoneNumber)
    }

    /**
     * Private, because the only path to the code-entry screen is a successful sendSms.
     */
    private fun loadSmsValidatePage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.ValidatePhone)
    }

    fun loadAddAddressPage() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.AddressBook)
    }

    fun launchKPayActivity() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchKPayActivity)
    }

    fun loadAllSetFragment() {
        mutableProfileCompletionAction.postValue(ProfileCompletionAction.LaunchAllSetFragment)
    }

    fun showKdsToast(kdsToastData: KdsToastData) {
        toastEvent.postValue(kdsToastData)
    }

    /**
     * Shows the loading text, waits for the service, then clears it. Observers get data only when
     * the service says the address was corrected. Both a null result and an uncorrected address
     * post null, so the UI cannot tell them apart.
     */
    fun validateAddress(address: Address, loadingText: String) {
        viewModelScope.launch {
            loading.postValue(loadingText)
            val addressValidationData = addressValidationService.validateAddress(buildAddressContract(address))
            loading.postValue(null)
            if (addressValidationData != null) {
                if (addressValidationData.addressValidationData.corrected) {
                    validateAddressResponse.postValue(addressValidationData)
                } else {
                    validateAddressResponse.postValue(null)
                }
            } else {
                validateAddressResponse.postValue(null)
            }
        }
    }

    private fun buildAddressContract(address: Address): AddressContract {
        // A non-empty second line goes first and the street second. For example, "Apt 4" and "12
        // Main St" give ["Apt 4", "12 Main St"], while a null or empty second line gives ["12 Main
        // St"].
        val addressLines: List<String> = if (!address.addressLine2.isNullOrEmpty()) {
            listOf(address.addressLine2, address.streetAddress)
        } else {
            listOf(address.streetAddress)
        }
        // The last two contract fields are always passed as null.
        return AddressContract(
            addressLines, address.city, address.postalCode, address.state, address.countryCode, null, null
        )
    }

    fun retainCurrentAddress(currentAddress: Address? = null) {
        retainedAddress.postValue(currentAddress)
    }

    /**
     * Undoes the ordering in buildAddressContract: with two lines the street is at index 1, and
     * otherwise it is at index 0.
     */
    fun getStreetAddress(addressContract: AddressContract): String? {
        return if (addressContract.addressLines.size == 2) {
            addressContract.addressLines[1]
        } else {
            addressContract.addressLines[0]
        }
    }

    /**
     * Shows the loading text first. With no profile or no email, it fails at once with only the
     * message and hides the loading text.
     */
    fun addNewAddress(address: Address, failureMessage: String, progressMessage: String) {
        loading.postValue(progressMessage)
        customerProfile?.emailAddress?.let {
            addressService.addNewAddress(
                    it,
                    address,
                    object : AddressService.AddressCallback {
                        override fun onResults(result: AddressService.AddressResult) {
                            if (result is AddressService.AddressResult.Success) {
                                // Loading is not cleared here because the profile refresh that
                                // follows posts the result and hides it.
                                resetCustomerProfileOnAddressUpdate()
                            } else if (result is AddressService.AddressResult.Failure) {
                                // The failure keeps the endpoint and response code from the
                                // service.
                                saveResult.postValue(
                                        AddressBookViewModel.SaveResult.Failure(
                                                failureMessage,
                                                result.endpoint,
                                                result.responseCode
                                        )
                                )
                                loading.postValue(null)
                            }
                        }
                    }
            )
        } ?: run {
            saveResult.postValue(AddressBookViewModel.SaveResult.Failure(failureMessage))
            loading.postValue(null)
        }
    }

    /**
     * Refetches the profile after a successful save. Only on success does it reload the cached
     * profile from the repository.
     */
    private fun resetCustomerProfileOnAddressUpdate() {
        viewModelScope.launch {
            val profileResult = customerProfileService.getCustomerProfile()
            if (profileResult is CustomerProfileService.GetCustomerProfileResult.Success) {
                customerProfile = customerProfileRepository.getActiveProfile()
                saveResult.postValue(AddressBookViewModel.SaveResult.Success)
                loading.postValue(null)
            } else {
                // Still reports Success, because the address was already saved, and only the
                // cached profile may now be out of date.
                saveResult.postValue(AddressBookViewModel.SaveResult.Success)
                loading.postValue(null)
            }
        }
    }

    /**
     * Exposes the mutable type, so observers could also post actions into the stream.
     */
    val profileCompletionActionLiveData: MutableLiveData<ProfileCompletionAction> get() {
        return mutableProfileCompletionAction
    }

    /**
     * Returns the launched Job.
     */
    fun sendSms(
        mobilePhoneNumber: String,
        loadingMessage: String
    ) = viewModelScope.launch {
        // Stored before the request so the code-entry screen can show the number.
        phoneNumber = mobilePhoneNumber
        showProgressDialog(loadingMessage)
        // The when covers both results of sendSmsCode.
        when (val sendSmsCodeResult = userService.sendSmsCode(mobilePhoneNumber)) {
            UserService.SendCodeResult.Success -> {
                // Index 1 records the "verify your mobile number" step.
                sendContinueFlowAnalytics(1)
                // Navigation is posted before the progress dialog is hidden.
                loadSmsValidatePage()
                hideProgressDialog()
            }
            is UserService.SendCodeResult.Failure -> {
                // Shows the service's failure message as an error toast and stays on the same
                // screen.
                toastEvent.postValue(KdsToastData(ToastState.ERROR, sendSmsCodeResult.message))
                hideProgressDialog()
            }
        }
    }

    /**
     * Declared after methods that use it, which is fine because those methods run only after
     * construction has finished.
     */
    private val toastEvent = SingleLiveEvent<KdsToastData>()
    val toastEventLiveData: LiveData<KdsToastData> get() = toastEvent
    /**
     * Returns an empty string until sendSms has been called.
     */
    fun getPhoneNumber(): String = phoneNumber ?: ""

    /**
     * Used only by sendSms. A message shows the progress dialog and null hides it, and new
     * observers receive the last posted value.
     */
    private val progressDialogEvent = MutableLiveData<String?>()
    val progressDialogEventLiveData: LiveData<String?> get() = progressDialogEvent

    fun showProgressDialog(message: String) {
        progressDialogEvent.postValue(message)
    }

    fun hideProgressDialog() {
        progressDialogEvent.postValue(null)
    }
    fun isInputTypeVariationPostalAddress(country: String?): Boolean? {
        // Returns null for a null country and true only for exactly "CA", so "ca" gives false.
        return country?.let { it == "CA" }
    }
    // region analytics

    fun sendInitAppAnalytics() {
        // Records the app-init scenario for the profile completion widget page.
        telemeter.record(InitAppScenario(AnalyticsPageName.Onboarding.ProfileCompletionWidget))
    }

    /**
     * Records the start of the profile widget flow.
     */
    fun sendStartFlowAnalytics() {
        telemeter.record(
            StartFlowScenario(
                pageName = AnalyticsPageName.Onboarding.ProfileCompletionWidget,
                componentName = StartFlowComponent.ProfileWidget
            )
        )
    }
    /**
     * An itemIndex of 1 records VerifyYourMobileNumber, and any other value, for example 2,
     * records EnterVerificationCode.
     */
    fun sendContinueFlowAnalytics(itemIndex: Int) {
        telemeter.record(
            ContinueFlowScenario(
                pageName = AnalyticsPageName.Onboarding.ProfileCompletionWidget,
                componentName = ContinueFlowComponentName.ProfileWidget(
                    if (itemIndex == 1) FlowStepDescription.VerifyYourMobileNumber else FlowStepDescription.EnterVerificationCode
                )
            )
        )
    }

    /**
     * Records completion of the profile widget flow.
     */
    fun sendSuccessFlowAnalytics() {
        telemeter.record(
            CompleteFlowScenario(
                pageName = AnalyticsPageName.Onboarding.ProfileCompletionWidget,
                componentName = CompleteFlowComponent.ProfileWidget
            )
        )
    }
    /**
     * Records a navigation away from the widget that stays inside the app, tagged with the
     * caller's usage string. itemIndex is null unless given.
     */
    fun sendEndFlowAnalytics(usageString: String, itemIndex: Int? = null) {
        telemeter.record(
            StartNavigateScenario(
                pageName = AnalyticsPageName.Onboarding.ProfileCompletionWidget,
                componentName = ComponentName.ProfileWidget,
                usageContext = UsageContext.Custom(usageString),
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex = itemIndex
            )
        )
    }

    // endregion
}
