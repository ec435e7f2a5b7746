/*
 * Wraps the manager's two lookups in suspend functions that run the manager call on the IO
 * dispatcher, so the caller suspends rather than blocks its own thread; arguments pass through
 * unchanged and the manager's result is returned as is.
 */
package com.taltelin.mobile.pharmacy.prescriptionhistory.utils

import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Prescription History helper. Calls the manager on the IO dispatcher
 */
class PrescriptionHistoryHelper @Inject constructor(
    private val manager: PrescriptionHistoryManager
) {
    /**
     * Retrieves Prescription History
     * */
    suspend fun getPrescriptionHistory(
        patientNumber: String
    ): PrescriptionHistoryResult {

        // withContext suspends until the block finishes and returns the block's last expression,
        // here the manager's result.
        return withContext(Dispatchers.IO) {
            val prescriptionHistoryResult = manager.getPrescriptionHistory(patientNumber)
            prescriptionHistoryResult
        }
    }

    /**
     * Retrieves Prescription detail
     * */
    suspend fun getPrescriptionDetail(
        patientNumber: String,
        prescriptionNumber: String
    ): PrescriptionDetailResult {

        return withContext(Dispatchers.IO) {
            val prescriptionDetailResult =
                manager.getPrescriptionDetail(patientNumber, prescriptionNumber)
            prescriptionDetailResult
        }
    }
}
