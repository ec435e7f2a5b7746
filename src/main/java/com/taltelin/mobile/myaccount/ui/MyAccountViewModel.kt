/*
 * Backs the account-settings screens: each public operation starts a coroutine in viewModelScope,
 * calls one of the injected services, and hands the outcome to the UI through a LiveData holder,
 * with telemetry recorded along the way. Most service calls follow the same order: post a loading
 * message on progressDialogEvent, await the service, post the result (and record analytics), then
 * post null to hide the dialog. The active customer profile kept in CustomerProfileRepository is
 * shared state. It is loaded by setProfile at construction and read by the name, address, password
 * and email-subscription operations. The division used for advertising and email preferences comes
 * from the active modality first and the profile second. setUserId must be called before
 * getSocialConnections, which fails at once while no id is set.
 */
package com.taltelin.mobile.myaccount.ui

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.taltelin.bedrock.telemetry.Telemeter
import com.taltelin.design.components.ToastState
import com.taltelin.mobile.accounts.service.AccountsServiceManager
import com.taltelin.mobile.accounts.service.AccountsServiceManager.AgeInformationResult
import com.taltelin.mobile.accounts.service.AccountsServiceManager.UpdateAccountResult
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject.CustomerFacingError
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.AccountSection
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.EmailPreference
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.EmailPreferencesCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.SmsPreferencesType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertMessage
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.DisplayAlertScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FormFieldAbandonmentComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FormFieldAbandonmentScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesScenario
import com.taltelin.mobile.biometric.TaltelinBiometricManager
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.communications.domain.OptInRequest
import com.taltelin.mobile.communications.domain.OptInStatusRequest
import com.taltelin.mobile.communications.domain.TriggerType
import com.taltelin.mobile.communications.service.MobileCommunicationsService
import com.taltelin.mobile.communications.service.MobileCommunicationsService.OptInResult
import com.taltelin.mobile.communications.service.MobileCommunicationsService.OptInStatusResult
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.customer.profile.contract.PersonalInformationContract
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.model.PersonalInformation
import com.taltelin.mobile.customer.profile.model.toLegacyAddress
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.EmailAvailableResult
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.GetCustomerProfileResult
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.GetEmailSubscriptionsResult
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.PersonalInformationResult
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.SetEmailSubscriptionsResult
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.UpdateAdvertisingPreferencesResult
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.UpdateEmailResult
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.UpdatePasswordResult
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.myaccount.R
import com.taltelin.mobile.myaccount.action.MyAccountNavigationAction
import com.taltelin.mobile.myaccount.domain.MyAccountView
import com.taltelin.mobile.oauth.service.OAuthServiceManager
import com.taltelin.mobile.oauth.service.OAuthServiceManager.GoogleSocialLinkResult
import com.taltelin.mobile.ui.KdsToastData
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.domain.UserEmailPreference
import com.taltelin.mobile.user.service.UserService
import com.taltelin.mobile.viewmodel.MultiObserverSingleLiveEvent
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import java.util.ArrayList
import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Every dependency is constructor-injected; the Context is only used here to resolve string
 * resources for dialogs, toasts and analytics text.
 */
