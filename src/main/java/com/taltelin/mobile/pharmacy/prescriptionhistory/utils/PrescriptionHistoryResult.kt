package com.taltelin.mobile.pharmacy.prescriptionhistory.utils

/**
 * Outcome of loading a patient's prescription history. Failure keeps the response code (-1 when no
 * response came) and the endpoint that failed.
 */
sealed class PrescriptionHistoryResult {
    data class Success(val wrapper: PrescriptionHistoryManager.PrescriptionHistoryDataWrapper) :
        PrescriptionHistoryResult()

    data class Failure(val responseCode: Int, val endPoint: String) : PrescriptionHistoryResult()
}
