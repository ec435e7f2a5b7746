package com.taltelin.mobile.communications.domain

/**
 * The opt-in state of a phone number for one trigger type; [phoneNumber] is the number the
 * service has on file.
 */
data class OptInStatusResponse(
    val phoneNumber: String?,
    val customerOptedIn: Boolean
)
