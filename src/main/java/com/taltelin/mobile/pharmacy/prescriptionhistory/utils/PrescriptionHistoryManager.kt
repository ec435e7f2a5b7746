package com.taltelin.mobile.pharmacy.prescriptionhistory.utils

import androidx.annotation.WorkerThread
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PrescriptionHistory
import com.taltelin.mobile.pharmacy.prescriptionhistory.service.PrescriptionHistoryService
import com.taltelin.mobile.pharmacy.prescriptionhistory.service.PrescriptionHistoryService.PrescriptionDetailServiceResult
import com.taltelin.mobile.pharmacy.prescriptionhistory.service.PrescriptionHistoryService.PrescriptionHistoryServiceResult
import javax.inject.Inject

/**
 * Turns the prescription history service's results into the results the screens work with.
 */
class PrescriptionHistoryManager @Inject constructor(
    private val service: PrescriptionHistoryService
) {

    /**
     * Loads the patient's recent and past prescriptions. A list the response leaves out comes back
     * empty.
     */
    @WorkerThread
    fun getPrescriptionHistory(patientNumber: String): PrescriptionHistoryResult {
        return when (val result = service.getPrescriptionHistory(patientNumber)) {
            is PrescriptionHistoryServiceResult.Success -> PrescriptionHistoryResult.Success(
                PrescriptionHistoryDataWrapper(
                    recentOrders = result.prescriptionHistoryResponse.recentOrders.orEmpty(),
                    pastOrders = result.prescriptionHistoryResponse.pastOrders.orEmpty()
                )
            )
            is PrescriptionHistoryServiceResult.Failure ->
                PrescriptionHistoryResult.Failure(result.responseCode, result.endPoint)
        }
    }

    /**
     * Loads the details of one of the patient's prescriptions.
     */
    @WorkerThread
    fun getPrescriptionDetail(patientNumber: String, prescriptionNumber: String): PrescriptionDetailResult {
        return when (val result = service.getPrescriptionDetail(patientNumber, prescriptionNumber)) {
            is PrescriptionDetailServiceResult.Success ->
                PrescriptionDetailResult.Success(result.prescriptionDetailResponse)
            is PrescriptionDetailServiceResult.Failure ->
                PrescriptionDetailResult.Failure(result.responseCode, result.endPoint)
        }
    }

    /**
     * A patient's prescriptions, split as the history screen shows them.
     */
    data class PrescriptionHistoryDataWrapper(
        val recentOrders: List<PrescriptionHistory>,
        val pastOrders: List<PrescriptionHistory>
    )
}
