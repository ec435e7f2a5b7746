/*
 * Drives pump selection for fuel payment. initViewModel loads the site config for the stored store
 * id, keeps its pump ids in availablePumpList, and then either applies a pump already scanned by
 * NFC or posts a prefixed pump list for manual choice. NFC taps (nfcTapped) and manual picks
 * (selectPump) are both checked against that list. If a different pump was saved before, rewards
 * on it are cancelled first. The new pump id is then stored in fuelPayDataManager and _moveNextLd
 * fires. initViewModel must finish before either selection path, because an empty list makes every
 * pump id invalid.
 */
package com.taltelin.mobile.krogerpay.fuelpay.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.taltelin.mobile.NFCStateBroadcast
import com.taltelin.mobile.krogerpay.fuelpay.service.FuelPayServiceManager
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelDataManager
import com.taltelin.mobile.krogerpay.fuelpay.util.FuelPayAnalytics
import com.taltelin.mobile.store.model.StoreId
import com.taltelin.mobile.util.app.DetailItem
import com.taltelin.mobile.viewmodel.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch

@ExperimentalCoroutinesApi
class FuelPayPumpViewModel @Inject constructor(
    private val fuelPayDataManager: FuelDataManager,
    private val nfcStateBroadcast: NFCStateBroadcast,
    private val fuelPayServiceManager: FuelPayServiceManager,
    private val analyticsManager: FuelPayAnalytics
) : ViewModel() {

    /**
     * Posted true only after a pump id has been stored, so the screen can move on.
     */
    private val _moveNextLd = SingleLiveEvent<Boolean>()
    /**
     * Carries every screen state: list, loading, errors and invalid pumps.
     */
    private val _fuelPumpLD = MutableLiveData<FuelPumpDataWrapper>()
    val nfcUpdates: LiveData<NFCStateBroadcast.STATE> = nfcStateBroadcast.stateFlow.asLiveData()
    /**
     * Counts RETRY failures. With maxRetries = 1, the first failure sets it to 1 and calls
     * initViewModel again, and a second failure takes the error branch.
     */
    private var numberOfRetries = 0
    /**
     * Raw pump ids without PUMP_PREFIX; it stays empty until a site config succeeds.
     */
    private val availablePumpList: MutableList<String> = mutableListOf()
    private val maxRetries = 1

    internal val moveNextLd: LiveData<Boolean>
        get() = _moveNextLd

    internal val fuelPumpLd: LiveData<FuelPumpDataWrapper>
        get() = _fuelPumpLD

    fun initViewModel() {
        viewModelScope.launch {
            val response = fuelPayServiceManager.getSiteConfig(fuelPayDataManager.storeId)
            when (response) {
                is FuelPayServiceManager.FuelPayServiceResponse.Success -> {
                    handleSiteConfig(response.success)
                }
                is FuelPayServiceManager.FuelPayServiceResponse.Failure -> {
                    // Only failures marked RETRY are retried, and only while the count is below
                    // maxRetries; every other failure goes straight to Error.
                    if (response.problemArea == DetailItem.ProblemArea.RETRY && numberOfRetries < maxRetries) {
                        numberOfRetries++
                        initViewModel()
                    } else {
                        // Resets the counter so a later initViewModel call gets its retry again.
                        // Clearing the list and pump id also stops stale pumps from being
                        // accepted.
                        numberOfRetries = 0
                        availablePumpList.clear()
                        fuelPayDataManager.resetPumpId()
                        _fuelPumpLD.postValue(
                            FuelPumpDataWrapper.Error(
                                response.userFacingTitle,
                                response.userFacingMessage
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces the pump list wholesale, so a repeated config load doesn't duplicate ids.
     */
    private suspend fun handleSiteConfig(success: FuelPayServiceManager.SiteConfigSuccess) {
        availablePumpList.clear()
        availablePumpList.addAll(success.pumpList.map { it.pumpId })
        val scannedPumpId = fuelPayDataManager.scannedNfcPump
        // A pump saved from an earlier NFC scan skips the list and the pump-selection analytics
        // event.
        if (!scannedPumpId.isNullOrBlank()) {
            handleNfcScanned(scannedPumpId)
        } else {
            // For pump ids "3" and "7", pumpList becomes "Select Pump", "Pump 3", "Pump 7".
            val pumpList = availablePumpList.map { PUMP_PREFIX + it }.toMutableList()
            // Choosing this placeholder reaches selectPump unchanged, since it lacks the "Pump "
            // prefix, and yields InvalidPumpId.
            pumpList.add(0, "Select Pump")
            val storeVanityName = fuelPayDataManager.storeVanityName
            _fuelPumpLD.postValue(FuelPumpDataWrapper.Success(storeVanityName, pumpList))
            analyticsManager.firePumpSelectionInit()
        }
    }

    /**
     * The pair holds the tapped store id and the pump id. A tag from another store posts NFCError
     * with that store id.
     */
    fun nfcTapped(pair: Pair<StoreId, String>) {
        viewModelScope.launch {
            if (fuelPayDataManager.storeId != pair.first) {
                _fuelPumpLD.postValue(FuelPumpDataWrapper.NFCError(pair.first))
            } else {
                handleNfcScanned(pair.second)
                analyticsManager.firePumpSelectionEvent(true)
            }
        }
    }

    /**
     * Shared by the config load and NFC taps. The scanned pump is cleared only on success, so a
     * later config load can apply it again.
     */
    private suspend fun handleNfcScanned(scannedPumpId: String) {
        if (!availablePumpList.contains(scannedPumpId)) {
            _fuelPumpLD.postValue(FuelPumpDataWrapper.InvalidPumpId(scannedPumpId))
        } else {
            val result = checkToCallCancelRewards(scannedPumpId)
            if (result == CancelRewardsResult.Failed) {
                _fuelPumpLD.postValue(FuelPumpDataWrapper.CancelRewardsFailed)
            } else {
                fuelPayDataManager.setPumpId(scannedPumpId)
                fuelPayDataManager.resetScannedNfcPump()
                _moveNextLd.postValue(true)
            }
        }
    }

    /**
     * Lets nfcStateBroadcast follow the owner's lifecycle; its states reach nfcUpdates.
     */
    fun registerNfcBroadcast(lifecycleOwner: LifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(nfcStateBroadcast)
    }

    fun selectPump(pumpIdWithPrefix: String) {
        viewModelScope.launch {
            // "Pump 4" becomes "4". A string without the prefix is left as is.
            val pumpId = pumpIdWithPrefix.removePrefix(PUMP_PREFIX)
            if (!availablePumpList.contains(pumpId)) {
                _fuelPumpLD.postValue(FuelPumpDataWrapper.InvalidPumpId(pumpId))
            } else {
                val result = checkToCallCancelRewards(pumpId)
                if (result == CancelRewardsResult.Failed) {
                    _fuelPumpLD.postValue(FuelPumpDataWrapper.CancelRewardsFailed)
                } else {
                    analyticsManager.firePumpSelectionEvent(false)
                    fuelPayDataManager.setPumpId(pumpId)
                    _moveNextLd.postValue(true)
                }
            }
        }
    }

    /**
     * A null or identical saved pump means nothing to cancel. Otherwise it posts Loading and
     * cancels rewards on the old pump. Any non-Success response maps to Failed, and callers then
     * keep the old pump id.
     */
    private suspend fun checkToCallCancelRewards(newPumpId: String): CancelRewardsResult {
        return when (val oldPumpId = fuelPayDataManager.pumpId) {
            null -> {
                /*
                if the saved pumpId is null
                there is nothing to cancel
                 */
                CancelRewardsResult.NotFound
            }
            newPumpId -> {
                /*
                if the saved pumpId is equal to the newPumpId
                there is nothing to cancel
                 */
                CancelRewardsResult.NotFound
            }
            else -> {
                /*
                if the saved pumpId is different than the newPumpId
                use the saved pumpId to call the cancel rewards api
                 */
                _fuelPumpLD.postValue(FuelPumpDataWrapper.Loading)
                val response = fuelPayServiceManager.cancelRewards(
                    fuelPayDataManager.storeId,
                    oldPumpId
                )
                if (response is FuelPayServiceManager.FuelPayServiceResponse.Success) {
                    CancelRewardsResult.Cancelled
                } else {
                    CancelRewardsResult.Failed
                }
            }
        }
    }

    enum class CancelRewardsResult {
        Cancelled, NotFound, Failed
    }

    companion object {
        /**
         * Shown before each pump id in the list, and removed again in selectPump.
         */
        private const val PUMP_PREFIX = "Pump "
    }

    sealed class FuelPumpDataWrapper {
        data class Success(val storeVanityName: String?, val pumpsList: List<String>) :
            FuelPumpDataWrapper()

        object Loading : FuelPumpDataWrapper()
        data class Error(val userFacingTitle: String?, val userFacingMessage: String?) :
            FuelPumpDataWrapper()

        object CancelRewardsFailed : FuelPumpDataWrapper()
        data class NFCError(val storeId: StoreId) : FuelPumpDataWrapper()
        data class InvalidPumpId(val pumpId: String) : FuelPumpDataWrapper()
    }
}
