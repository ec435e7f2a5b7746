package com.taltelin.mobile.home.carousels.weeklyads

import androidx.lifecycle.LiveData
import com.taltelin.mobile.viewmodel.MultiObserverSingleLiveEvent

/**
 * Singleton class to trigger data refresh for weekly ads UI in home fragment.
 */
object WeeklyAdDataNotifier {

    /**
     * Status for live event sharing.
     */
    enum class Status {
        UPDATE,
        HOLD
    }

    private val weeklyAdLiveData = MultiObserverSingleLiveEvent<Status>()
    /**
     * Read-only view of the event, so only updateWeeklyAds can emit.
     */
    val weeklyAdNotifier: LiveData<Status>
        get() = weeklyAdLiveData

    /**
     * Update the weekly ads LiveEvent with status.
     *
     * @param status Status used to update the weekly ad content.
     */
    fun updateWeeklyAds(status: Status) {
        // postValue may be called off the main thread; values posted before the main thread
        // dispatches them collapse to the latest one.
        weeklyAdLiveData.postValue(status)
    }
}
