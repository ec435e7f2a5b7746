/*
 * Lists the outcomes an RxTracker status lookup can end in, as returned by
 * RxTrackerHelper.getRxTrackerStatus, so callers can branch on them exhaustively with when.
 */
package com.taltelin.mobile.pharmacy.rxtracker.utils

import com.taltelin.mobile.pharmacy.rxtracker.model.RxTrackerStore

sealed class RxTrackerResult {
    data class DOBRequired(val firstName: String): RxTrackerResult()

    data class InvalidDOB(val firstName: String): RxTrackerResult()

    object InvalidLink : RxTrackerResult()

    object Locked : RxTrackerResult()

    object Picked : RxTrackerResult()

    object Expired : RxTrackerResult()

    object Returned : RxTrackerResult()

    object Empty : RxTrackerResult()

    /**
     * Keyed by store, so each RxTrackerStore maps to at most one data wrapper.
     */
    data class Success(val resultMap: Map<RxTrackerStore, RxTrackerManager.RXTrackerDataWrapper>):RxTrackerResult()
    data class Failure(val responseCode: Int, val endPoint: String):RxTrackerResult()
    object Unknown : RxTrackerResult()
}
