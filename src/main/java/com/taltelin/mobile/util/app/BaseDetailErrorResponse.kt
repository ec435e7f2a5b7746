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
) : BaseErrorResponse(transactionId, correlationId, httpStatus, appErrorCode) {

    /**
     * The message to show for this error: the detail's user-facing message, else its technical
     * one, else [default].
     */
    fun getDetailMessage(default: String): String =
        detail?.userFacingMessage?.takeIf { it.isNotBlank() }
            ?: detail?.errorMessage?.takeIf { it.isNotBlank() }
            ?: default
}
