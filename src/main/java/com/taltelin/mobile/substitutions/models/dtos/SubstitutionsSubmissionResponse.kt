package com.taltelin.mobile.substitutions.models.dtos

/**
 * The service's answer to a submission of the customer's choices.
 */
data class SubstitutionsSubmissionResponse(
    val httpStatus: Int?,
    val message: String?
)
