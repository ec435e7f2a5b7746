/*
 * Parcelable delivery eligibility: either not eligible, or eligible with a Double delivery price.
 */
package com.taltelin.mobile.analyticsscenarios.usageanalytics.base

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

sealed class DeliveryEligibility : Parcelable {

    @Parcelize
    object IsNotEligible : DeliveryEligibility()

    @Parcelize
    data class IsEligible(val deliveryPrice: Double) : DeliveryEligibility()
}
