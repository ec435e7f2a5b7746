/*
 * Drives a card-linking screen flow. It tracks the current view, the progress dialog text and card
 * update results through LiveData, and calls the loyalty service to register an existing card or
 * create a virtual one. The division number and home address for those calls come from the active
 * customer profile. Each update first shows the progress dialog with banner-specific text, then
 * posts the service result, and only after that clears the dialog. Screen text has placeholder
 * tokens replaced with banner values, and user actions and service errors are reported as
 * analytics scenarios.
 */
package com.taltelin.mobile.chooseDestiny.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.accounts.service.AccountsServiceManager
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.objects.ErrorObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddCardComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.AddCardScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.CustomerFacingServiceErrorScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FormFieldAbandonmentComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.FormFieldAbandonmentScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.banner.Banners
import com.taltelin.mobile.chooseDestiny.R
import com.taltelin.mobile.chooseDestiny.domain.ChooseDestinyView
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.customer.profile.model.AddressEntity
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.loyalty.domain.VirtualCardAddress
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The injected context is used only to look up the localized error message when a physical-card
 * update fails.
 */
class ChooseDestinyViewModel @Inject constructor(
    private val taltelinBanner: TaltelinBanner,
    private val analyticsManager: AnalyticsManager,
    private val loyaltyServiceManager: LoyaltyServiceManager,
    private val accountsServiceManager: AccountsServiceManager,
    private val customerProfileRepository: CustomerProfileRepository,
    private val context: Context
) : ViewModel() {

    /**
     * A non-null value is the text for a visible progress dialog, and null hides it. Each update
     * call posts text before its service call and posts null after posting its result.
     */
    private val showProgressDialog by lazy {
        MutableLiveData<String?>()
    }

    /**
     * Holds the view to show. It is written only by switchScreen and exposed read-only through
     * loyaltyCardView.
     */
    private val loyaltyCardViewData by lazy {
        MutableLiveData<ChooseDestinyView>()
    }

    /**
     * These are public and mutable. The update functions below post to them, and posting null
     * clears the name.
     */
    val firstNameMutableLiveData = MutableLiveData<String>()
    val lastNameMutableLiveData = MutableLiveData<String>()

    /**
     * Each call to updateShoppersCard or createVirtualCard posts exactly one result here, after
     * any error analytics for that result have been sent.
     */
    private val updateCardResult by lazy {
        SingleLiveEvent<LoyaltyServiceManager.UpdateCardResult>()
    }

    /**
     * Set only when a card number of exactly ALT_ID_NUMBER_LENGTH characters is submitted. Other
     * lengths leave the previous value, and nothing here resets it.
     */
    var altIDNumber = ""

    /**
     * Read-only view of updateCardResult, so observers cannot post results themselves.
     */
    val updateCardResultLiveData: LiveData<LoyaltyServiceManager.UpdateCardResult> by lazy {
        updateCardResult
    }

    val showProgressDialogLiveData: LiveData<String?> by lazy {
        showProgressDialog
    }

    val isFredMeyer: Boolean by lazy {
        // Banners holds no banner but this build's, so no build is that one.
        false
    }

    /**
     * Each banner getter reads taltelinBanner on every access. Nothing is cached in this
     * ViewModel.
     */
    val bannerDisplayText: String
        get() = taltelinBanner.displayText

    val bannerPrivacyPolicyUrl: String
        get() = taltelinBanner.privacyPolicyUrl

    val bannerSupportPhone: String
        get() = taltelinBanner.supportPhone

    val bannerLoyaltyCardProgramName: String
        get() = taltelinBanner.loyaltyCardProgramName

    val ccpaConsentFormUrl: String
        get() = taltelinBanner.ccpaConsentFormUrl

    // The banners that showed it are none that Banners holds.
    fun showLoyaltyCCPAConsent(): Boolean = false

    /**
     * postValue lets this be called from any thread. If several values are posted before the main
     * thread runs, observers only receive the last one.
     */
    fun switchScreen(value: ChooseDestinyView) = loyaltyCardViewData.postValue(value)

    /**
     * The acceptance is recorded only when showLoyaltyCCPAConsent returns true. Otherwise the
     * launched coroutine finishes without calling the accounts service.
     */
    fun setLoyaltyCCPAConsentTos() = viewModelScope.launch {
        if (showLoyaltyCCPAConsent()) {
            // Builds the terms type from the banner URL name, so a name of "abc" gives
            // "abc_loyalty_ccpa". It is sent with version "1.0".
            val tosType = String.format(LOYALTY_CCPA_TOS_TYPE, taltelinBanner.bannerUrlName)
            accountsServiceManager.addTermsOfServiceAcceptance(tosType, LOYALTY_CCPA_TOS_VERSION)
        }
    }

    /**
     * With no argument this posts null and clears the first name.
     */
    fun updateFirstName(firstName: String? = null) {
        firstNameMutableLiveData.postValue(firstName)
    }

    fun updateLastName(lastName: String? = null) {
        lastNameMutableLiveData.postValue(lastName)
    }

    /**
     * Registers an existing card number against the last name and the profile's division. A
     * ten-character number is also kept in altIDNumber.
     */
    fun updateShoppersCard(
        cardNumber: String,
        lastName: String,
        dialogBoxText: String
    ) = viewModelScope.launch {
        // For example, "0123456789" (10 characters) is stored, but a 12-digit card number is not.
        if (cardNumber.length == ALT_ID_NUMBER_LENGTH) {
            altIDNumber = cardNumber
        }
        // The dialog text goes through placeholder replacement before it is shown, so
        // "#{banner.card}" becomes the banner's program name.
        showProgressDialog.postValue(replaceBannerCardName(dialogBoxText))

        // If there is no active profile or it has no preferred division, an empty string is sent
        // as the division.
        val division = customerProfileRepository.getActiveProfile()?.preferredDivisionNumber ?: ""
        val updateResult: LoyaltyServiceManager.UpdateCardResult =
            loyaltyServiceManager.updateShoppersCard(cardNumber, lastName, division)

        // A Failure is reported with the localized invalid-card message, its endpoint path and its
        // error code. A Success with a null or empty card number is reported as an unknown error
        // but is still posted as a Success.
        when (updateResult) {
            is LoyaltyServiceManager.UpdateCardResult.Failure -> {
                val errorMessage =
                    context.getString(R.string.registration_link_physical_invalid_message)

                sendCustomerFacingServiceError(
                    errorMessage,
                    updateResult.endpointPath,
                    updateResult.errorCode
                )
            }

            is LoyaltyServiceManager.UpdateCardResult.Success -> {
                if (updateResult.cardNumber.isNullOrEmpty()) {
                    sendCustomerFacingServiceError(
                        message = "An unknown error has occurred, please try again.",
                        endpoint = updateResult.endpointPath,
                        responseCode = updateResult.responseCode
                    )
                }
            }
        }

        // The result is posted before the dialog is cleared, so observers see the outcome no later
        // than the dialog disappears.
        updateCardResult.postValue(updateResult)
        showProgressDialog.postValue(null)
    }

    /**
     * Creates a virtual card for the alternate ID and names, using the active profile's division
     * and home address.
     */
    fun createVirtualCard(
        alternateId: String,
        firstName: String,
        lastName: String,
        dialogBoxText: String
    ) =
        viewModelScope.launch {
            showProgressDialog.postValue(replaceBannerCardName(dialogBoxText))
            // The address is null when there is no active profile or the profile has no home
            // address. Otherwise its five fields are copied into a VirtualCardAddress.
            val address = customerProfileRepository.getActiveProfile()?.homeAddress?.let {
                VirtualCardAddress(
                    city = it.city,
                    streetAddress = it.streetAddress,
                    postalCode = it.postalCode,
                    state = it.state,
                    addressLine2 = it.addressLine2
                )
            }
            val division =
                customerProfileRepository.getActiveProfile()?.preferredDivisionNumber ?: ""

            val updateResult: LoyaltyServiceManager.UpdateCardResult =
                loyaltyServiceManager.updateVirtualShopperCard(
                    alternateId,
                    firstName,
                    lastName,
                    division,
                    address
                )

            // Unlike updateShoppersCard, a Failure sends no error analytics here. Only a Success
            // without a card number is reported.
            if (updateResult is LoyaltyServiceManager.UpdateCardResult.Success) {
                if (updateResult.cardNumber.isNullOrEmpty()) {
                    sendCustomerFacingServiceError(
                        message = "An unknown error has occurred, please try again.",
                        endpoint = updateResult.endpointPath,
                        responseCode = updateResult.responseCode
                    )
                }
            }

            updateCardResult.postValue(updateResult)
            showProgressDialog.postValue(null)
        }

    /**
     * Replaces every occurrence of the token. For example, "Add your #{banner.card}" with program
     * name "Rewards" gives "Add your Rewards".
     */
    fun replaceBannerCardName(text: String): String =
        text.replace(REPLACE_BANNER_CARD, bannerLoyaltyCardProgramName)

    // Follows every character with a non-breaking space so it is read out one by one
    fun getStringForAccessibility(text: String) =
        text.fold(StringBuilder()) { acc, c -> acc.append("$c\u00a0") }.toString()

    /**
     * Fills in the card-length token first and then the card-name token. For example, "Enter your
     * #{banner.cardNumberLength} digit #{banner.card}" becomes "Enter your 12 to 13 digit Rewards"
     * for program name "Rewards".
     */
    fun bannerizeAddYourCardMessageInfo(text: String): String {
        // The banners with the 11 to 13 digit range are none that Banners holds: 12 to 13.
        val numberOfDigits = PLUS_CARD_LENGTH_BOUNDS

        return text.replace(REPLACE_CARD_NUMBER_LENGTH, numberOfDigits)
            .replace(REPLACE_BANNER_CARD, bannerLoyaltyCardProgramName)
    }

    /**
     * The component is fixed as AddPlusCard and the caller's context string is wrapped as a custom
     * usage context. It goes through analyticsManager, while the form and add-card scenarios below
     * go through Telemetry.record.
     */
    fun sendNavigateScenarioAnalytics(pageName: AnalyticsPageName, usageContext: String) {
        val scenario = StartNavigateScenario(
            pageName = pageName,
            componentName = ComponentName.AddPlusCard,
            usageContext = UsageContext.Custom(usageContext),
            isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
        )
        analyticsManager.sendScenarioAnalytics(scenario)
    }

    /**
     * Records leaving a field of the card form. The page, component and form name are fixed, and
     * only the field varies.
     */
    fun sendFormFieldAbandonmentScenario(formFieldName: AnalyticsObject.FormFieldName) {
        val scenario = FormFieldAbandonmentScenario(
            pageName = AnalyticsPageName.Account.PlusCard,
            component = FormFieldAbandonmentComponent.AccountSummary,
            formFieldName = formFieldName,
            formName = AnalyticsObject.FormName.PlusCard
        )
        Telemetry.record(scenario)
    }

    /**
     * Records a virtual card creation on the create-card page.
     */
    fun sendAddVirtualCardScenario() {
        val scenario = AddCardScenario(
            componentName = AddCardComponent.CreateCard(true),
            pageName = AnalyticsPageName.Account.CreateCard,
            cardType = AnalyticsObject.CardType.VirtualCard
        )

        Telemetry.record(scenario)
    }

    /**
     * Records a physical card registration. The caller-supplied number type is carried in the
     * RegisterCard component.
     */
    fun sendAddPhysicalCardScenario(loyaltyType: AnalyticsObject.NumberType) {
        val scenario = AddCardScenario(
            componentName = AddCardComponent.RegisterCard(loyaltyType),
            pageName = AnalyticsPageName.Account.RegisterCard,
            cardType = AnalyticsObject.CardType.PlusCard
        )

        Telemetry.record(scenario)
    }

    /**
     * These properties read the repository's active profile on each access and give null when
     * there is no active profile.
     */
    val loyaltyCardNumber: String? get() =
        customerProfileRepository.activeProfile?.loyaltyCardNumber

    val altIds: List<AlternateIdEntity>? get() =
        customerProfileRepository.activeProfile?.alternateIds

    val homeAddress: AddressEntity? get() =
        customerProfileRepository.activeProfile?.homeAddress

    val loyaltyCardView: LiveData<ChooseDestinyView> get() = loyaltyCardViewData

    /**
     * Returns whatever LiveData the repository provides, fetched anew on each access.
     */
    val activeProfile: LiveData<ExpandedCustomerProfileEntity?> get() =
        customerProfileRepository.activeProfileLiveData()

    /**
     * Wraps one customer-facing error in the account category on the card page. A response code
     * such as 404 is sent as "404", and null stays null.
     */
    internal fun sendCustomerFacingServiceError(
        message: String,
        endpoint: String? = null,
        responseCode: Int? = null
    ) {
        val scenario = CustomerFacingServiceErrorScenario(
            component = ComponentName.AccountSummary,
            pageName = AnalyticsPageName.Account.PlusCard,
            errors = listOf(
                ErrorObject.CustomerFacingError(
                    category = AnalyticsObject.ErrorCategory.Account,
                    description = message,
                    endpoint = endpoint,
                    responseCode = responseCode?.toString()
                )
            )
        )
        analyticsManager.sendScenarioAnalytics(scenario)
    }

    companion object {
        /**
         * A format template whose placeholder receives the banner URL name.
         */
        private const val LOYALTY_CCPA_TOS_TYPE = "%s_loyalty_ccpa"
        private const val LOYALTY_CCPA_TOS_VERSION = "1.0"

        /**
         * Tokens that bannerizeAddYourCardMessageInfo and replaceBannerCardName look for in screen
         * text, matched literally.
         */
        private const val REPLACE_CARD_NUMBER_LENGTH = "#{banner.cardNumberLength}"
        private const val PLUS_CARD_LENGTH_BOUNDS = "12 to 13"
        private const val REWARDS_CARD_LENGTH_BOUNDS = "11 to 13"

        private const val REPLACE_BANNER_CARD = "#{banner.card}"

        /**
         * The exact card-number length that causes updateShoppersCard to store the number in
         * altIDNumber.
         */
        private const val ALT_ID_NUMBER_LENGTH = 10
    }
}
