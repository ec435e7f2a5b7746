package com.taltelin.mobile.user.service.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The error body of the mobile profile services. [code] names the error; [details] carries the
 * validation code of a rejected value and the message fit to show to the customer.
 */
class MobileProfileErrorResponse(
    @Expose @SerializedName("code") val code: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("details") val details: Details? = null
) {

    class Details(
        @Expose @SerializedName("validationCode") val validationCode: String? = null,
        @Expose @SerializedName("userFacingMessage") val userFacingMessage: String? = null
    )

    /**
     * The message to show the customer, or null when the service sent none.
     */
    fun getUserFacingMessage(): String? = details?.userFacingMessage

    val isAccountLockedError: Boolean
        get() = code == ACCOUNT_LOCKED

    val isPasswordExpiredError: Boolean
        get() = code == PASSWORD_EXPIRED

    val isInvalidCredentialsError: Boolean
        get() = code == INVALID_CREDENTIALS

    /**
     * The account has no profile for this banner yet, so no preferred store either.
     */
    val isNoProfileError: Boolean
        get() = code == NO_PROFILE

    companion object {
        const val ACCOUNT_LOCKED = "profile.auth-error.account-locked"
        const val PASSWORD_EXPIRED = "profile.auth-error.password-expired"
        const val INVALID_CREDENTIALS = "profile.auth-error.invalid-credentials"
        const val NO_PROFILE = "profile.error.no-profile"
    }
}
