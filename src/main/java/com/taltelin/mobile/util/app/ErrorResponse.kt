package com.taltelin.mobile.util.app

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An error answer with a message.
 *
 * @property detailMessage the technical message of the error.
 */
open class ErrorResponse(
    @Expose @SerializedName("detailMessage") val detailMessage: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    transactionId: String? = null,
    correlationId: String? = null,
    httpStatus: Int? = null,
    appErrorCode: String? = null
) : BaseErrorResponse(transactionId, correlationId, httpStatus, appErrorCode) {

    fun getDetailMessageOrMessage(): String? = detailMessage ?: message
}
