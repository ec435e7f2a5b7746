package com.taltelin.mobile.substitutions.models.dtos

import com.squareup.moshi.JsonClass

/**
 * The service's answer to a submission of the customer's choices.
 */
@JsonClass(generateAdapter = true)
data class SubstitutionsSubmissionResponse(
    val httpStatus: Int?,
    val message: String?
)
