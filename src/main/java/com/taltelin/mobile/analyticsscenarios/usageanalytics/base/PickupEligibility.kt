package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Pickup price is only carried by IsEligible. IsNotEligible has no price at all.
 */
sealed class PickupEligibility : Parcelable {

    @Parcelize
    object IsNotEligible : PickupEligibility()

    @Parcelize
    data class IsEligible(val pickupPrice: Double) : PickupEligibility()
}
