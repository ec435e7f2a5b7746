package com.taltelin.mobile.pharmacy.newhome.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsscenarios.usageanalytics.analyticitems.values.AnalyticsObject
import com.taltelin.mobile.banner.BannerizeHelper
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.context.TaltelinBanner
import com.taltelin.mobile.context.TaltelinContext
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserRepo
import com.taltelin.mobile.pharmacy.domain.repos.PharmacyUserUtil
import com.taltelin.mobile.pharmacy.newhome.util.PharmacyMenuAnalytics
import com.taltelin.mobile.pharmacy.newhome.util.PharmacyMenuHelper
import com.taltelin.mobile.pharmacy.preferences.PharmacyPreferences
import com.taltelin.mobile.pharmacy.util.PharmacyUtil
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

/**
 * State of the pharmacy main menu: which items a guest or a signed-in patient sees, sign-in and
 * sign-out, and where a chosen item leads.
 */
@ExperimentalCoroutinesApi
class PharmacyMenuViewModel @Inject constructor(
    private val context: Context,
    private val taltelinContext: TaltelinContext,
    private val banner: TaltelinBanner,
    private val configurationComponent: ConfigurationComponent,
    private val pharmacyUtil: PharmacyUtil,
    private val menuHelper: PharmacyMenuHelper,
    private val menuAnalytics: PharmacyMenuAnalytics
) : ViewModel() {

    /**
     * Each state is delivered once, so a Navigate is not replayed when the menu's view is
     * recreated; the menu reloads its items on every start anyway.
     */
    private val _menuViewState = SingleLiveEvent<PharmacyMenuViewState>()
    val menuViewState: LiveData<PharmacyMenuViewState> = _menuViewState

    private val pharmacyUserRepo: PharmacyUserRepo
        get() = PharmacyUserUtil.getPharmacyUserRepo(taltelinContext)

    val isWebLoginEnabled: Boolean
        get() = configurationComponent.isBootstrapFeatureEnabled(
            BootstrapFeatureWrapper.BootstrapFeature.PHARMACY_WEB_LOGIN_ENABLED
        )

    /**
     * The pharmacy account sign-up page of the current banner.
     */
    val enrollUrl: String
        get() = BannerizeHelper.bannerize(context.getString(R.string.pharmacy_url_v1_dashboard), banner)

    /**
     * The page where a signed-in patient adds a patient to the account, for the current banner.
     */
    val addPatientUrl: String
        get() = BannerizeHelper.bannerize(context.getString(R.string.pharmacy_banner_add_a_patient_url), banner)

    /**
     * Drops what the previous pharmacy visit left behind: the stored patient, billing and
     * shipping details, and the patient and order type selection. A session without patient
     * profiles is signed out.
     */
    fun clearPharmacyCache() {
        PharmacyPreferences.clearPharmacyHiddenCheckedSharedPreference(taltelinContext)
        PharmacyPreferences.clearPharmacyIsGuestPatientDetails(taltelinContext)
        PharmacyPreferences.clearPatientBillingAndShippingDetails(taltelinContext)
        PharmacyPreferences.setPharmacyPatientSelected(taltelinContext, 0)
        PharmacyPreferences.setPharmacyPatientOrderTypeSelected(taltelinContext, PharmacyPreferences.ORDER_TYPE_RETAIL)
        if (pharmacyUserRepo.getPatientProfiles().isEmpty()) {
            pharmacyUserRepo.signOutOfPharmacy()
            pharmacyUtil.changeUserAuthorizationState(false)
        }
    }

    fun fireInitScenario() {
        menuAnalytics.fireInitAnalytics()
    }

    /**
     * Loads the items for the current user. A signed-in user whose patient profile the pharmacy
     * no longer reports active is signed out and gets the guest menu.
     */
    fun getMenuItems() {
        _menuViewState.value = PharmacyMenuViewState.Loading
        viewModelScope.launch {
            var authorized = pharmacyUserRepo.isUserPharmacySignedIn
            if (authorized && !menuHelper.isPatientProfileActive()) {
                pharmacyUserRepo.signOutOfPharmacy()
                authorized = false
            }
            pharmacyUtil.changeUserAuthorizationState(authorized)
            _menuViewState.postValue(
                PharmacyMenuViewState.Success(
                    authorized = authorized,
                    menuItemList = buildMenuItems(authorized)
                )
            )
        }
    }

    /**
     * The items the user may see and whose toggle allows them, in menu order.
     */
    private fun buildMenuItems(authorized: Boolean): List<PharmacyMenuItem> =
        PharmacyMenuItem.values()
            .filter { it.authorizedState.isShownTo(authorized) && isToggleOn(it.toggleWrapper) }
            .sortedBy { it.order }

    private fun isToggleOn(toggle: PharmacyMenuToggleWrapper): Boolean = when (toggle) {
        PharmacyMenuToggleWrapper.NoToggle -> true
        is PharmacyMenuToggleWrapper.BootstrapToggle ->
            configurationComponent.isBootstrapFeatureEnabled(toggle.bootstrapToggle) != toggle.reversed
        is PharmacyMenuToggleWrapper.FeatureToggle ->
            configurationComponent.isFeatureToggleEnabled(toggle.featureToggle) != toggle.reversed
    }

    fun navigateToSignIn() {
        menuAnalytics.fireSignInAnalytics()
    }

    fun navigateToEnroll() {
        menuAnalytics.firePharmacyEnrollAnalytics()
    }

    /**
     * Ends the pharmacy session and reloads the guest menu.
     */
    fun signOut() {
        pharmacyUserRepo.signOutOfPharmacy()
        pharmacyUtil.changeUserAuthorizationState(false)
        getMenuItems()
    }

    /**
     * Reports the choice and tells the menu to open item. position is the item's row in the
     * menu.
     */
    fun navigateToMenuItem(item: PharmacyMenuItem, position: Int, patientType: AnalyticsObject.PatientType) {
        val label = context.getString(item.title)
        when {
            item == PharmacyMenuItem.AddOrTransferPrescription -> menuAnalytics.fireAddScript(patientType)
            item.showExternalLogo -> menuAnalytics.fireStartNavigationLeavingApp(label, position, addPatientUrl)
            else -> menuAnalytics.fireStartNavigationScenario(label, position)
        }
        _menuViewState.value = PharmacyMenuViewState.Navigate(item)
    }

    sealed class PharmacyMenuViewState {
        object Loading : PharmacyMenuViewState()

        /**
         * authorized is true for a signed-in patient; menuItemList is in menu order.
         */
        data class Success(
            val authorized: Boolean,
            val menuItemList: List<PharmacyMenuItem>
        ) : PharmacyMenuViewState()

        data class Navigate(val menuItem: PharmacyMenuItem) : PharmacyMenuViewState()
    }
}
