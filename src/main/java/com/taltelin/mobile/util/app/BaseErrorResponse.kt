package com.taltelin.mobile.util.app

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The fields every error answer of the web services carries.
 *
 * @property appErrorCode the service's own code of the error.
 */
open class BaseErrorResponse(
    @Expose @SerializedName("transactionId") val transactionId: String? = null,
    @Expose @SerializedName("correlationId") val correlationId: String? = null,
    @Expose @SerializedName("httpStatus") val httpStatus: Int? = null,
    @Expose @SerializedName("appErrorCode") val appErrorCode: String? = null
)
