package com.taltelin.mobile.pharmacy.prescriptionhistory.service

import androidx.annotation.WorkerThread
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PrescriptionDetailResponse
import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PrescriptionHistoryResponse
import javax.inject.Inject

/**
 * This class is responsible for getting data from the backend for the [PrescriptionHistoryApi].
 */
class PrescriptionHistoryService @Inject constructor(
    private val api: PrescriptionHistoryApi
) {

    /**
     * Fetches the prescription history of the given patient; any exception yields a failure
     * with response code -1.
     */
    @WorkerThread
    fun getPrescriptionHistory(patientNumber: String): PrescriptionHistoryServiceResult {
        return try {
            val response = api.getPrescriptionHistory(patientNumber).execute()
            // A successful response with a null body is reported as a Failure, not as a Success
            // without data.
            if (response.isSuccessful && response.body() != null) {
                PrescriptionHistoryServiceResult.Success(response.body() as PrescriptionHistoryResponse)
            } else {
                // Prefer the status from the parsed error body, and fall back to the HTTP code
                // when there is no error body or it has no httpStatus.
                val statusCode = response.error()?.httpStatus
                    ?: response.code()
                PrescriptionHistoryServiceResult.Failure(statusCode)
            }
        } catch (e: Exception) {
            // -1 lies outside the range of HTTP status codes, so callers can tell a thrown
            // exception, such as a network error, from a server reply.
            PrescriptionHistoryServiceResult.Failure(-1)
        }
    }

    /**
     * Fetches the details of one prescription of the given patient; any exception yields a
     * failure with response code -1.
     */
    @WorkerThread
    fun getPrescriptionDetail(
        patientNumber: String,
        prescriptionNumber: String
    ): PrescriptionDetailServiceResult {
        return try {
            val response =
                api.getPrescriptionDetail(patientNumber, prescriptionNumber).execute()
            if (response.isSuccessful && response.body() != null) {
                PrescriptionDetailServiceResult.Success(
                    response.body() as PrescriptionDetailResponse
                )
            } else {
                val statusCode = response.error()?.httpStatus
                    ?: response.code()
                PrescriptionDetailServiceResult.Failure(statusCode)
            }
        } catch (e: Exception) {
            PrescriptionDetailServiceResult.Failure(-1)
        }
    }

    sealed class PrescriptionHistoryServiceResult {
        data class Success(val prescriptionHistoryResponse: PrescriptionHistoryResponse) :
            PrescriptionHistoryServiceResult()

        /**
         * endPoint holds the path template with its placeholders, so a failure never carries the
         * patient or prescription number.
         */
        data class Failure(
            val responseCode: Int,
            val endPoint: String = PrescriptionHistoryApi.PRESCRIPTION_HISTORY_END_POINT
        ) : PrescriptionHistoryServiceResult()
    }

    sealed class PrescriptionDetailServiceResult {
        data class Success(val prescriptionDetailResponse: PrescriptionDetailResponse) :
            PrescriptionDetailServiceResult()

        data class Failure(
            val responseCode: Int,
            val endPoint: String = PrescriptionHistoryApi.PRESCRIPTION_DETAILS_END_POINT
        ) : PrescriptionDetailServiceResult()
    }
}