class MyAccountViewModel @Inject constructor(
    private val context: Context,
    private val customerProfileService: CustomerProfileService,
    private val userService: UserService,
    private val oAuthServiceManager: OAuthServiceManager,
    private val accountsServiceManager: AccountsServiceManager,
    private val configurationComponent: ConfigurationComponent,
    private val userModalityManager: UserModalityManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val mobileCommunicationsService: MobileCommunicationsService,
    private val telemeter: Telemeter,
    private val userManagerComponent: TaltelinUserManagerComponent,
    private val taltelinBiometricManager: TaltelinBiometricManager,
    private val myAccountAction: MyAccountNavigationAction
) : ViewModel() {

    /**
     * GOOGLE is matched without regard to case against the provider names returned by the
     * social-connections call.
     */
    companion object {
        private const val GOOGLE = "google"
        private const val REPLACE_BANNER_CARD = "#{banner.card}"
    }

    /**
     * Stays false until a successful getSocialConnections finds a Google connection; it is a plain
     * property, not LiveData, so the view must read it after observing socialConnectionsResult
     * rather than being notified of changes.
     */
    var isAccountLinkedToGoogle = false
    /**
     * Null until setUserId is called; getSocialConnections reports a technical-difficulty failure
     * instead of calling the service while it is null.
     */
    private var userId: String? = null

    private val socialUnlinkResultEvents = MutableLiveData<GoogleUnlinkResult>()
    private val myAccountView = MutableLiveData<MyAccountView>()
    private val signOutRequest = MutableLiveData<Unit>()
    /**
     * Receives the outcome of updateProfile for both success and failure, so observers must
     * inspect the result type rather than treat any value as success.
     */
    private val updatePersonalInformation =
        MultiObserverSingleLiveEvent<PersonalInformationResult?>()
    /**
     * A non-null value is the message the progress dialog should show and null means hide it; each
     * coroutine below posts a message first and null when done, so the last post decides the
     * dialog state.
     */
    internal val progressDialogEvent = MutableLiveData<String?>()
    internal val googleSocialLinkResults = MutableLiveData<GoogleSocialLinkResult?>()
    private val getEmailSubscriptionsResult = MutableLiveData<GetEmailSubscriptionsResult>()
    private val updateEmailSubscriptionsResult = MutableLiveData<SetEmailSubscriptionsResult>()
    /**
     * Error toasts from account, age and email-subscription calls and success toasts from
     * onEmailPreferencesSaved and postSuccessToastEvent all go through this one holder.
     */
    private val toastEvent = SingleLiveEvent<KdsToastData>()
    internal val socialConnectionsResult = MutableLiveData<SocialConnections>()
    /**
     * Shared by updateDateOfBirth and setEmailAsVerified, so an observer cannot tell from the
     * value alone which of the two operations produced it.
     */
    private var updateAccountResult = MutableLiveData<UpdateAccountResult>()
    private val getAgeInformationResult = MutableLiveData<AgeInformationResult>()
    /**
     * Declared var because clearOptInOutLiveData swaps in a new instance; observers attached
     * before that swap keep the old instance, so the view must re-read optInStatusLiveData after
     * clearing.
     */
    private var getOptInStatus = MutableLiveData<OptInStatusResult>()
    /**
     * Also replaced by clearOptInOutLiveData; optInOutResultLiveData returns whichever instance is
     * current when it is called.
     */
    private var optInOutResult = MutableLiveData<OptInResult>()
    private val updateAdvertisingPreferencesResult = MutableLiveData<UpdateAdvertisingPreferencesResult>()
    private val emailAvailableResult = MutableLiveData<EmailAvailableResult>()
    private val updateEmailResult = MutableLiveData<UpdateEmailResult>()
    private val updatePasswordResult = SingleLiveEvent<UpdatePasswordResult>()

    /**
     * Filled only by fetchNames from the active profile; the public firstName getter exposes it
     * read-only.
     */
    private val _firstName = MutableLiveData<String>()
    val firstName: LiveData<String> get() = _firstName

    private val _lastName = MutableLiveData<String>()
    val lastName: LiveData<String> get() = _lastName

    /**
     * Starts the profile download as soon as the ViewModel exists, so repository-backed reads
     * later in the screen usually have a profile to work with.
     */
    init {
        setProfile()
    }

    fun isBiometricAuthenticationAvailable(): Boolean {
        return taltelinBiometricManager.isBiometricAuthenticationAvailable()
    }

    /**
     * Uses setValue, which LiveData allows only on the main thread, so observers see the new
     * screen before this call returns.
     */
    fun switchScreen(value: MyAccountView) {
        myAccountView.value = value
    }

    /**
     * Also called internally by optInOut and updateAdvertisingPreferences after a successful save,
     * so those paths record the same scenario type the UI records directly.
     */
    fun sendUpdatePreferencesScenario(
        pageName: AnalyticsPageName,
        component: UpdatePreferencesComponent,
        section: AccountSection
    ) {
        telemeter.record(
            UpdatePreferencesScenario(
                pageName = pageName,
                component = component,
                section = section
            )
        )
    }

    fun isAuthenticated(): Boolean {
        return userManagerComponent.isAuthenticated()
    }

    /**
     * Maps the service's Success and Failure onto GoogleUnlinkResult; isAccountLinkedToGoogle is
     * not changed here, so a later getSocialConnections call is what refreshes it.
     */
    fun unlinkSocial() {
        viewModelScope.launch {
            when (userService.googleSocialUnlink()) {
                is UserService.SocialUnlinkResult.Success -> socialUnlinkResultEvents.postValue(
                    GoogleUnlinkResult.Success
                )
                is UserService.SocialUnlinkResult.Failure -> socialUnlinkResultEvents.postValue(
                    GoogleUnlinkResult.Failure
                )
            }
        }
    }

    /**
     * Returns the launched Job; the service result, which may be null, is posted unchanged and no
     * progress dialog is shown for this call.
     */
    fun googleSocialLink(account: GoogleSignInAccount?) = viewModelScope.launch {
        googleSocialLinkResults.postValue(oAuthServiceManager.googleSocialLink(account))
    }

    fun sendInitAppScenario(pageName: AnalyticsPageName) {
        telemeter.record(
            InitAppScenario(pageName)
        )
    }

    /**
     * Blank messages record nothing; responseCode is sent as text, so 404 becomes "404" and a null
     * code stays null.
     */
    private fun sendCustomerFacingErrorAnalytics(
        msgToShow: String,
        component: ComponentName,
        pageName: AnalyticsPageName,
        responseCode: Int? = null,
        endpoint: String? = null
    ) {
        if (msgToShow.isNotBlank()) {
            telemeter.record(
                CustomerFacingServiceErrorScenario(
                    component = component,
                    pageName = pageName,
                    errors =
                    listOf(
                        CustomerFacingError(
                            category = AnalyticsObject.ErrorCategory.Account,
                            description = msgToShow,
                            endpoint = endpoint,
                            responseCode = responseCode?.toString()
                        )
                    )
                )
            )
        }
    }

    /**
     * The myAccountView argument is carried inside the Success result so the observer knows which
     * screen to open once the connections are known.
     */
    fun getSocialConnections(myAccountView: MyAccountView) {
        // Copied to a local so the null check smart-casts and the launched coroutine uses the id
        // as it was at call time even if setUserId runs again.
        val userId = userId

        if (userId == null) {
            socialConnectionsResult.postValue(
                SocialConnections.Failure(getTechnicalDifficultyMessage())
            )
        } else {
            viewModelScope.launch {
                when (val result = userService.getSocialConnections(userId)) {
                    is UserService.SocialConnectionsResult.Success -> {
                        // Any entry equal to the constant ignoring case, such as "Google" or
                        // "GOOGLE", sets the flag to true; an empty list sets it to false.
                        isAccountLinkedToGoogle =
                            result.socialConnectionsResponse.socialConnections.any { it.equals(GOOGLE, ignoreCase = true) }
                        socialConnectionsResult.postValue(SocialConnections.Success(myAccountView))
                    }
                    else -> socialConnectionsResult.postValue(
                        SocialConnections.Failure(getTechnicalDifficultyMessage())
                    )
                }
            }
        }
    }

    /**
     * This and the two methods after it record the same alert scenario on the Google sign-in page
     * and differ only in the string resource used as the alert message.
     */
    fun displayAlertUnlinkAccountScenario() {
        telemeter.record(
            DisplayAlertScenario(
                scenarioComponentName = ComponentName.GoogleSignIn,
                scenarioPageName = AnalyticsPageName.Account.GoogleSignIn,
                displayAlertMessage = DisplayAlertMessage.Message(
                    context.getString(R.string.analytics_unlink_google_account_message)
                ),
                alert = AnalyticsObject.AlertType.Account
            )
        )
    }

    /**
     * Message text comes from the unlink-success string resource.
     */
    fun displayAlertUnlinkedSuccessScenario() {
        telemeter.record(
            DisplayAlertScenario(
                scenarioComponentName = ComponentName.GoogleSignIn,
                scenarioPageName = AnalyticsPageName.Account.GoogleSignIn,
                displayAlertMessage = DisplayAlertMessage.Message(
                    context.getString(R.string.analytics_unlink_success_message)
                ),
                alert = AnalyticsObject.AlertType.Account
            )
        )
    }

    /**
     * Message text comes from the link-success string resource.
     */
    fun displayAlertLinkedSuccessScenario() {
        telemeter.record(
            DisplayAlertScenario(
                scenarioComponentName = ComponentName.GoogleSignIn,
                scenarioPageName = AnalyticsPageName.Account.GoogleSignIn,
                displayAlertMessage = DisplayAlertMessage.Message(
                    context.getString(R.string.analytics_link_success_message)
                ),
                alert = AnalyticsObject.AlertType.Account
            )
        )
    }

    /**
     * The result is posted before the dialog is hidden, and a failure additionally raises an error
     * toast with the service's message, so observers of both holders see it.
     */
    fun updateDateOfBirth(dateOfBirth: String) {
        viewModelScope.launch {
            progressDialogEvent.postValue(context.getString(R.string.kds_loading))
            // The date string is forwarded as given; no format check happens in this class.
            val result = accountsServiceManager.updateDateOfBirth(dateOfBirth)
            updateAccountResult.postValue(result)
            progressDialogEvent.postValue(null)
            if (result is UpdateAccountResult.Failure) {
                toastEvent.postValue(
                    KdsToastData(
                        toastState = ToastState.ERROR,
                        message = result.message
                    )
                )
            }
        }
    }

    /**
     * When there is no active profile nothing is posted and the previous names remain; a profile
     * with a null name posts an empty string instead.
     */
    fun fetchNames() {
        customerProfileRepository.activeProfile?.apply {
            _firstName.postValue(this.firstName ?: "")
            _lastName.postValue(this.lastName ?: "")
        }
    }

    /**
     * Same loading, post, hide and error-toast order as updateDateOfBirth, and it writes to the
     * same updateAccountResult holder.
     */
    fun setEmailAsVerified() {
        viewModelScope.launch {
            progressDialogEvent.postValue(context.getString(R.string.kds_loading))
            val result = accountsServiceManager.setEmailVerificationDate()
            updateAccountResult.postValue(result)
            progressDialogEvent.postValue(null)
            if (result is UpdateAccountResult.Failure) {
                toastEvent.postValue(
                    KdsToastData(
                        toastState = ToastState.ERROR,
                        message = result.message
                    )
                )
            }
        }
    }

    /**
     * A Failure is both posted to ageInformationResult and shown as an error toast with its
     * message.
     */
    fun getAgeInformation() {
        viewModelScope.launch {
            progressDialogEvent.postValue(context.getString(R.string.kds_loading))
            val result = accountsServiceManager.getAgeInformation()
            getAgeInformationResult.postValue(result)
            progressDialogEvent.postValue(null)
            if (result is AgeInformationResult.Failure) {
                toastEvent.postValue(
                    KdsToastData(
                        toastState = ToastState.ERROR,
                        message = result.message
                    )
                )
            }
        }
    }

    /**
     * Records the same navigation scenario as sendStartNavigateScenario, but here the index is
     * required rather than optional.
     */
    fun fireNavigateAnalytic(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext,
        itemIndex: Int
    ) {
        telemeter.record(
            StartNavigateScenario(
                pageName,
                componentName,
                usageContext,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                itemIndex
            )
        )
    }

    /**
     * previousClick defaults to null for navigation that did not come from a list position.
     */
    fun sendStartNavigateScenario(
        page: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext,
        previousClick: Int? = null
    ) {
        telemeter.record(
            StartNavigateScenario(
                page,
                componentName,
                usageContext,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp,
                previousClick
            )
        )
    }

    /**
     * Failures reach the view only through the posted result; no toast or analytics is raised
     * here.
     */
    fun getOptInStatus(
        phoneNumber: String,
        triggerType: TriggerType
    ) {
        viewModelScope.launch {
            progressDialogEvent.postValue(context.getString(R.string.common_please_wait))
            getOptInStatus.postValue(
                mobileCommunicationsService.getOptInStatus(
                    OptInStatusRequest(
                        phoneNumber = phoneNumber,
                        triggerType = triggerType.value
                    )
                )
            )
            progressDialogEvent.postValue(null)
        }
    }

    /**
     * phoneNumber may be null and is placed in the request unchanged.
     */
    fun optInOut(
        triggerType: TriggerType,
        phoneNumber: String?,
        optedIn: Boolean
    ) {
        viewModelScope.launch {
            progressDialogEvent.postValue(context.getString(R.string.common_please_wait))
            val result = mobileCommunicationsService.optIn(
                OptInRequest(
                    phoneNumber = phoneNumber,
                    optedIn = optedIn,
                    triggerType = triggerType.value
                )
            )
            // Analytics is recorded only for a successful change and before the result is posted,
            // so a failed opt-in leaves no preference event.
            if (result is OptInResult.Success) {
                sendUpdatePreferencesScenario(
                    AnalyticsPageName.Account.TextPreferences,
                    UpdatePreferencesComponent.AccountCommunications,
                    section = AccountSection.SmsPreferences(
                        optedIn = optedIn,
                        preferenceType = getSmsPreferenceType(triggerType)
                    )
                )
            }
            optInOutResult.postValue(result)
            progressDialogEvent.postValue(null)
        }
    }

    /**
     * The when has no else branch, so adding a TriggerType value will not compile until it is
     * mapped here; CLICKLIST maps to order updates and PROMOTIONAL to specials and promotions.
     */
    private fun getSmsPreferenceType(triggerType: TriggerType): AnalyticsObject.SmsPreferencesType {
        return when (triggerType) {
            TriggerType.CLICKLIST -> SmsPreferencesType.OrderUpdates
            TriggerType.PROMOTIONAL -> SmsPreferencesType.SpecialsAndPromotions
        }
    }

    /**
     * The caller names the abandoned field; the email variant below always reports the
     * new-email-address field.
     */
    fun sendChangePasswordFormFieldAbandonmentScenario(formFieldName: AnalyticsObject.FormFieldName) {
        telemeter.record(
            FormFieldAbandonmentScenario(
                AnalyticsPageName.Account.ChangePassword,
                FormFieldAbandonmentComponent.AccountSummary,
                formFieldName,
                AnalyticsObject.FormName.AccountInformation
            )
        )
    }

    fun sendUpdateEmailFormFieldAbandonmentScenario() {
        telemeter.record(
            FormFieldAbandonmentScenario(
                AnalyticsPageName.Account.EmailAddress,
                FormFieldAbandonmentComponent.AccountSummary,
                AnalyticsObject.FormFieldName.NewEmailAddress,
                AnalyticsObject.FormName.AccountInformation
            )
        )
    }

    /**
     * Records a preference update for the account-information section on the change-password page.
     */
    fun sendChangePasswordUpdatePreferencesScenario() {
        telemeter
            .record(
                UpdatePreferencesScenario(
                    AnalyticsPageName.Account.ChangePassword,
                    UpdatePreferencesComponent.AccountSummary,
                    AnalyticsObject.AccountSection.AccountInformation
                )
            )
    }

    /**
     * Only a null division is rejected here, posting an Error with the save-failed text and no
     * telemetry; the email-subscription methods also reject an empty division.
     */
    fun updateAdvertisingPreferences(optedIn: Boolean) {
        viewModelScope.launch {
            val division = getDivision()
            if (division == null) {
                updateAdvertisingPreferencesResult.postValue(
                    UpdateAdvertisingPreferencesResult.Error(
                        context.getString(R.string.advertising_settings_save_failed_message)
                    )
                )
                return@launch
            }

            // The dialog is shown only after the division check, so the early return above has
            // nothing to hide.
            progressDialogEvent.postValue(context.getString(R.string.saving_preferences_dialog_message))

            val result = customerProfileService.updateAdvertisingPreferences(
                divisionNumber = division,
                optInPreference = optedIn
            )

            when (result) {
                is UpdateAdvertisingPreferencesResult.Success -> {
                    sendUpdatePreferencesScenario(
                        AnalyticsPageName.Account.PurchaseBasedAdvertisingPreferences,
                        UpdatePreferencesComponent.AccountCommunications,
                        section = AccountSection.AdvertisingPreferences(optedIn)
                    )
                }
                is UpdateAdvertisingPreferencesResult.Error -> {
                    // Recorded directly instead of through sendCustomerFacingErrorAnalytics, so an
                    // error with a blank message is still recorded here.
                    telemeter.record(
                        CustomerFacingServiceErrorScenario(
                            component = ComponentName.MyAccount,
                            pageName = AnalyticsPageName.Account.PurchaseBasedAdvertisingPreferences,
                            errors =
                            listOf(
                                CustomerFacingError(
                                    category =
                                    AnalyticsObject.ErrorCategory.Account,
                                    description = result.errorMessage,
                                    endpoint = result.endpoint,
                                    responseCode = result.httpStatus
                                )
                            )
                        )
                    )
                }
            }

            // The result is posted whichever branch ran, after telemetry, and the dialog is hidden
            // last.
            updateAdvertisingPreferencesResult.postValue(result)
            progressDialogEvent.postValue(null)
        }
    }

    /**
     * Sign-out runs synchronously and the stored profile is deleted before observers are told, so
     * the sign-out screen never sees the old profile; setValue requires the main thread.
     */
    fun navigateToSignOutState() {
        signUserOut()
        customerProfileRepository.deleteActiveProfile()

        signOutRequest.value = Unit
    }

    /**
     * The getters below expose the private mutable holders read-only, so only this ViewModel can
     * post to them.
     */
    val myAccountViewLiveData: LiveData<MyAccountView> get() = myAccountView

    val signOutRequestLiveData: LiveData<Unit> get() = signOutRequest

    val updatePersonalInformationLiveData: LiveData<PersonalInformationResult?>
        get() = updatePersonalInformation

    val progressDialogEventLiveData: LiveData<String?> get() = progressDialogEvent

    val socialUnlinkResultLiveData: LiveData<GoogleUnlinkResult> get() = socialUnlinkResultEvents

    val googleSocialLinkResultsLiveData: LiveData<GoogleSocialLinkResult?>
        get() = googleSocialLinkResults

    val emailSubscriptionsResultLiveData: LiveData<GetEmailSubscriptionsResult>
        get() = getEmailSubscriptionsResult

    /**
     * Exposed as a function instead of a property; both forms return the same underlying holder.
     */
    fun updateEmailSubscriptionsResultLiveData(): LiveData<SetEmailSubscriptionsResult> =
        updateEmailSubscriptionsResult

    val googleSocialConnectionsResultsLiveData: LiveData<SocialConnections>
        get() = socialConnectionsResult

    val updateAccountResultLiveData: LiveData<UpdateAccountResult> get() = updateAccountResult

    val ageInformationResultLiveData: LiveData<AgeInformationResult> get() = getAgeInformationResult
    val optInStatusLiveData: LiveData<OptInStatusResult> get() = getOptInStatus
    /**
     * Returns the instance current at call time, which changes after clearOptInOutLiveData.
     */
    fun optInOutResultLiveData(): LiveData<OptInResult> = optInOutResult

    /**
     * Does nothing when there is no active profile; otherwise phone numbers and the home address
     * are resent from the profile, with null phone numbers sent as empty strings.
     */
    fun updateProfileName(firstName: String, lastName: String) {
        customerProfileRepository.activeProfile?.let {
            updateProfile(
                firstName = firstName,
                lastName = lastName,
                homePhoneNumber = it.homePhoneNumber ?: "",
                mobilePhoneNumber = it.mobilePhoneNumber ?: "",
                homeAddress = it.homeAddress
            )
        }
    }

    /**
     * Delegates to the navigation action's synchronous sign-out, which navigateToSignOutState
     * relies on finishing before the profile is deleted.
     */
    private fun signUserOut() {
        myAccountAction.signOutSynchronously()
    }

    fun activeProfileLiveData(): LiveData<ExpandedCustomerProfileEntity?> {
        return customerProfileRepository.activeProfileLiveData()
    }

    /**
     * Prefers the active modality's division and falls back to the profile's preferred division;
     * null when neither is available.
     */
    private fun getDivision() = userModalityManager.activeModality?.divisionNumber
        ?: customerProfileRepository.activeProfile?.preferredDivisionNumber

    /**
     * Sends the complete personal-information record, so every field must be supplied even when
     * only one changes; both callers in this class leave pageName at its default.
     */
    private fun updateProfile(
        firstName: String,
        lastName: String,
        homePhoneNumber: String,
        mobilePhoneNumber: String,
        homeAddress: AddressEntity? = null,
        pageName: AnalyticsPageName =
            AnalyticsPageName.Account.Name
    ) {
        // Built on the calling thread before the coroutine starts; a null homeAddress leads to
        // setHomeAddress(null).
        val personalInformation = PersonalInformation.Builder().setFirstName(firstName)
            .setLastName(lastName)
            .setHomePhoneNumber(homePhoneNumber)
            .setMobilePhoneNumber(mobilePhoneNumber)
            .setHomeAddress(homeAddress?.toLegacyAddress())
            .build()

        viewModelScope.launch {
            val customerProfileContract = PersonalInformationContract.fromModel(personalInformation)
            val updatePersonalInformationResult =
                customerProfileService.updatePersonalInformation(customerProfileContract)

            // Only the names are written back to the cached profile; a changed address or phone
            // number is not copied locally and appears only after the profile is reloaded.
            if (updatePersonalInformationResult is PersonalInformationResult.Success) {
                // Update active profile for current user
                customerProfileRepository.activeProfile?.customerProfile?.apply {
                    this.firstName = firstName
                    this.lastName = lastName
                    customerProfileRepository.update(this)
                }
            } else if (updatePersonalInformationResult is PersonalInformationResult.Failure) {
                // With the default page the personal-info error text is used; any other page falls
                // back to the generic technical-difficulty text.
                val msgToShow = if (AnalyticsPageName.Account.Name == pageName) {
                    // Use different message for personal information error
                    context.getString(R.string.error_updating_personal_info)
                } else {
                    getTechnicalDifficultyMessage()
                }
                // Overwrites the message on the result object itself, so observers display the
                // text chosen here instead of the service's.
                updatePersonalInformationResult.errorMessage = msgToShow
                sendCustomerFacingErrorAnalytics(
                    msgToShow,
                    ComponentName.MyAccount,
                    pageName,
                    updatePersonalInformationResult.responseCode,
                    updatePersonalInformationResult.endpoint
                )
            }

            // Posted for success and failure alike; this path shows no progress dialog.
            updatePersonalInformation.postValue(updatePersonalInformationResult)
        }
    }

    /**
     * Returns the launched Job and stores the profile only on success; it always posts null, which
     * also hides a dialog another operation may still be showing. It runs from init and again from
     * onEmailPreferencesSaved.
     */
    fun setProfile() = viewModelScope.launch {
        val result = customerProfileService.getCustomerProfile()
        if (result is GetCustomerProfileResult.Success) {
            customerProfileRepository.insert(result.customerProfile)
        }
        progressDialogEvent.postValue(null)
    }

    /**
     * Shared fallback text for social-connection failures and non-name profile update failures.
     */
    private fun getTechnicalDifficultyMessage(): String {
        return context.getString(R.string.http_response_error)
    }

    /**
     * Called with fromRegistration = false, marking the check as part of changing an existing
     * account's address.
     */
    fun isEmailAvailable(emailAddress: String) {
        viewModelScope.launch {
            progressDialogEvent.postValue(
                context.getString(R.string.profile_email_address_validating)
            )
            val result = customerProfileService.isEmailAvailable(
                emailAddress,
                fromRegistration = false
            )
            emailAvailableResult.postValue(result)
            progressDialogEvent.postValue(null)
        }
    }

    /**
     * Failures are recorded to telemetry and every result is posted; the cached profile's email is
     * not changed here.
     */
    fun updateEmailAddress(newEmailAddress: String) {
        viewModelScope.launch {
            progressDialogEvent.postValue(
                context.getString(R.string.profile_email_address_saving)
            )
            val result = customerProfileService.updateEmailAddress(newEmailAddress)

            if (result is UpdateEmailResult.Failure) {
                telemeter.record(
                    CustomerFacingServiceErrorScenario(
                        component = ComponentName.AccountSummary,
                        pageName = AnalyticsPageName.Account.EmailAddress,
                        errors =
                        listOf(
                            CustomerFacingError(
                                category =
                                AnalyticsObject.ErrorCategory.Account,
                                description = result.errorMessage,
                                endpoint = result.endpoint,
                                responseCode = result.httpStatus
                            )
                        )
                    )
                )
            }
            updateEmailResult.postValue(result)
            progressDialogEvent.postValue(null)
        }
    }

    /**
     * Returns the launched Job; the current email is read from the active profile and passed on
     * even when it is null.
     */
    fun updatePassword(currentPassword: String, newPassword: String) =
        viewModelScope.launch {
            progressDialogEvent.postValue(
                context.getString(R.string.updating_password_dialog_msg)
            )
            val emailAddress = customerProfileRepository.activeProfile?.emailAddress

            val result =
                customerProfileService.updatePasswordWithAuth(
                    emailAddress,
                    currentPassword,
                    newPassword
                )

            if (result is UpdatePasswordResult.Failure) {
                telemeter.record(
                    CustomerFacingServiceErrorScenario(
                        component = ComponentName.AccountSummary,
                        pageName = AnalyticsPageName.Account.ChangePassword,
                        errors =
                        listOf(
                            CustomerFacingError(
                                category =
                                AnalyticsObject.ErrorCategory.Account,
                                description = result.errorMessage,
                                endpoint = result.endpoint,
                                responseCode = result.httpStatus
                            )
                        )
                    )
                )
            }

            // Posted to a SingleLiveEvent, unlike most other results here, which use
            // MutableLiveData.
            updatePasswordResult.postValue(result)
            progressDialogEvent.postValue(null)
        }

    val updateEmailAddressLiveData: LiveData<UpdateEmailResult> get() = updateEmailResult

    val updatePasswordLiveData: LiveData<UpdatePasswordResult> get() = updatePasswordResult

    /**
     * Unlike updateProfileName, this proceeds without an active profile, sending empty names and
     * phone numbers alongside the new address.
     */
    fun updateProfileHomeAddress(mailingAddress: AddressEntity) {
        val currentProfile = customerProfileRepository.activeProfile
        updateProfile(
            firstName = currentProfile?.firstName ?: "",
            lastName = currentProfile?.lastName ?: "",
            homePhoneNumber = currentProfile?.homePhoneNumber ?: "",
            mobilePhoneNumber = currentProfile?.mobilePhoneNumber ?: "",
            homeAddress = mailingAddress
        )
    }

    /**
     * The dialog is shown before the division check, so the early exit must post null itself; a
     * null or empty division raises an error toast and skips the service.
     */
    fun getEmailSubscriptions() {
        viewModelScope.launch {
            progressDialogEvent.postValue(context.getString(R.string.profile_email_subscriptions_loading))
            val division = getDivision()
            if (division.isNullOrEmpty()) {
                toastEvent.postValue(
                    KdsToastData(
                        toastState = ToastState.ERROR,
                        message = context.getString(R.string.profile_email_preferences_division_id_error)
                    )
                )
                progressDialogEvent.postValue(null)
                return@launch
            }

            val emailSubscriptionsResult = customerProfileService.getEmailSubscriptions(division)
            // The result is posted before the error analytics and before the dialog is hidden.
            getEmailSubscriptionsResult.postValue(emailSubscriptionsResult)

            if (emailSubscriptionsResult is GetEmailSubscriptionsResult.Error) {
                sendCustomerFacingErrorAnalytics(
                    emailSubscriptionsResult.message,
                    ComponentName.AccountCommunications,
                    AnalyticsPageName.Account.EmailPreferences,
                    emailSubscriptionsResult.responseCode,
                    emailSubscriptionsResult.endpoint
                )
            }
            progressDialogEvent.postValue(null)
        }
    }

    /**
     * Two early exits: a missing division shows an error toast, while a missing email address only
     * hides the dialog and posts no result or toast.
     */
    fun updateEmailSubscriptions(subscriptions: List<UserEmailPreference>) {
        viewModelScope.launch {
            progressDialogEvent.postValue(context.getString(R.string.profile_email_subscriptions_saving))
            val division = getDivision()
            if (division.isNullOrEmpty()) {
                toastEvent.postValue(
                    KdsToastData(
                        toastState = ToastState.ERROR,
                        message = context.getString(R.string.profile_email_preferences_division_id_error)
                    )
                )
                progressDialogEvent.postValue(null)
                return@launch
            }

            // get customer emailAddress from customer profile and return if null
            val emailAddress = customerProfileRepository.activeProfile?.emailAddress ?: run {
                progressDialogEvent.postValue(null)
                return@launch
            }

            val setEmailSubscriptionsResult = customerProfileService.setEmailSubscriptions(
                emailAddress,
                division,
                subscriptions
            )

            // Posted before analytics so the view can react without waiting on telemetry.
            updateEmailSubscriptionsResult.postValue(setEmailSubscriptionsResult)

            if (setEmailSubscriptionsResult is SetEmailSubscriptionsResult.Error) {
                sendCustomerFacingErrorAnalytics(
                    setEmailSubscriptionsResult.message,
                    ComponentName.AccountCommunications,
                    AnalyticsPageName.Account.EmailPreferences,
                    setEmailSubscriptionsResult.responseCode,
                    setEmailSubscriptionsResult.endpoint
                )
            }
            progressDialogEvent.postValue(null)
        }
    }

    /**
     * Counts a preference as changed when its selected flag differs from the stored original; a
     * preference absent from the map compares against null and is always included. Example: an ad
     * entry originally true and now false yields one EmailPreference with preferenceOptedIn false
     * in the weekly-ad category. The scenario is recorded even when the list is empty.
     */
    fun sendEmailSubscriptionsPreferencesAnalytics(
        subscriptions: ArrayList<UserEmailPreference>,
        originalSubscriptions: HashMap<UserEmailPreference, Boolean>
    ) {
        val emailPreferencesList = mutableListOf<EmailPreference>().apply {
            subscriptions.forEach {
                if (it.selected != originalSubscriptions[it]) { // get only the emails that have changed
                    // Matched on the exact description text; any description other than the two
                    // listed is reported as specials and promotions.
                    val emailPreferenceCategory = when (it.shortDescription) {
                        "Our Ad" -> EmailPreferencesCategory.WeeklyAd
                        "Our Newsletter" -> EmailPreferencesCategory.MonthlyNewsletter
                        else -> EmailPreferencesCategory.SpecialsAndPromotions
                    }
                    add(
                        EmailPreference(
                            preferenceOptedIn = it.selected,
                            category = emailPreferenceCategory
                        )
                    )
                }
            }
        }

        telemeter.record(UpdatePreferencesScenario(
            pageName = AnalyticsPageName.Account.EmailPreferences,
            component = UpdatePreferencesComponent.AccountCommunications,
            section = AccountSection.EmailPreferences(emailPreferencesList)
        ))
    }

    /**
     * Reloads the profile, then clears both subscription holders so a returning observer does not
     * replay the old load or save result, and finally shows the success toast.
     */
    fun onEmailPreferencesSaved() {
        setProfile()
        getEmailSubscriptionsResult.postValue(null)
        updateEmailSubscriptionsResult.postValue(null)

        toastEvent.postValue(
            KdsToastData(
                toastState = ToastState.SUCCESS,
                message = context.getString(R.string.profile_email_subscriptions_saved)
            )
        )
    }

    /**
     * Lets the view raise a success toast with its own text through the shared toast holder.
     */
    fun postSuccessToastEvent(message: String) {
        toastEvent.postValue(
            KdsToastData(
                toastState = ToastState.SUCCESS,
                message = message
            )
        )
    }

    fun isEmailAvailableLiveData(): LiveData<EmailAvailableResult> =
        emailAvailableResult

    val updateAdvertisingPreferencesLiveData: LiveData<UpdateAdvertisingPreferencesResult>
        get() = updateAdvertisingPreferencesResult

    val toastEventLiveData: LiveData<KdsToastData> get() = toastEvent

    /**
     * Uses postValue, so it can be called off the main thread; a later post of null from any
     * running operation will hide this message.
     */
    fun showProgressDialog(message: String) {
        progressDialogEvent.postValue(message)
    }

    fun hideProgressDialog() {
        progressDialogEvent.postValue(null)
    }

    fun setUserId(userId: String) {
        this.userId = userId
    }

    /**
     * Reads the bootstrap feature flag for the second Google sign-in version each time it is
     * called.
     */
    fun isGoogleSignInEnabled(): Boolean =
        configurationComponent.isBootstrapFeatureEnabled(
            BootstrapFeatureWrapper.BootstrapFeature.GOOGLE_SIGN_IN_V2
        )

    /**
     * Posts null to both social holders, so their observers must treat null as no pending result.
     */
    fun clearSocialLinkUnlinkLiveData() {
        googleSocialLinkResults.postValue(null)
        socialUnlinkResultEvents.postValue(null)
    }

    /**
     * Same null-reset for the email availability and update holders; observers must handle null.
     */
    fun clearEmailUpdateLiveData() {
        emailAvailableResult.postValue(null)
        updateEmailResult.postValue(null)
    }

    /**
     * Replaces the holders instead of posting null, so existing observers keep their last value
     * and must re-subscribe to see later results.
     */
    fun clearOptInOutLiveData() {
        getOptInStatus = MutableLiveData()
        optInOutResult = MutableLiveData()
    }

    /**
     * Two-state outcome posted by unlinkSocial; it carries no error detail.
     */
    sealed class GoogleUnlinkResult {
        object Success : GoogleUnlinkResult()
        object Failure : GoogleUnlinkResult()
    }

    /**
     * Success carries the screen to switch to; Failure carries the text to show, always the
     * technical-difficulty message in the shown code.
     */
    sealed class SocialConnections {
        data class Success(val myAccountView: MyAccountView) : SocialConnections()
        data class Failure(val errorMessage: String) : SocialConnections()
    }
}
