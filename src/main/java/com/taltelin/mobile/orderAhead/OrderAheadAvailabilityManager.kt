/*
 * Tracks whether order ahead is available for the store of the user's active modality. The manager
 * registers itself with the process lifecycle and watches modality changes only while the app is
 * resumed. Each change gets a request number and, if the feature toggle is on, starts an
 * availability check. Results go through publish, which keeps only the newest request's result in
 * divisionCode and signals availabilityUpdateLiveData.
 */
package com.taltelin.mobile.orderAhead

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.taltelin.mobile.FeatureSet
import com.taltelin.mobile.configuration.ConfigurationComponent
import com.taltelin.mobile.modality.data.UserModalityManager
import com.taltelin.mobile.modality.domain.Modality
import com.taltelin.mobile.orderAhead.provider.OrderAheadComponent
import com.taltelin.mobile.orderAhead.provider.domain.StoreRepository
import com.taltelin.mobile.orderAhead.provider.domain.model.BaseModel
import dagger.Reusable
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Manager to check and notify changes for OrderAhead availability for selected store
 */
@Reusable
class OrderAheadAvailabilityManager @Inject constructor(
    private val configurationComponent: ConfigurationComponent,
    private val userModalityManager: UserModalityManager,
    private val storeRepository: StoreRepository,
    private val component: OrderAheadComponent
) :
    LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun applicationResumed() {
        // If the live data already holds a modality, it is delivered to the new observer at once,
        // so availability is re-checked on every resume.
        userModalityManager.activeModalityLiveData.observeForever(modalityChangeObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun applicationPaused() {
        userModalityManager.activeModalityLiveData.removeObserver(modalityChangeObserver)
    }

    /**
     * A null modality is ignored, so divisionCode keeps its previous value.
     */
    private val modalityChangeObserver: Observer<Modality?> = Observer {
        it?.let {
            onModalityChange(it)
        }
    }

    private val _availabilityUpdateLiveData: MutableLiveData<Unit> = MutableLiveData()
    val availabilityUpdateLiveData: LiveData<Unit> = _availabilityUpdateLiveData

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun onModalityChange(modality: Modality) {
        // storeId is null when the toggle is off, which leads to publishing null below.
        val storeId = modality.storeId.takeIf {
            configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_ORDER_AHEAD)
        }
        // Numbered under the lock before launching, so a later change supersedes this one. If
        // request 1 finishes after request 2 has started, publish sees 1 != 2 and drops it.
        val request = synchronized(this) { ++latestRequest }
        storeId?.let { id ->
            GlobalScope.launch {
                try {
                    storeRepository.checkStoreAvailability(id.toString()).also {
                        try {
                            // Any status other than SUCCESS clears divisionCode and notifies.
                            if (it.status == BaseModel.Status.SUCCESS) {
                                // Runs only on success, before the division code is published.
                                component.setStoreSelectedFromOrderAhead(false)
                                publish(request, it.divisionCode)
                            } else {
                                publish(request, null)
                            }
                        } catch (e: Exception) {
                            // A failure while handling a successful result is treated like an
                            // unavailable store.
                            publish(request, null)
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions from the availability check itself also clear the code.
                    publish(request, null)
                }
            }
        } ?: run {
            // With the toggle off there is no check, but observers are still notified that
            // availability was cleared.
            publish(request, null)
        }
    }

    private var latestRequest = 0

    /**
     * Uses the same monitor as the increment, so the comparison and the write cannot interleave
     * with a newer request.
     */
    private fun publish(request: Int, code: String?) = synchronized(this) {
        if (request == latestRequest) {
            divisionCode = code
            // postValue is used because this runs on a background coroutine. The Unit carries no
            // data, so observers read divisionCode or isAvailable.
            _availabilityUpdateLiveData.postValue(Unit)
        }
    }

    /**
     * Volatile so readers on other threads see the latest write without taking the lock.
     */
    @Volatile
    var divisionCode: String? = null

    /**
     * The toggle is checked at read time, so turning it off makes this false even while a code is
     * still stored.
     */
    val isAvailable: Boolean
        get() = configurationComponent.isFeatureToggleEnabled(FeatureSet.FeatureToggle.FEATURE_TOGGLE_ORDER_AHEAD) && divisionCode != null

    // Registered last so the observer and live data exist before any lifecycle callback arrives
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }
}
