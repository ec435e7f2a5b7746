package com.taltelin.mobile.pharmacy.prescriptionhistory.utils

import com.taltelin.mobile.pharmacy.prescriptionhistory.model.PrescriptionDetailResponse

/**
 * Outcome of loading one prescription's details. Failure keeps the response code (-1 when no
 * response came) and the endpoint that failed.
 */
sealed class PrescriptionDetailResult {
    data class Success(val prescriptionDetail: PrescriptionDetailResponse) : PrescriptionDetailResult()

    data class Failure(val responseCode: Int, val endPoint: String) : PrescriptionDetailResult()
}
