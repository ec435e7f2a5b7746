package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Ship price is only carried by IsEligible. IsNotEligible has no price at all.
 */
sealed class ShipEligibility : Parcelable {

    @Parcelize
    object IsNotEligible : ShipEligibility()

    @Parcelize
    data class IsEligible(val shipPrice: Double) : ShipEligibility()
}
