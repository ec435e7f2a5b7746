package com.taltelin.mobile.util.app

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An error answer with one [DetailItem].
 */
open class BaseDetailErrorResponse(
    @Expose @SerializedName("detail") val detail: DetailItem? = null,
    transactionId: String? = null,
    correlationId: String? = null,
    httpStatus: Int? = null,
    appErrorCode: String? = null
) : BaseErrorResponse(transactionId, correlationId, httpStatus, appErrorCode)
