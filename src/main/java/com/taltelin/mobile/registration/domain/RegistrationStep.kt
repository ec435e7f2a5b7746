package com.taltelin.mobile.registration.domain

/**
 * The screens of account creation, in the order the customer goes through them.
 */
enum class RegistrationStep {
    /** Share the location and pick the preferred store. */
    SHARE_LOCATION,
    /** Name, email, password and loyalty card. */
    ACCOUNT_INFORMATION,
    /** The account exists. */
    ACCOUNT_CREATED
}
