package com.taltelin.mobile.customerprofile.domain.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The error body of an email availability check, e.g. for an address that is not a valid email.
 */
data class EmailAvailableErrorResponse(
    @Expose @SerializedName("errorMessage") val errorMessage: String? = null,
    @Expose @SerializedName("message") val message: String? = null
) {
    /**
     * @return the message to show the user; null when the body has none.
     */
    fun getUserFacingMessage(): String? = errorMessage?.takeUnless { it.isBlank() } ?: message?.takeUnless { it.isBlank() }
}
