package com.taltelin.mobile.loyalty.ui

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.bedrock.telemetry.Telemetry
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.ComponentName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.keyvalueitems.UsageContext
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.pages.AnalyticsPageName
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.InitAppScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateExitApp
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.StartNavigateScenario
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesComponent
import com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios.UpdatePreferencesScenario
import com.taltelin.mobile.customer.profile.model.AlternateIdEntity
import com.taltelin.mobile.customer.profile.model.ExpandedCustomerProfileEntity
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.loyalty.domain.AlternateIdUpdateInput
import com.taltelin.mobile.loyalty.service.LoyaltyServiceManager
import com.taltelin.mobile.store.model.Address
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * State of the loyalty card screens, shared by [BannerLoyaltyCardActivity] and its fragments:
 * the screen shown, the app bar title, the customer's card data and alternate id changes.
 */
class BannerLoyaltyCardViewModel @Inject constructor(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val loyaltyServiceManager: LoyaltyServiceManager,
    private val customerProfileRepository: CustomerProfileRepository
) : ViewModel() {

    private val mutableCurrentScreen = MutableLiveData(BannerLoyaltyCardView.Card)
    private val mutableAppBarTitle = MutableLiveData<Int>()
    private val mutableAltIdAdded = MutableLiveData<Boolean?>()
    private val mutableAltIdRemoved = MutableLiveData<Boolean?>()
    private val mutableAltIdsUpdated = MutableLiveData<Boolean?>()
    private val mutableAltIdErrorMessage = MutableLiveData<String?>()

    /** The screen to show. */
    val currentScreen: LiveData<BannerLoyaltyCardView> = mutableCurrentScreen

    /** The app bar title of the screen shown. */
    val appBarTitle: LiveData<Int> = mutableAppBarTitle

    /** True after an alternate id was added, false after adding failed; null in between. */
    val altIdAdded: LiveData<Boolean?> = mutableAltIdAdded

    /** True after an alternate id was deleted, false after deleting failed; null in between. */
    val altIdRemoved: LiveData<Boolean?> = mutableAltIdRemoved

    /** True after the alternate ids were changed, false after that failed; null in between. */
    val altIdsUpdated: LiveData<Boolean?> = mutableAltIdsUpdated

    /** The message of the last failed alternate id change. */
    val altIdErrorMessage: LiveData<String?> = mutableAltIdErrorMessage

    /**
     * The customer's alternate ids, as last stored with the profile.
     */
    val alternateIdList: List<AlternateIdEntity>
        get() = customerProfileRepository.activeProfile?.alternateIds.orEmpty()

    fun switchScreen(screen: BannerLoyaltyCardView) {
        mutableCurrentScreen.value = screen
    }

    /**
     * Marks the details screen as the one shown (it is shown again when going back to it).
     */
    fun startLoyaltyCardDetailsFragment() {
        if (mutableCurrentScreen.value != BannerLoyaltyCardView.Details) {
            mutableCurrentScreen.value = BannerLoyaltyCardView.Details
        }
    }

    fun setAppBarTitle(@StringRes title: Int) {
        mutableAppBarTitle.value = title
    }

    /**
     * The card data of the active profile, updated whenever the profile changes.
     */
    fun getLoyaltyCardProfileData(): LiveData<LoyaltyCardProfileData?> =
        Transformations.map(customerProfileRepository.activeProfileLiveData()) { profile ->
            profile?.toLoyaltyCardProfileData()
        }

    private fun ExpandedCustomerProfileEntity.toLoyaltyCardProfileData(): LoyaltyCardProfileData {
        val home = homeAddress
        val address = home?.streetAddress?.let {
            Address(it, home.addressLine2, home.city, home.state, home.postalCode)
        }
        val addressString = home?.let {
            listOfNotNull(it.streetAddress, it.addressLine2, it.city, listOfNotNull(it.state, it.postalCode).joinToString(" "))
                .filter { part -> part.isNotBlank() }
                .joinToString(", ")
        }
        val name = listOfNotNull(firstName, lastName).joinToString(" ").takeIf { it.isNotBlank() }
        val altIds = alternateIds.mapNotNull { it.alternateId }.takeIf { it.isNotEmpty() }?.joinToString(", ")
        return LoyaltyCardProfileData(loyaltyCardNumber, altIds, name, address, addressString)
    }

    fun addNewAltId(alternateIdUpdates: ArrayList<AlternateIdUpdateInput>) =
        updateAlternateIds(alternateIdUpdates, mutableAltIdAdded)

    fun updateAltIds(alternateIdUpdates: ArrayList<AlternateIdUpdateInput>) =
        updateAlternateIds(alternateIdUpdates, mutableAltIdsUpdated)

    fun deleteAltId(alternateIdUpdates: ArrayList<AlternateIdUpdateInput>) =
        updateAlternateIds(alternateIdUpdates, mutableAltIdRemoved)

    /**
     * Sends the changes, and on success applies them to the stored profile too (each replaced or
     * deleted current id goes, each new id is added; an edited list's rows without a new id stay),
     * so the lists show them at once.
     */
    private fun updateAlternateIds(
        alternateIdUpdates: ArrayList<AlternateIdUpdateInput>,
        outcome: MutableLiveData<Boolean?>
    ) = viewModelScope.launch {
        when (val result = loyaltyServiceManager.updateAlternateIds(alternateIdUpdates)) {
            is LoyaltyServiceManager.UpdateAlternateIdResult.Success -> {
                withContext(Dispatchers.IO) {
                    val altIds = customerProfileRepository.alternateIdRepository
                    val profileKey = customerProfileRepository.getActiveProfileDatabaseId()
                    alternateIdUpdates.forEach { update ->
                        if (update.newAlternateId != null || outcome !== mutableAltIdsUpdated) {
                            update.currentAlternateId?.let { altIds.deleteAltId(it) }
                        }
                        update.newAlternateId?.let { altIds.insertAll(listOf(AlternateIdEntity(profileKey, it, null, "ACTIVE"))) }
                    }
                }
                outcome.value = true
            }
            is LoyaltyServiceManager.UpdateAlternateIdResult.Failure -> {
                mutableAltIdErrorMessage.value = result.errorMessage
                outcome.value = false
            }
        }
    }

    /**
     * Forgets the outcome of the last alternate id change, so a screen shown again doesn't repeat
     * its message.
     */
    fun clearMutableLiveData() {
        mutableAltIdAdded.value = null
        mutableAltIdRemoved.value = null
        mutableAltIdsUpdated.value = null
        mutableAltIdErrorMessage.value = null
    }

    fun firePageViewAnalyticsScenario(scenario: InitAppScenario) {
        Telemetry.record(scenario)
    }

    fun fireNavigateAnalyticsScenario(
        pageName: AnalyticsPageName,
        componentName: ComponentName,
        usageContext: UsageContext
    ) {
        Telemetry.record(
            StartNavigateScenario(
                pageName = pageName,
                componentName = componentName,
                usageContext = usageContext,
                isLeavingApp = StartNavigateExitApp.IsNotLeavingApp
            )
        )
    }

    fun fireUpdatePreferencesAnalyticsScenario(pageName: AnalyticsPageName, component: UpdatePreferencesComponent) {
        Telemetry.record(
            UpdatePreferencesScenario(pageName, component, AnalyticsObject.AccountSection.AccountInformation)
        )
    }
}
