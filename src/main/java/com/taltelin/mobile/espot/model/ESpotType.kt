/*
 * Names the two eSpot kinds, card and banner, made Parcelable through @Parcelize.
 */
package com.taltelin.mobile.espot.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
enum class ESpotType : Parcelable {
    CARD, BANNER
}
