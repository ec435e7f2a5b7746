/*
 * Runs the two RxTrackerApi calls on the calling thread and turns their outcome into a sealed
 * result, so callers branch on Success or Failure instead of handling exceptions. Each method
 * builds the call, runs it with execute(), and wraps the body on success or a status code
 * otherwise. Any exception becomes a Failure with -1. Each Failure carries its endpoint path by
 * default, so a caller can tell which request failed.
 */
package com.taltelin.mobile.pharmacy.rxtracker.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.pharmacy.domain.refills.RefillsFromListGroup
import javax.inject.Inject

/**
 * Service responsible for fetching pharmacy rx tracker statuses
 */
class RxTrackerService @Inject constructor(
    private val rxTrackerApi: RxTrackerApi,
) {

    /**
     * Fetches the rxTracker status for a link
     */
    @WorkerThread
    fun getRxTrackerStatusForLink(
        link: String,
        dob: String,
    ): RxTrackerLinkServiceResult {
        return try {
            val request = RxTrackerStatusForLinkRequest(link, dob)

            val response = rxTrackerApi.getRxTrackerStatusForLink(request).execute()
            // Success needs both a successful response and a non-null body, so a successful
            // response with no body is reported as Failure with that response's code.
            if (response.isSuccessful && response.body() != null) {
                RxTrackerLinkServiceResult.Success(response.body()!!)
            } else {
                // Prefers the status taken from the error body and falls back to the response code
                // when error() yields null; for example, a 404 with no error body gives
                // Failure(404).
                val statusCode = response.error()?.httpStatus ?: response.code()
                RxTrackerLinkServiceResult.Failure(statusCode)
            }
        } catch (e: Exception) {
            // -1 lies outside the HTTP status range, so it marks a failure that produced no
            // response.
            RxTrackerLinkServiceResult.Failure(
                responseCode = -1
            )
        }
    }

    /**
     * Fetches the rxTracker status
     */
    @WorkerThread
    fun getRxTrackerStatus(): RxTrackerStatusServiceResult {
        return try {
            val response = rxTrackerApi.getRxTrackerStatus().execute()
            if (response.isSuccessful) {
                RxTrackerStatusServiceResult.Success(response.body()!!)
            } else {
                // Same status choice as the link request: the error body's status first, then the
                // response code.
                val statusCode = response.error()?.httpStatus ?: response.code()
                RxTrackerStatusServiceResult.Failure(statusCode)
            }
        } catch (e: Exception) {
            // Uses the same -1 marker as the link request, so both results read the same way.
            RxTrackerStatusServiceResult.Failure(
                responseCode = -1
            )
        }
    }

    /**
     * Result class for the rx tracker status
     */
    sealed class RxTrackerStatusServiceResult {
        /**
         * Success
         */
        data class Success(
            val rxList: List<RefillsFromListGroup>,
        ) : RxTrackerStatusServiceResult()

        /**
         * Failure
         */
        data class Failure(
            val responseCode: Int,
            val endpoint: String = RxTrackerApi.RX_TRACKER_END_POINT,
        ) : RxTrackerStatusServiceResult()
    }

    /**
     * Result data for the rx tracker link service
     */
    sealed class RxTrackerLinkServiceResult {
        /**
         * Success data
         */
        data class Success(
            val rxTrackerStatusForLinkResult: RxTrackerStatusForLinkResult,
        ) : RxTrackerLinkServiceResult()

        /**
         * Failure data
         */
        data class Failure(
            val responseCode: Int,
            val url: String = RxTrackerApi.RX_FOR_LINK_END_POINT,
        ) : RxTrackerLinkServiceResult()
    }
}
