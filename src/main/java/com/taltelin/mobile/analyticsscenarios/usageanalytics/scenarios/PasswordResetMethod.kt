package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * How the customer chose to receive the password reset; value is the reported text.
 */
sealed class PasswordResetMethod(val value: String) : Parcelable {

    @Parcelize
    object Email : PasswordResetMethod("email")

    @Parcelize
    object TextMessage : PasswordResetMethod("text message")
}
