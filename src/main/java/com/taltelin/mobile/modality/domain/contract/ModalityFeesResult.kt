package com.taltelin.mobile.modality.domain.contract

import com.taltelin.mobile.modality.domain.ModalityFee

/**
 * The outcome of a modality fees request.
 */
sealed class ModalityFeesResult {

    data class Fees(val modalityFees: List<ModalityFee>) : ModalityFeesResult()

    /**
     * @property httpStatus the HTTP status of the failed call, or null when no answer came.
     */
    data class Failure(val message: String?, val httpStatus: Int? = null) : ModalityFeesResult()
}
