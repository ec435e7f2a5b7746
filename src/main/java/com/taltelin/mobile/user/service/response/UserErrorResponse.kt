package com.taltelin.mobile.user.service.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The error body of the account services that answer with a list of problems, e.g. a registration
 * whose email address is already taken; the first entry is the one shown.
 */
data class UserErrorResponse(
    @Expose @SerializedName("details") val details: List<Detail>? = null
) {
    /**
     * One problem, with a message fit to show to the customer.
     */
    data class Detail(
        @Expose @SerializedName("code") val code: String? = null,
        @Expose @SerializedName("message") val message: String? = null
    )
}
