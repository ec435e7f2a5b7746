package com.taltelin.mobile.krogerpay.data

/**
 * What a signed-in customer still needs before paying with the app.
 */
enum class TaltelinPayEnrollmentStateCheck {
    /** The customer's mobile phone is not verified yet (two-factor verification first). */
    REQUIRE_VERIFY_PHONE,

    /** Nothing: the customer goes on to the PIN. */
    ENROLLED
}
