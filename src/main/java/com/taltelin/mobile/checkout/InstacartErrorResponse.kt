package com.taltelin.mobile.checkout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.taltelin.mobile.util.app.ErrorResponse

/**
 * Error body of the partner (Instacart) account calls; [detail] says what is missing, e.g. a
 * customer profile.
 */
class InstacartErrorResponse(
    @Expose @SerializedName("detail") val detail: String? = null
) : ErrorResponse()
