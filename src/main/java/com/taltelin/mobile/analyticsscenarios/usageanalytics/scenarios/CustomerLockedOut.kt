package com.taltelin.mobile.analyticsscenarios.usageanalytics.scenarios

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Whether answering the security questions locked the customer out. Only a customer who is not
 * locked out reports whether they chose to be remembered.
 */
sealed class CustomerLockedOut(val value: Boolean) : Parcelable {

    @Parcelize
    data class False(val rememberMe: Boolean) : CustomerLockedOut(false)

    @Parcelize
    object True : CustomerLockedOut(true)
}
