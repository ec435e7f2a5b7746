package com.taltelin.mobile.util.app

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An error answer of the product search.
 */
class SearchErrorResponse(
    @Expose @SerializedName("errorCode") val errorCode: String? = null,
    detailMessage: String? = null
) : ErrorResponse(detailMessage)
