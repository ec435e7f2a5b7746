package com.taltelin.mobile.modality.domain.contract

import com.taltelin.mobile.modality.domain.Modality

/**
 * The outcome of a request that returns modalities.
 */
sealed class ModalityResult {

    data class Modalities(val modalities: List<Modality>) : ModalityResult()

    /**
     * @property httpStatus the HTTP status of the failed call, or null when no answer came.
     */
    data class Failure(val message: String?, val httpStatus: Int? = null) : ModalityResult()
}
