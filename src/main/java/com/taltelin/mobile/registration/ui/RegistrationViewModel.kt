/*
 * Runs a multi-step account registration flow. Screens push form values into an immutable
 * RegistrationInformation snapshot held in LiveData, and each setter replaces that snapshot with a
 * copy that changes one field. Network steps (email availability, loyalty card lookups and
 * updates, user creation, profile sync and the personal information update) run as coroutines in
 * viewModelScope. Each raises a loading flag, posts its outcome to a LiveData the UI observes,
 * then clears the flag. Loyalty validation has to post its result before updateLoyaltyInformation
 * runs, and finalizeCreateAccount only creates the user once the account information is marked
 * validated. A successful creation records analytics, applies a default modality when the store
 * has a postal code, and posts a sign-in event.
 */
package com.taltelin.mobile.registration.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dynatrace.android.agent.Dynatrace
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.ApplicationUser
import com.taltelin.mobile.abacus.Variant
import com.taltelin.mobile.accounts.service.AccountsServiceManager
import com.taltelin.mobile.analytics.events.profile.SignedInEvent
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject.UserConstraint
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName.CreateAccount
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.AccountSource
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.CreateAccountCardType
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.ErrorCategory
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.FormFieldName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.FormName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject.LocationOptIn
import com.taltelin.mobile.analyticsscenarios.usageanalytics.base.Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AccountCreatedScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreateAccountStep2Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CreateAccountStep3Scenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FormFieldAbandonmentComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FormFieldAbandonmentScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.LogLocationScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.SelectStoreScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UserConstraintErrorScenario
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper.BootstrapFeature
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinPreferencesManager
import com.taltelin.mobile.customer.profile.contract.PersonalInformationContract
import com.taltelin.mobile.customer.profile.model.PersonalInformation
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.customerprofile.service.CustomerProfileService
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.EmailAvailableResult
import com.taltelin.mobile.customerprofile.service.CustomerProfileService.PersonalInformationResult
import com.taltelin.mobile.krogerabacus.AbacusClient
import com.taltelin.mobile.krogerabacus.AbacusExperiment
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager.RewardsResult
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager.UpdateCardResult
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.registration.domain.RegistrationInformation
import com.taltelin.mobile.registration.domain.RegistrationStep
import com.taltelin.mobile.store.model.TaltelinStore
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.user.TaltelinUserManagerComponent
import com.taltelin.mobile.user.domain.LoyaltyType
import com.taltelin.mobile.user.domain.LoyaltyType.LINK_EXISTING
import com.taltelin.mobile.user.domain.LoyaltyType.NEW_VIRTUAL
import com.taltelin.mobile.user.domain.LoyaltyType.SKIP
import com.taltelin.mobile.user.service.UserService
import com.taltelin.mobile.user.service.request.RegistrationRequest
import com.taltelin.mobile.viewmodel.SingleLiveEvent

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every field below is per-instance LiveData, so the collected form lives only as long as this
 * view model; collaborators arrive through constructor injection and are used directly by the
 * methods.
 */
