package com.taltelin.mobile.esbg.model

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.analyticsmanager.AnalyticsManager
import com.taltelin.mobile.bootstrap.domain.BootstrapFeatureWrapper
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.customer.profile.repo.CustomerProfileRepository
import com.taltelin.mobile.esbg.interactors.SbgBagManager
import com.taltelin.mobile.esbg.repository.ExceptionsCacheRepository
import com.taltelin.mobile.esbg.repository.ProductCacheRepository
import com.taltelin.mobile.esbg.utils.SbgCurrentSessionPreferences
import com.taltelin.mobile.instore.utils.InStoreSwitcher
import com.taltelin.mobile.instore.utils.StoreConfigurationManager
import com.taltelin.mobile.instore.utils.StoreConfigurationManager.StoreConfigurationResults
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.utils.ModalityPrefsParser
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Walks the user into scan, bag, go: each check that fails asks the user for one step (the
 * introduction, the terms, a loyalty card, confirming the store, a recent payment); once every
 * step is done the store's caches are loaded and scan, bag, go starts.
 */
class SbgEntranceViewModel @Inject constructor(
    private val sbgCurrentSessionPreferences: SbgCurrentSessionPreferences,
    private val userModalityManager: UserModalityManager,
    private val configurationComponent: ConfigurationComponent,
    private val storeConfigurationManager: StoreConfigurationManager,
    private val productCacheRepository: ProductCacheRepository,
    private val sbgExceptionsCacheRepository: ExceptionsCacheRepository,
    private val customerProfileRepository: CustomerProfileRepository,
    private val analyticsManager: AnalyticsManager,
    private val inStoreSwitcher: InStoreSwitcher,
    private val sbgBagManager: SbgBagManager,
    private val modalityPrefsParser: ModalityPrefsParser
) : ViewModel() {

    /**
     * The next step of the entrance.
     */
    sealed class SbgEntranceState {
        object LaunchSbg : SbgEntranceState()
        object ShowOnBoarding : SbgEntranceState()
        data class SbgIsClosed(
            @StringRes val title: Int,
            val message: String,
            @StringRes val buttonText: Int
        ) : SbgEntranceState()
        data class ConfirmStore(val vanityName: String) : SbgEntranceState()
        object LoyaltyRegistration : SbgEntranceState()
        object RecentPaymentAvailable : SbgEntranceState()
        object ShowTermsAndConditions : SbgEntranceState()
        object SbgLiteModal : SbgEntranceState()
    }

    private val _sbgEntranceLiveData = MutableLiveData<SbgEntranceState>()
    val sbgEntranceLiveData: LiveData<SbgEntranceState> = _sbgEntranceLiveData

    /**
     * Whether the user confirmed the store during this entrance.
     */
    private var storeConfirmed = false

    /**
     * Runs the entrance checks. [newEntrance] starts over, so the store is confirmed again.
     */
    fun checkStartSbg(newEntrance: Boolean = false) {
        if (newEntrance) {
            storeConfirmed = false
        }
        viewModelScope.launch {
            _sbgEntranceLiveData.value = nextEntranceState()
        }
    }

    private suspend fun nextEntranceState(): SbgEntranceState {
        val modality = inStoreModality() ?: return closedState()
        val configuration = storeConfigurationManager.getScanBagGoStoreConfiguration(modality.storeId)
        if (configuration !is StoreConfigurationResults.Success || !configuration.configuration.isESBGOpen) {
            return closedState()
        }
        return when {
            customerProfileRepository.getActiveProfile()?.authenticatedWithShopperCard != true ->
                SbgEntranceState.LoyaltyRegistration
            !sbgCurrentSessionPreferences.isOnBoardingSeen() -> SbgEntranceState.ShowOnBoarding
            !sbgCurrentSessionPreferences.isTermsAndConditionsAccepted() -> SbgEntranceState.ShowTermsAndConditions
            !storeConfirmed -> SbgEntranceState.ConfirmStore(modality.storeDetails?.vanityName.orEmpty())
            sbgCurrentSessionPreferences.hasCurrentSessionConfirmation() -> SbgEntranceState.RecentPaymentAvailable
            else -> launchSbg(modality)
        }
    }

    /**
     * Points the app's requests at the store, loads the store's caches and starts scan, bag, go;
     * where the store offers no paying by phone, the lite notice comes first, once.
     */
    private suspend fun launchSbg(modality: Modality): SbgEntranceState {
        modalityPrefsParser.setTempInStoreLAFHeader(modality)
        productCacheRepository.refreshCache()
        sbgExceptionsCacheRepository.refreshCache()
        val isLite = !(
            sbgBagManager.isTaltelinPayEnabled() &&
                configurationComponent.isBootstrapFeatureEnabled(
                    BootstrapFeatureWrapper.BootstrapFeature.SCAN_BAG_GO_MOBILE_PAY
                )
            )
        if (isLite && !sbgCurrentSessionPreferences.isSbgLiteNoticeSeen()) {
            _sbgEntranceLiveData.value = SbgEntranceState.SbgLiteModal
        }
        return SbgEntranceState.LaunchSbg
    }

    /**
     * The store scan, bag, go runs in: the one the in-store mode found it available in, else the
     * active modality when it is an in-store one.
     */
    private fun inStoreModality(): Modality? =
        inStoreSwitcher.isSbgAvailable().second
            ?: userModalityManager.activeModality?.takeIf { it.modalityType == ModalityType.IN_STORE }

    private fun closedState() = SbgEntranceState.SbgIsClosed(
        title = R.string.sbg_closed_title,
        message = configurationComponent.getBootstrapFeatureValue(
            BootstrapFeatureWrapper.BootstrapFeature.INSTORE_ALERT_MESSAGE
        ).orEmpty(),
        buttonText = R.string.ok
    )

    fun onOnBoardingSeen() {
        sbgCurrentSessionPreferences.setOnBoardingSeen()
        checkStartSbg()
    }

    fun onAcceptTermsAndConditions() {
        sbgCurrentSessionPreferences.setTermsAndConditionsAccepted()
        checkStartSbg()
    }

    fun onConfirmingStore() {
        storeConfirmed = true
        checkStartSbg()
    }

    /**
     * The user chose to start a new visit rather than look at the last payment, so that payment
     * is forgotten.
     */
    fun onSkipRecentPayment() {
        sbgCurrentSessionPreferences.clearCurrentSessionConfirmation()
        checkStartSbg()
    }
}
