/*
 * Names the three screens the phone verification flow can switch between.
 */
package com.taltelin.mobile.verify.phone.domain

sealed class VerifyPhoneView {
    object ManagePhone : VerifyPhoneView()
    object ValidatePhone : VerifyPhoneView()
    object SmsPreferences : VerifyPhoneView()
}