class RegistrationViewModel @Inject constructor(
    private val taltelinBanner: TaltelinBanner,
    private val taltelinPreferencesManager: TaltelinPreferencesManager,
    private val taltelinUserManagerComponent: TaltelinUserManagerComponent,
    private val loyaltyServiceManager: LoyaltyServiceManager,
    private val customerProfileService: CustomerProfileService,
    private val customerProfileRepository: CustomerProfileRepository,
    private val userService: UserService,
    private val accountsServiceManager: AccountsServiceManager,
    internal val userModalityManager: UserModalityManager,
    private val analyticsManager: AnalyticsManager,
    private val toggles: Toggles,
    private val abacusClient: AbacusClient
) : ViewModel() {
    var fromSignIn: Boolean = false

    /**
     * Receives SignInFailed from a failed user creation and SignInSuccess after a successful one;
     * the screen observes it through signInRequestsLiveData.
     */
    internal val signInRequests = SingleLiveEvent<SignInEvent>()
    /**
     * Seeded with an empty RegistrationInformation so that the setters' value?.let blocks run; if
     * the value were ever null, every setter would do nothing.
     */
    private val registrationInformation = SingleLiveEvent<RegistrationInformation>().apply {
        value = RegistrationInformation()
    }
    /**
     * Holds the current step as plain MutableLiveData, written synchronously by
     * moveToRegistrationStep.
     */
    private val registrationStep = MutableLiveData<RegistrationStep>()
    private val emailAvailableResult = SingleLiveEvent<EmailAvailableResult>()
    private val rewardsLoadingDialog = SingleLiveEvent<Boolean>()
    private val _loyaltyValidationResult = SingleLiveEvent<LoyaltyValidationResult>()
    private val _confirmationScreenLayout = SingleLiveEvent<ConfirmationScreenLayout>()
    private val updateCardResult = SingleLiveEvent<UpdateCardResult>()
    private val _registrationLoadingDialog = SingleLiveEvent<Boolean>()
    private val showErrorMessage = SingleLiveEvent<String>()
    private val _finishRegistrationFlow = SingleLiveEvent<Unit>()
    /**
     * Like the holders written through postValue above, this can be set from any thread, but the
     * new value appears only once the main thread runs the posted task, so a read right after a
     * post still returns the old value.
     */
    private val _isEmailInUse = MutableLiveData<Boolean>()
    private val currentFieldInteraction = MutableLiveData<AnalyticsObject.FormFieldName>()
    /**
     * Records whether the last loyalty entry that reached a lookup was a 10-character alternate ID
     * or an 11 to 13 character card number; createProfileSuccess reads it to tell the two
     * LINK_EXISTING cases apart.
     */
    private val cardNumberType = MutableLiveData<CardNumberType>()
    private val personalInformationResult: SingleLiveEvent<PersonalInformationResult> =
        SingleLiveEvent()

    val bannerDisplayText: String
        get() = taltelinBanner.displayText

    val bannerPrivacyPolicyUrl: String
        get() = taltelinBanner.privacyPolicyUrl

    val ccpaConsentFormUrl: String
        get() = taltelinBanner.ccpaConsentFormUrl

    val bannerSupportPhone: String
        get() = taltelinBanner.supportPhone

    /**
     * Null when there is no active profile or when that profile has no banner-specific details.
     */
    val preferredStoreNumber: String?
        get() =
            customerProfileRepository.activeProfile?.bannerSpecificDetails?.preferredStoreNumber

    /**
     * These getters hand out the holders themselves, typed as mutable where declared so, which
     * means observers can also write to them.
     */
    val registrationInformationLiveData: SingleLiveEvent<RegistrationInformation> get() {
        return registrationInformation
    }

    val registrationStepLiveData: MutableLiveData<RegistrationStep> get() {
        return registrationStep
    }

    val emailAvailableResultLiveData: SingleLiveEvent<EmailAvailableResult> get() {
        return emailAvailableResult
    }

    fun getRewardsLoadingDialogLiveData(): SingleLiveEvent<Boolean> {
        return rewardsLoadingDialog
    }

    val finishRegistrationFlow: SingleLiveEvent<Unit> get() {
        return _finishRegistrationFlow
    }

    val signInRequestsLiveData get() = signInRequests

    val registrationLoadingDialog: LiveData<Boolean> get() = _registrationLoadingDialog

    val loyaltyValidationResult: SingleLiveEvent<LoyaltyValidationResult> get() =
        _loyaltyValidationResult

    val confirmationScreenLayout: SingleLiveEvent<ConfirmationScreenLayout> get() =
        _confirmationScreenLayout

    val isEmailInUse: LiveData<Boolean> get() = _isEmailInUse

    val currentInteractedField: LiveData<AnalyticsObject.FormFieldName> get() =
        currentFieldInteraction

    val personalInformationResultLiveData: LiveData<PersonalInformationResult> get() {
        return personalInformationResult
    }

    val updateCardResultLiveData: LiveData<UpdateCardResult> get() {
        return updateCardResult
    }

    /**
     * Uses setValue, so like all LiveData.setValue calls it must run on the main thread.
     */
    fun moveToRegistrationStep(value: RegistrationStep) {
        registrationStep.value = value
    }

    /**
     * The field setters from here on write with setValue, so they must be called on the main
     * thread; each copies the nested data class rather than changing it in place, so observers
     * always receive a fresh snapshot.
     */
    fun setFirstName(firstName: String) {
        registrationInformation.value?.let {
            registrationInformation.value = it.copy(
                accountInformation = it.accountInformation.copy(
                    firstName = firstName
                )
            )
        }
    }

    fun setLastName(lastName: String) {
        registrationInformation.value?.let {
            registrationInformation.value = it.copy(
                accountInformation = it.accountInformation.copy(
                    lastName = lastName
                )
            )
        }
    }

    /**
     * This and the next three setters use postValue, so they can be called off the main thread, at
     * the cost of the delayed visibility noted on the fields.
     */
    fun setLoyaltyValidationResult(validationResult: LoyaltyValidationResult) {
        _loyaltyValidationResult.postValue(validationResult)
    }

    fun setConfirmationScreenLayout(layout: ConfirmationScreenLayout) {
        _confirmationScreenLayout.postValue(layout)
    }

    fun setEmailInUse(inUse: Boolean) {
        _isEmailInUse.postValue(inUse)
    }

    fun setCurrentFieldInteraction(formFieldName: AnalyticsObject.FormFieldName) {
        currentFieldInteraction.postValue(formFieldName)
    }

    /**
     * Stores true under the IS_NEW_USER preference key; nothing in this class sets it back to
     * false.
     */
    fun setIsNewUser() {
        taltelinPreferencesManager.setBoolean(IS_NEW_USER, true)
    }

    /**
     * False: the banners that show the loyalty consent are none that Banners holds.
     */
    fun showLoyaltyCCPAConsent(): Boolean {
        return false
    }

    /**
     * Changing the email also resets validated to false. For example, a user who passed the
     * availability check and then edits the address will get a fresh check on the next
     * finalizeCreateAccount instead of an immediate submission.
     */
    fun setEmail(email: String) {
        registrationInformation.value?.let {
            registrationInformation.value = it.copy(
                accountInformation = it.accountInformation.copy(
                    email = email,
                    validated = false
                )
            )
        }
    }

    fun setPassword(password: String) {
        registrationInformation.value?.let {
            registrationInformation.value = it.copy(
                accountInformation = it.accountInformation.copy(
                    password = password
                )
            )
        }
    }

    /**
     * Only flips the validated flag, which finalizeCreateAccount reads to choose between checking
     * the email and submitting the registration.
     */
    fun setAccountInformationValidated(validated: Boolean) {
        registrationInformation.value?.let {
            registrationInformation.value = it.copy(
                accountInformation = it.accountInformation.copy(
                    validated = validated
                )
            )
        }
    }

    /**
     * Wraps one failed call in a single-item UserConstraint list under the Account category and
     * the CreateAccount component; page, message, endpoint and response code are passed through
     * unchanged.
     */
    fun sendUserConstraintErrorScenario(
        pageName: AnalyticsPageName,
        errorMessage: String,
        endpoint: String,
        responseCode: String
    ) {
        analyticsManager.sendScenarioAnalytics(
            UserConstraintErrorScenario(
                componentName = ComponentName.CreateAccount,
                pageName = pageName,
                errors = listOf(
                    UserConstraint(
                        category = ErrorCategory.Account,
                        description = errorMessage,
                        endpoint = endpoint,
                        responseCode = responseCode
                    )
                )
            )
        )
    }

    /**
     * Keeps the other preferredStore fields and replaces only the store; its division number feeds
     * loyalty validation and the registration request, and its address postal code drives
     * setDefaultModality.
     */
    fun setSelectedTaltelinStore(taltelinStore: TaltelinStore) {
        registrationInformation.value?.let {
            registrationInformation.value = it.copy(
                preferredStore = it.preferredStore.copy(
                    store = taltelinStore
                )
            )
        }
    }

    fun setSendEmailsPreference(sendEmails: Boolean) {
        registrationInformation.value?.let {
            registrationInformation.value = it.copy(
                preferences = it.preferences.copy(
                    sendEmailPreference = sendEmails
                )
            )
        }
    }

    fun setSeeAdvertisingPreference(seeAdvertising: Boolean) {
        registrationInformation.value?.let {
            registrationInformation.value = it.copy(
                preferences = it.preferences.copy(
                    seeAdvertisingPreference = seeAdvertising
                )
            )
        }
    }

    /**
     * Every new loyalty value resets validated to false; within this class only the empty-entry
     * path of validateExistingLoyaltyInformation marks it validated again.
     */
    fun setLoyaltyInformation(loyaltyValue: String, type: LoyaltyType?) {
        registrationInformation.value?.let {
            registrationInformation.value = it.copy(
                loyaltyInformation = it.loyaltyInformation.copy(
                    value = loyaltyValue,
                    type = type,
                    validated = false
                )
            )
        }
    }

    fun setLoyaltyInformationValidated(validated: Boolean) {
        registrationInformation.value?.let {
            registrationInformation.value = it.copy(
                loyaltyInformation = it.loyaltyInformation.copy(
                    validated = validated
                )
            )
        }
    }

    /**
     * Returns the Job so callers can join or cancel it. The loading flag stays up while the
     * service call is suspended, the response is posted to emailAvailableResult, and then the flag
     * is cleared.
     */
    fun isEmailAddressAvailable(emailAddress: String): Job {
        return viewModelScope.launch {
            _registrationLoadingDialog.postValue(true)
            val response = customerProfileService.isEmailAvailable(emailAddress, true)
            emailAvailableResult.postValue(response)
            _registrationLoadingDialog.postValue(false)
        }
    }

    /**
     * Picks the card update from the current value of _loyaltyValidationResult, so
     * validateExistingLoyaltyInformation must already have posted and that post must have reached
     * the value before this runs.
     */
    fun updateLoyaltyInformation(): Job {
        return viewModelScope.launch {
            // Any missing value falls back to an empty string, and the service calls receive it
            // that way.
            val loyaltyInformation = registrationInformation.value?.loyaltyInformation?.value ?: ""
            val firstNameValue = registrationInformation.value?.accountInformation?.firstName ?: ""
            val lastNameValue = registrationInformation.value?.accountInformation?.lastName ?: ""
            val divisionNumber =
                registrationInformation.value?.preferredStore?.store?.divisionNumber ?: ""
            _registrationLoadingDialog.postValue(true)
            // Dispatch: EmptyAltId either skips or creates a virtual card; the two
            // physical-available results link the physical card by number and last name;
            // virtual-only creates a virtual card; BothAvailable tries physical and then virtual.
            // Any other result, including no result yet, makes no call and only clears the loading
            // flag below.
            when (_loyaltyValidationResult.value) {
                is LoyaltyValidationResult.EmptyAltId -> {
                    // With the SkipLoyaltyCard toggle on, no service call is made and the Success
                    // layout is posted directly. With it off, a virtual card is created from the
                    // stored loyalty value, which on this path is the empty entry recorded by the
                    // zero-length branch.
                    if (toggles.get(Toggle.SkipLoyaltyCard).isEnabled) {
                        // ignore the update call and show confirmation screen
                        setConfirmationScreenLayout(ConfirmationScreenLayout.Success)
                    } else {
                        // no linked cards, default to creating virtual card
                        updateCardResult.postValue(
                            loyaltyServiceManager.updateVirtualShopperCard(
                                alternateId = loyaltyInformation,
                                firstName = firstNameValue,
                                lastName = lastNameValue,
                                division = divisionNumber
                            )
                        )
                        _registrationLoadingDialog.postValue(false)
                    }
                }
                is LoyaltyValidationResult.PhysicalCardAvailable,
                is LoyaltyValidationResult.VirtualUnavailablePhysicalAvailable -> {
                    updateCardResult.postValue(
                        loyaltyServiceManager.updateShoppersCard(
                            cardNumber = loyaltyInformation,
                            lastName = lastNameValue,
                            division = divisionNumber
                        )
                    )
                }
                is LoyaltyValidationResult.VirtualAvailablePhysicalUnavailable -> {
                    updateCardResult.postValue(
                        loyaltyServiceManager.updateVirtualShopperCard(
                            alternateId = loyaltyInformation,
                            firstName = firstNameValue,
                            lastName = lastNameValue,
                            division = divisionNumber
                        )
                    )
                }
                is LoyaltyValidationResult.BothAvailable -> {
                    // Example: a 10-character ID that both lookups accepted is first linked as a
                    // physical card. If that returns Failure, a virtual card is created with the
                    // same ID, and only the second outcome is posted to updateCardResult.
                    when (
                        val updateCard = loyaltyServiceManager.updateShoppersCard(
                            cardNumber = loyaltyInformation,
                            lastName = lastNameValue,
                            division = divisionNumber
                        )
                    ) {
                        is UpdateCardResult.Success -> {
                            updateCardResult.postValue(updateCard)
                        }
                        is UpdateCardResult.Failure -> {
                            // physical card update failed, default to creating virtual card
                            updateCardResult.postValue(
                                loyaltyServiceManager.updateVirtualShopperCard(
                                    alternateId = loyaltyInformation,
                                    firstName = firstNameValue,
                                    lastName = lastNameValue,
                                    division = divisionNumber
                                )
                            )
                        }
                    }
                }
                else -> Unit
            }
            // Runs after every branch, so the flag is cleared even when the branch made no call.
            _registrationLoadingDialog.postValue(false)
        }
    }

    /**
     * The terms type comes from LOYALTY_CCPA_TOS_TYPE. For example, a bannerUrlName of "acme"
     * gives "acme_loyalty_ccpa", which is sent with version "1.0". The call is made only when
     * showLoyaltyCCPAConsent returns true.
     */
    fun setLoyaltyConsentTerms(): Job {
        return viewModelScope.launch {
            if (showLoyaltyCCPAConsent()) {
                val termsAndConditionsType = String.format(
                    LOYALTY_CCPA_TOS_TYPE,
                    taltelinBanner.bannerUrlName
                )
                accountsServiceManager
                    .addTermsOfServiceAcceptance(
                        termsAndConditionsType = termsAndConditionsType,
                        termsAndConditionsVersion = LOYALTY_CCPA_TOS_VERSION
                    )
            }
        }
    }

    /**
     * Classifies the entry by length alone. Ten characters is an alternate ID checked against both
     * the virtual and the physical lookup, zero means the user skipped, 11 to 13 is a card number
     * checked for an existing card, and any other length posts RegistrationCardNumValidationError
     * with no network call. For example, "123456789012" (12) takes the card-number branch, while a
     * 9 or 14 character entry gets the error. The caller's isFieldValid is copied into every
     * result type that carries it.
     */
    fun validateExistingLoyaltyInformation(loyalty: String, isFieldValid: Boolean): Job {
        return viewModelScope.launch {
            val lastName = registrationInformation.value?.accountInformation?.lastName
            val divisionNumber = registrationInformation.value?.preferredStore?.store?.divisionNumber
            // Both lookups need the last name and a division, so without them the coroutine ends
            // and posts nothing, leaving the previous validation result in place.
            if (lastName == null || divisionNumber == null) return@launch
            when (loyalty.length) {
                // The two service calls run one after the other, not in parallel, and isAvailable
                // turns each into true, false, or null for a failed call.
                ALT_ID_NUMBER_LENGTH -> {
                    setCardNumberType(CardNumberType.ALT_ID)
                    rewardsLoadingDialog.value = true
                    val virtCard = loyaltyServiceManager.createAltIdValidation(
                        loyalty,
                        lastName,
                        divisionNumber
                    )
                    val physCard =
                        loyaltyServiceManager.checkExistingAltId(loyalty, lastName, divisionNumber)
                    val virtResult = isAvailable(virtCard)
                    val physResult = isAvailable(physCard)
                    // When both lookups answered, the flags choose the result. Both true gives
                    // BothAvailable, virtual only gives VirtualAvailablePhysicalUnavailable with
                    // NEW_VIRTUAL, physical only gives VirtualUnavailablePhysicalAvailable with
                    // LINK_EXISTING, and neither gives BothUnavailable with a null type. Rewards
                    // analytics are sent for every available outcome.
                    if (virtResult != null && physResult != null) {
                        val result = if (virtResult && physResult) {
                            setLoyaltyInformation(loyalty, LINK_EXISTING)
                            sendRewardsAvailableAnalytics()
                            LoyaltyValidationResult.BothAvailable(isFieldValid)
                        } else if (virtResult && !physResult) {
                            setLoyaltyInformation(loyalty, NEW_VIRTUAL)
                            sendRewardsAvailableAnalytics()
                            LoyaltyValidationResult.VirtualAvailablePhysicalUnavailable(isFieldValid)
                        } else if (!virtResult && physResult) {
                            setLoyaltyInformation(loyalty, LINK_EXISTING)
                            sendRewardsAvailableAnalytics()
                            LoyaltyValidationResult.VirtualUnavailablePhysicalAvailable(isFieldValid)
                        } else if (!virtResult && !physResult) {
                            setLoyaltyInformation(loyalty, null)
                            LoyaltyValidationResult.BothUnavailable
                        } else {
                            setLoyaltyInformation(loyalty, null)
                            LoyaltyValidationResult.Failure
                        }
                        _loyaltyValidationResult.postValue(result)
                    } else if (virtResult != null) {
                        val result = if (virtResult) {
                            setLoyaltyInformation(loyalty, NEW_VIRTUAL)
                            sendRewardsAvailableAnalytics()
                            LoyaltyValidationResult.VirtualAvailablePhysicalUnavailable(isFieldValid)
                        } else {
                            setLoyaltyInformation(loyalty, null)
                            LoyaltyValidationResult.BothUnavailable
                        }
                        _loyaltyValidationResult.postValue(result)
                    } else if (physResult != null) {
                        val result = if (physResult) {
                            setLoyaltyInformation(loyalty, LINK_EXISTING)
                            sendRewardsAvailableAnalytics()
                            LoyaltyValidationResult.VirtualUnavailablePhysicalAvailable(isFieldValid)
                        } else {
                            setLoyaltyInformation(loyalty, null)
                            LoyaltyValidationResult.BothUnavailable
                        }
                        _loyaltyValidationResult.postValue(result)
                    } else {
                        _loyaltyValidationResult.postValue(LoyaltyValidationResult.Failure)
                    }
                }
                // An empty entry records SKIP and marks loyalty validated at once without any
                // lookup; updateLoyaltyInformation then handles EmptyAltId according to the
                // SkipLoyaltyCard toggle.
                0 -> {
                    setLoyaltyInformation(loyalty, LoyaltyType.SKIP)
                    setLoyaltyInformationValidated(true)
                    _loyaltyValidationResult.postValue(
                        LoyaltyValidationResult.EmptyAltId(isFieldValid = isFieldValid)
                    )
                }
                in CARD_NUMBER_MIN_LENGTH..CARD_NUMBER_MAX_LENGTH -> {
                    // Only the physical-card lookup is made here, and an available card sets
                    // LINK_EXISTING without sending the rewards-available analytics that the
                    // alternate-ID branch sends.
                    setCardNumberType(CardNumberType.CARD_NUMBER)
                    rewardsLoadingDialog.value = true
                    val card = loyaltyServiceManager.checkExistingPlusCard(
                        loyalty,
                        lastName,
                        divisionNumber
                    )
                    val result = isAvailable(card)
                    if (result != null) {
                        val validationResult = if (result) {
                            setLoyaltyInformation(loyalty, LINK_EXISTING)
                            LoyaltyValidationResult.PhysicalCardAvailable(isFieldValid)
                        } else {
                            setLoyaltyInformation(loyalty, null)
                            LoyaltyValidationResult.PhysicalCardUnavailable
                        }
                        _loyaltyValidationResult.postValue(validationResult)
                    } else {
                        _loyaltyValidationResult.postValue(LoyaltyValidationResult.Failure)
                    }
                }
                else -> {
                    // Marks loyalty as not validated but leaves the stored value and type
                    // untouched.
                    setLoyaltyInformationValidated(false)
                    _loyaltyValidationResult
                        .postValue(LoyaltyValidationResult.RegistrationCardNumValidationError)
                }
            }
        }
    }

    /**
     * Collapses a RewardsResult into three states: available is true, unavailable is false, and
     * Failure is null. Because the when is an expression returning a value, the compiler requires
     * it to cover every case.
     */
    private fun isAvailable(card: RewardsResult): Boolean? {
        return when (card) {
            RewardsResult.ExistingCardNumberAvailable,
            RewardsResult.CreateAltIdAvailable -> true
            is RewardsResult.ExistingCardUnavailable,
            is RewardsResult.CreateAltIdUnavailable -> false
            RewardsResult.Failure -> null
        }
    }

    /**
     * The request body is built from the snapshot at call time, so setter calls made while the
     * coroutine runs do not change it. The loyalty type from the same snapshot is passed to
     * createUser alongside the body.
     */
    private fun makeCompleteRegistrationRequest() {
        registrationInformation.value?.let {
            val body = RegistrationRequest(
                email = it.accountInformation.email,
                password = it.accountInformation.password,
                divisionNumber = it.preferredStore.store?.divisionNumber,
                storeNumber = it.preferredStore.store?.storeNumber,
                emailPreference = it.preferences.sendEmailPreference,
                adsPreference = it.preferences.seeAdvertisingPreference
            )

            viewModelScope.launch {
                _registrationLoadingDialog.postValue(true)
                val loyaltyType = it.loyaltyInformation.type
                val result = userService.createUser(
                    registrationRequest = body,
                    loyaltyType = loyaltyType
                )
                // An error forwards the service message to onSignInFailure, while success runs the
                // success chain; both branches clear the loading flag first.
                when (result) {
                    is UserService.CreateUserResult.CreateUserError -> {
                        _registrationLoadingDialog.postValue(false)
                        onSignInFailure(result.errorMessage)
                    }
                    UserService.CreateUserResult.Success -> {
                        _registrationLoadingDialog.postValue(false)
                        onSignInSuccess()
                    }
                }
            }
        }
    }

    /**
     * Order of effects: account-created analytics from the snapshot, then the sign-in request,
     * then the signed-in event. Because setDefaultModality may wait inside a coroutine, the
     * signed-in event can be sent before the sign-in request is posted.
     */
    private fun onSignInSuccess() {
        createProfileSuccess()
        setDefaultModality(SignInEvent.SignInSuccess(syncProfile = true))
        sendSignedInEvent()
    }

    /**
     * Maps the stored loyalty type to the card type reported in AccountCreatedScenario.
     * NEW_VIRTUAL gives AltIdCard and SKIP gives DigitalCard. LINK_EXISTING gives AltIdCard after
     * a 10-character entry or PlusCard after an 11 to 13 character one, depending on
     * cardNumberType. Any other type, or LINK_EXISTING with no recorded number type, gives null.
     */
    private fun createProfileSuccess() {
        val type = registrationInformation.value?.loyaltyInformation?.type
        val emailPreference = registrationInformation.value?.preferences?.sendEmailPreference
        val seeAdvertisingPreference =
            registrationInformation.value?.preferences?.seeAdvertisingPreference

        val cardType = if (type != null) {
            when (type) {
                NEW_VIRTUAL -> CreateAccountCardType.AltIdCard
                LINK_EXISTING -> {
                    val numberType = cardNumberType.value
                    if (numberType != null) {
                        when (numberType) {
                            CardNumberType.ALT_ID -> CreateAccountCardType.AltIdCard
                            CardNumberType.CARD_NUMBER -> CreateAccountCardType.PlusCard
                        }
                    } else {
                        null
                    }
                }
                SKIP -> CreateAccountCardType.DigitalCard
                else -> null
            }
        } else {
            null
        }

        // If the card type or either preference is null, no account-created event is recorded at
        // all.
        if (emailPreference != null && seeAdvertisingPreference != null && cardType != null) {
            fireCreateAccountAnalyticScenario(
                pageName = CreateAccount.RedesignedFlowSuccess,
                emailOptIn = emailPreference,
                advertisingOptIn = seeAdvertisingPreference,
                cardType = cardType,
                accountSource = AccountSource.Traditional
            )
        }
    }

    /**
     * Posted rather than set, so createProfileSuccess sees it only after the main thread has run
     * the post, which happens long before account creation finishes.
     */
    private fun setCardNumberType(numberType: CardNumberType) {
        cardNumberType.postValue(numberType)
    }

    /**
     * Sends the snapshot's first and last names, with empty strings for missing ones, plus empty
     * home and mobile numbers; the service result is posted to personalInformationResult.
     */
    fun updatePersonalInformation(): Job {
        return viewModelScope.launch {
            _registrationLoadingDialog.postValue(true)
            val info = PersonalInformation.Builder()
                .setFirstName(registrationInformation.value?.accountInformation?.firstName ?: "")
                .setLastName(registrationInformation.value?.accountInformation?.lastName ?: "")
                .setHomePhoneNumber("")
                .setMobilePhoneNumber("")
                .build()
            personalInformationResult.postValue(
                customerProfileService.updatePersonalInformation(
                    PersonalInformationContract.fromModel(info)
                )
            )
            _registrationLoadingDialog.postValue(false)
        }
    }

    /**
     * On Success, it reuses the current user or builds a new ApplicationUser from preferences and
     * stores it through updateUser. It then identifies the session to Dynatrace by the profile
     * email when one is present and fetches modalities. If finishOnComplete is true, it fires
     * _finishRegistrationFlow last. Each listed error subtype posts its own errorMessage to
     * showErrorMessage, and any other result only clears the flag.
     */
    fun syncProfile(finishOnComplete: Boolean): Job {
        return viewModelScope.launch {
            _registrationLoadingDialog.postValue(true)
            val profileResponse = customerProfileService.getCustomerProfile()
            if (profileResponse is CustomerProfileService.GetCustomerProfileResult.Success) {
                val user =
                    taltelinUserManagerComponent.getUser() ?: ApplicationUser(taltelinPreferencesManager)
                taltelinUserManagerComponent.updateUser(user)
                val profile = profileResponse.customerProfile
                profile.emailAddress?.let {
                    Dynatrace.identifyUser(it)
                }
                userModalityManager.fetchModalities()
                if (finishOnComplete) _finishRegistrationFlow.call()
            } else if (profileResponse is CustomerProfileService.GetCustomerProfileResult.ValidIdButNotConfirmed) {
                showErrorMessage.postValue(profileResponse.errorMessage)
            } else if (profileResponse is CustomerProfileService.GetCustomerProfileResult.AccountLockedOut) {
                showErrorMessage.postValue(profileResponse.errorMessage)
            } else if (profileResponse is CustomerProfileService.GetCustomerProfileResult.InvalidCredentials) {
                showErrorMessage.postValue(profileResponse.errorMessage)
            } else if (profileResponse is CustomerProfileService.GetCustomerProfileResult.BannerPreferredStoreMissing) {
                showErrorMessage.postValue(profileResponse.errorMessage)
            } else if (profileResponse is CustomerProfileService.GetCustomerProfileResult.Error) {
                showErrorMessage.postValue(profileResponse.errorMessage)
            }
            _registrationLoadingDialog.postValue(false)
        }
    }

    /**
     * When the chosen store has an address with a postal code, the sign-in event is posted inside
     * a coroutine, only after userModalityManager.setDefaultModality has returned. When the store,
     * address or postal code is missing, it is posted immediately.
     */
    private fun setDefaultModality(signInEvent: SignInEvent) {
        registrationInformation.value?.preferredStore?.store?.address?.postalCode?.let { postalCode ->
            viewModelScope.launch {
                // apply the default modality for the store's postal code before signing in
                userModalityManager.setDefaultModality(postalCode)
                signInRequests.postValue(signInEvent)
            }
        } ?: run {
            signInRequests.postValue(signInEvent)
        }
    }

    /**
     * A null message is passed through as is inside SignInFailed.
     */
    private fun onSignInFailure(message: String?) {
        signInRequests.postValue(SignInEvent.SignInFailed(errorMessage = message))
    }

    /**
     * Records a signed-in event under the CreateAccount component with the Step1 page name, sent
     * through the analytics manager rather than Telemetry.
     */
    private fun sendSignedInEvent() {
        SignedInEvent(
            analyticsManager = analyticsManager,
            signedIn = true,
            component = ComponentName.CreateAccount,
            pageName = CreateAccount.Step1
        ).send()
    }

    /**
     * Records the Step2 scenario through Telemetry directly, not through analyticsManager.
     */
    fun sendStoreNextAnalytics() {
        Telemetry.record(
            CreateAccountStep2Scenario(
                pageName = CreateAccount.Step2
            )
        )
    }

    fun sendSelectStoreAnalytics(itemIndex: Int, divisionAndStoreNumber: String) {
        // The item index is shifted by one before reporting, so the first store in the list (index
        // 0) is reported as 1. The search term is always Geolocation.
        analyticsManager.sendScenarioAnalytics(
            SelectStoreScenario(
                pageName = CreateAccount.Step2,
                component = SelectStoreComponent.CreateAccount,
                itemIndex = itemIndex + 1,
                searchTerm = AnalyticsObject.SearchTerm.Geolocation,
                selectedStore = divisionAndStoreNumber
            )
        )
    }

    /**
     * Pass-through wrapper; the leaving-app flag is fixed to IsNotLeavingApp.
     */
    fun fireNavigateAnalyticsScenario(
        analyticsPageName: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext
    ) {
        Telemetry.record(
            StartNavigateScenario(
                pageName = analyticsPageName,
                componentName = componentName,
                usageContext = usageContext,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    /**
     * Only called from createProfileSuccess, and only after all of its inputs were found non-null.
     */
    private fun fireCreateAccountAnalyticScenario(
        pageName: AnalyticsPageName,
        emailOptIn: Boolean,
        advertisingOptIn: Boolean,
        cardType: CreateAccountCardType,
        accountSource: AccountSource
    ) {
        Telemetry.record(
            AccountCreatedScenario(
                pageName = pageName,
                createAccountEmailOptIn = emailOptIn,
                createAccountAdvertisingOptIn = advertisingOptIn,
                createAccountCardType = cardType,
                createAccountSource = accountSource
            )
        )
    }

    /**
     * Pass-through wrapper recording a form field abandonment with the caller's page, component,
     * field and form.
     */
    fun fireAbandonmentScenario(
        analyticsPageName: AnalyticsPageName,
        componentName: FormFieldAbandonmentComponent,
        formFieldName: FormFieldName,
        formName: FormName
    ) {
        Telemetry.record(
            FormFieldAbandonmentScenario(
                pageName = analyticsPageName,
                component = componentName,
                formFieldName = formFieldName,
                formName = formName
            )
        )
    }

    /**
     * Latitude and longitude arrive as strings and are recorded as given, under the Location page
     * with the Initial opt-in context.
     */
    fun sendLogLocationAnalytics(latitude: String, longitude: String) {
        Telemetry.record(
            LogLocationScenario(
                pageName = CreateAccount.Location,
                component = ComponentName.CreateAccount,
                locationOptInContext = LocationOptIn.Initial,
                latitude = latitude,
                longitude = longitude
            )
        )
    }

    /**
     * Always reports PlusCard on the PlusCard page, whichever lookup found the card; within this
     * class it is called only from the alternate-ID branches.
     */
    private fun sendRewardsAvailableAnalytics() {
        Telemetry.record(
            CreateAccountStep3Scenario(
                pageName = CreateAccount.PlusCard,
                cardType = CreateAccountCardType.PlusCard
            )
        )
    }

    /**
     * Works in two phases. While the account information is unvalidated, a call only starts the
     * availability check for the given address and posts to emailAvailableResult, without creating
     * anything. Once setAccountInformationValidated(true) has been called, the next call submits
     * the registration, using the stored email rather than this argument. With no snapshot,
     * nothing happens.
     */
    fun finalizeCreateAccount(emailAddress: String) {
        registrationInformation.value?.let {
            if (!it.accountInformation.validated) {
                isEmailAddressAvailable(emailAddress)
            } else {
                makeCompleteRegistrationRequest()
            }
        }
    }

    fun firePageViewAnalyticsScenario(analyticScenario: Scenario) {
        Telemetry.record(analyticScenario)
    }

    /**
     * The rewards dialog flag raised during loyalty validation is set false only here within this
     * class.
     */
    fun hideDialogs() {
        rewardsLoadingDialog.postValue(false)
        _registrationLoadingDialog.postValue(false)
    }

    /**
     * String.replace with a string target swaps every literal occurrence, not a regex match. For
     * example, "Link your #{banner.card}" gets the banner's loyalty card program name in place of
     * the placeholder.
     */
    fun bannerizeCardName(text: String): String {
        return text.replace(
            REPLACE_BANNER_CARD,
            taltelinBanner.loyaltyCardProgramName
        )
    }

    /**
     * The banners that show "11 to 13" digits are none that Banners holds: "12 to 13". For example "Enter
     * #{banner.cardNumberLength} digits" becomes "Enter 12 to 13 digits" in the default case. The
     * card program name is substituted as well.
     */
    fun bannerizeAddYourCardMessageInfo(text: String): String {
        return text.replace(REPLACE_CARD_LENGTH, PLUS_CARD_LENGTH_BOUNDS)
            .replace(REPLACE_BANNER_CARD, taltelinBanner.loyaltyCardProgramName)
    }

    /**
     * Asks the experiment client for the variant, with the bootstrap feature as the default; only
     * Variant.B returns true, and every other variant returns false.
     */
    fun shouldShowProfileCompletionOnboarding(): Boolean {
        val variant = abacusClient.getVariant(
            experiment = AbacusExperiment.PROFILE_COMPLETION_ONBOARDING,
            defaultFeature = BootstrapFeature.AB_TEST_PROFILE_COMPLETION_ONBOARDING
        )
        return variant == Variant.B
    }

    /**
     * ALT_ID marks a 10-character entry and CARD_NUMBER an 11 to 13 character one, matching the
     * length branches in validateExistingLoyaltyInformation.
     */
    enum class CardNumberType {
        ALT_ID,
        CARD_NUMBER
    }

    /**
     * Payloads observed through signInRequests; this class always builds SignInSuccess with
     * syncProfile set to true.
     */
    sealed class SignInEvent {
        data class SignInFailed(val errorMessage: String?) : SignInEvent()
        data class SignInSuccess(val syncProfile: Boolean) : SignInEvent()
        data class SignInSuccessGoogleLinkFailed(val errorMessage: String?) : SignInEvent()
    }

    /**
     * The object cases always report isFieldValid as false, while the data-class cases carry the
     * flag passed into validateExistingLoyaltyInformation.
     */
    sealed class LoyaltyValidationResult(open val isFieldValid: Boolean) {
        object Failure : LoyaltyValidationResult(false)
        data class EmptyAltId(override val isFieldValid: Boolean) : LoyaltyValidationResult(isFieldValid)
        object BothUnavailable : LoyaltyValidationResult(false)
        data class BothAvailable(override val isFieldValid: Boolean) : LoyaltyValidationResult(isFieldValid)
        data class VirtualAvailablePhysicalUnavailable(override val isFieldValid: Boolean) : LoyaltyValidationResult(isFieldValid)
        data class VirtualUnavailablePhysicalAvailable(override val isFieldValid: Boolean) : LoyaltyValidationResult(isFieldValid)
        object PhysicalCardUnavailable : LoyaltyValidationResult(false)
        data class PhysicalCardAvailable(override val isFieldValid: Boolean) : LoyaltyValidationResult(isFieldValid)
        object RegistrationCardNumValidationError : LoyaltyValidationResult(false)
    }

    /**
     * Posted by setConfirmationScreenLayout, including the skip path in updateLoyaltyInformation.
     */
    sealed class ConfirmationScreenLayout {
        object Success : ConfirmationScreenLayout()
    }

    companion object {
        /**
         * Public, so code outside this class can read the preference that setIsNewUser writes.
         */
        const val IS_NEW_USER = "is_new_user"
        private const val LOYALTY_CCPA_TOS_VERSION = "1.0"
        /**
         * The %s is filled with the banner's URL name by String.format in setLoyaltyConsentTerms.
         */
        private const val LOYALTY_CCPA_TOS_TYPE = "%s_loyalty_ccpa"
        /**
         * An exact length, checked before the card-number range; it cannot overlap that range,
         * which starts at 11.
         */
        private const val ALT_ID_NUMBER_LENGTH = 10
        private const val ZERO = 0
        private const val REPLACE_BANNER_CARD = "#{banner.card}"
        private const val REPLACE_CARD_LENGTH = "#{banner.cardNumberLength}"
        /**
         * Text put in place of the card-length placeholder by bannerizeAddYourCardMessageInfo.
         */
        private const val PLUS_CARD_LENGTH_BOUNDS = "12 to 13"
        private const val REWARDS_CARD_LENGTH_BOUNDS = "11 to 13"
        /**
         * Both bounds are inclusive in the range check, so entries of 11, 12 and 13 characters are
         * treated as card numbers.
         */
        private const val CARD_NUMBER_MAX_LENGTH = 13
        private const val CARD_NUMBER_MIN_LENGTH = 11
    }
}
