package com.taltelin.mobile.verify.phone.domain

/**
 * How the mobile number being verified relates to the one on the account.
 */
enum class MobileChangeType {
    /** The account had no mobile number; a new one is added. */
    NEW_NUMBER,
    /** The account's mobile number is replaced by another one. */
    UPDATED,
    /** The number already on the account is verified. */
    EXISTING
}
