/*
 * Parcelable list of fulfillment confirmations that can travel in an Android Bundle or Intent.
 */
package com.taltelin.mobile.checkout.domain

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ReservationsResponse(
    val reservations: List<FulfillmentConfirmation>
) : Parcelable
