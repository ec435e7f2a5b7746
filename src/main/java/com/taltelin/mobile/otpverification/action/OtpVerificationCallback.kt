package com.taltelin.mobile.otpverification.action

/**
 * The screen hosting the one-time code entry, told how the phone verification ended.
 */
interface OtpVerificationCallback {

    /**
     * The code was right and the verified phone number is saved to the account.
     */
    fun onOtpVerificationSuccess()

    fun onOtpVerificationFailed()
}
