package com.taltelin.mobile.krogerpay.fuelpay.viewmodel

import android.content.Context
import android.content.Intent
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.R
import com.taltelin.mobile.components.extensions.sha256
import com.taltelin.mobile.instore.utils.StoreConfigurationManager
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelDataManager
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayUtils
import com.taltelin.mobile.modality.ModalityType
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.contract.ModalityResult
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.toggle.Toggle
import com.taltelin.mobile.toggle.Toggles
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch

/**
 * Main view model for Fuel Pay
 */
class FuelPayViewModel @Inject constructor(
    private val fuelPayUtils: FuelPayUtils,
    private val fuelPayDataManager: FuelDataManager,
    private val userModalityManager: UserModalityManager,
    private val toggles: Toggles,
    private val storeConfigurationManager: StoreConfigurationManager,
    private val context: Context
) : ViewModel() {

    private val _navigationLD = SingleLiveEvent<FuelPayNavigation>()
    internal val navigationLD: LiveData<FuelPayNavigation>
        get() = _navigationLD

    private val _pumpIdFromNFCLD = SingleLiveEvent<Pair<StoreId, String>>()
    internal val pumpIdFromNFCLD: LiveData<Pair<StoreId, String>>
        get() = _pumpIdFromNFCLD

    /**
     * Checks where we should route based off location of user
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    fun checkFuelPayLocation(intent: Intent?) {
        // The cache is cleared before the toggle check, so the QR code path also starts from an
        // empty cache.
        fuelPayDataManager.resetCache(true)

        if (!toggles.get(Toggle.FuelPayToggle).isEnabled) {
            _navigationLD.postValue(FuelPayNavigation.TaltelinPayQRCode)
            return
        }

        viewModelScope.launch {
            // With no valid tag, both values are null. The pump id from the tag is kept even when
            // location later overrides the tag's store.
            val (nfcStore, nfcPumpId) = extractFuelDataFromIntent(intent) ?: Pair(null, null)
            val fuelCenterLocation = fuelPayUtils.getFuelCenterLocation()

            val realTimeStore = (fuelCenterLocation as? FuelPayUtils.FuelLocationResult.FuelCenterFound)?.storeId
            // This amounts to realTimeStore ?: nfcStore, so the tag's store is used only when no
            // fuel center was found by location.
            val storeId = if (nfcStore == null) {
                realTimeStore
            } else {
                /*
                    If the store scanned and location aren't the same, we want to favor
                    the current location.
                 */
                if (realTimeStore == null) {
                    nfcStore
                } else {
                    realTimeStore
                }
            }

            if (storeId == null) {
                _navigationLD.postValue(FuelPayNavigation.TaltelinPayQRCode)
            } else {
                val nav = getDestination(nfcPumpId, storeId) ?: FuelPayNavigation.TaltelinPayQRCode
                _navigationLD.postValue(nav)
            }
        }
    }

    /**
     * Grab destination response based off the information
     * from nfc tag and the store number
     */
    @VisibleForTesting
    suspend fun getDestination(pumpId: String?, storeId: StoreId): FuelPayNavigation? {
        // Check if the BE supports FuelPay
        val fuelConfigurationResult = storeConfigurationManager.getFuelStoreConfiguration(storeId)
        if (!fuelPayUtils.checkIfFuelPayEnabledInStore(fuelConfigurationResult, storeId)) {
            // Fuel pay isn't enabled for this store
            return FuelPayNavigation.TaltelinPayQRCode
        }

        // Store id is enabled with fuel pay.
        fuelPayDataManager.setStoredId(storeId)

        // This step only runs once checkIfFuelPayEnabledInStore has passed. If the configuration
        // call did not succeed, the store is treated as open now.
        val enabledForTheRequestedStore =
            if (fuelConfigurationResult is StoreConfigurationManager.StoreConfigurationResults.Success) {
                fuelConfigurationResult.configuration.fuelPayEnabledNow // response determine if online now
            } else {
                true
            }
        fuelPayDataManager.setEnabledNow(enabledForTheRequestedStore)

        // Try storing the store vanity name if it exists
        getStoreVanityName(storeId)

        return when {
            // In both cases any earlier scanned pump is cleared. A pump id on a closed store leads
            // to the closed variant of the entry screen rather than the pump screen.
            pumpId.isNullOrBlank() || !isFuelPayEnabledNow() -> {
                // If these is no pumpId
                // Then we have to enter the flow w/ no pumpId that we got from intent
                // and reset any previous ones
                fuelPayDataManager.resetScannedNfcPump()

                if (pumpId.isNullOrBlank()) {
                    FuelPayNavigation.FuelEntryScreen
                } else {
                    FuelPayNavigation.FuelEntryScreenShowClosedOnEntry
                }
            }
            else -> {
                // The pump is stored before the onboarding check, so it is still available after
                // onboarding.
                fuelPayDataManager.setScannedNfcPump(pumpId)

                if (showOnBoarding()) {
                    FuelPayNavigation.FuelOnBoarding
                } else {
                    FuelPayNavigation.FuelPumpScreen
                }
            }
        }
    }

    @VisibleForTesting
    suspend fun getStoreVanityName(storeId: StoreId) {
        // If there is no modality, or the result is not a Modalities result, the stored vanity
        // name is left unchanged.
        val result = userModalityManager.getModalitiesByDivStoreAndType(
            storeId,
            listOf(ModalityType.PICKUP, ModalityType.IN_STORE)
        )
        (result as? ModalityResult.Modalities)
            ?.modalities
            ?.firstOrNull()
            ?.let { modality ->
                // storing the vanity name, regardless of pickup or instore
                fuelPayDataManager.setStoreVanityName(modality.customerDisplayString)
            }
    }

    /**
     * Extracts a store id and pump id from the NFC tag if it's valid.
     *
     * @param intent the intent that launched the activity
     * @return Pair(storeId, pumpId) or null in the case of invalid data
     */
    private fun extractFuelDataFromIntent(
        intent: Intent?
    ): Pair<StoreId, String?>? {

        val storeIdString = intent?.getStringExtra("FUEL_PAY_STORE_ID")
        val pumpIdIdString = intent?.getStringExtra("FUEL_PAY_PUMP")
        val dataToken = intent?.getStringExtra("FUEL_PAY_DATA_TOKEN")

        return if (!storeIdString.isNullOrBlank() &&
            confirmHashString(
                storeId = storeIdString,
                pumpId = pumpIdIdString,
                dataToken = dataToken
            )
        ) {
            Pair(StoreId.buildFromStoreId(storeIdString), pumpIdIdString)
        } else {
            null
        }
    }

    /**
     * Confirms that the data token from [extractFuelDataFromIntent]
     * is legit.
     *
     * return false is anything is missing or doesn't match to prevent invalid/bad data
     * from being passed around.
     */
    private fun confirmHashString(
        storeId: String,
        pumpId: String?,
        dataToken: String?
    ): Boolean {

        // With this toggle on, any non-blank store id is accepted whatever the pump id or token.
        if (toggles.get(Toggle.FuelPaySkipHashValidationToggle).isEnabled) {
            return true
        }

        // Store ids shorter than the division prefix can't be split for the hash
        if (storeId.length < 3) {
            return false
        }

        // The hashed text puts the first three characters of the store id after "Di", the pump id
        // after "Pu" and the rest of the store id after "St". For example, store "01400123" and
        // pump "5" give "FuelDi014Pu5St00123Pay" before hashing. A null pump id is formatted as
        // the text "null".
        val incomingHashCode =
            String.format(
                FUEL_PAY_HASH,
                storeId.substring(0, 3),
                pumpId,
                storeId.substring(3)
            ).sha256()

        // The comparison ignores case. A missing token never matches, so the tag is rejected.
        return incomingHashCode.equals(dataToken, true)
    }

    fun pushPumpId(intent: Intent?) {
        // Nothing is posted when the tag fails validation or carries no pump id.
        extractFuelDataFromIntent(intent)?.run {
            second?.let { pumpId ->
                val pair = Pair(first, pumpId)
                _pumpIdFromNFCLD.postValue(pair)
            }
        }
    }

    /**
     * Any non-null toggle value overrides the store's setting. "open", in any case, means open and
     * every other value means closed. Only a null value falls back to the stored flag.
     */
    fun isFuelPayEnabledNow(): Boolean {
        return toggles.get(Toggle.FuelPayOpenOrClosedToggle)
            .value?.equals("open", true) ?: fuelPayDataManager.isEnabledNow()
    }

    fun setHasSeenOnBoarding() = fuelPayDataManager.setHasSeenOnBoarding()

    fun showOnBoarding() = fuelPayDataManager.canShowOnBoarding()

    /**
     * Boolean for if flow was driven by entering displaying a QR code
     * or by scanning a nfc tag.
     */
    fun enteredViaNfc() = fuelPayDataManager.enteredViaNfc()

    /**
     * Set error information.
     */
    fun setErrorMessaging(
        userFacingTitle: String?,
        userFacingMessage: String?
    ) {
        viewModelScope.launch {
            fuelPayDataManager.setErrorMessageData(
                userFacingTitle,
                userFacingMessage
            )
        }
    }

    /**
     * In the case no error title is set, the app
     * will show a default error message
     */
    fun getUserFacingTitle(): String =
        fuelPayDataManager.getUserFacingTitle()
            ?: context.getString(R.string.connection_error_title)

    /**
     * In the case no error message is set, the app
     * will show a default error message
     */
    fun getUserFacingMessage(): String =
        fuelPayDataManager.getUserFacingMessage()
            ?: context.getString(R.string.connection_error_message)

    // Property forms of the two getters above, for the callers that read them as properties.
    @get:JvmName("userFacingTitleValue") val userFacingTitle: String get() = getUserFacingTitle()
    @get:JvmName("userFacingMessageValue") val userFacingMessage: String get() = getUserFacingMessage()

    fun resetCacheForCurrentStore() {
        // The store id is read before the reset so it can be written back after the cache is
        // cleared.
        val storeId = fuelPayDataManager.getStoreId()
        fuelPayDataManager.resetCache(true)

        viewModelScope.launch {
            fuelPayDataManager.setStoredId(storeId)
        }
    }

    companion object {
        private const val FUEL_PAY_HASH = "FuelDi%sPu%sSt%sPay"
    }

    enum class FuelPayNavigation {
        TaltelinPayQRCode,

        FuelEntryScreen,

        FuelEntryScreenShowClosedOnEntry,

        FuelOnBoarding,

        FuelPumpScreen
    }
}
