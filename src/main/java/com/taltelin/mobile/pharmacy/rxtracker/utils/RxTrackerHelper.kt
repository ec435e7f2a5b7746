package com.taltelin.mobile.pharmacy.rxtracker.utils

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper class that runs RxTrackerManager calls on the IO dispatcher.
 */
class RxTrackerHelper @Inject constructor(
    private val rxManager: RxTrackerManager
) {

    /**
     * Call the RxTrackerManager to get RxTracker data for a link.
     *
     * @param link The link to resolve
     * @param dob The date of birth, or empty string if not provided
     * @return Result wrapper containing success/failure data
     */
    suspend fun getRxTrackerForLink(
        link: String,
        dob: String = ""
    ): RxTrackerManager.RxTrackerResultWrapper {
        // Runs the manager call on the IO dispatcher so blocking work stays off the caller's
        // thread; the result comes back on the caller's context.
        return withContext(Dispatchers.IO) {
            rxManager.getRxTrackerForLink(link, dob)
        }
    }

    /**
     * Switches to IO the same way, but takes no link or date of birth.
     */
    suspend fun getRxTrackerStatus():RxTrackerResult {
        return withContext(Dispatchers.IO) {
            rxManager.getRxStatus()
        }
    }
}
