/*
 * Holds the division, store, UPCs, source and target of one eSpot request, made Parcelable through
 * @Parcelize.
 */
package com.taltelin.mobile.espot.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ESpotRequest(
    val division: String,
    val store: String,
    val upcs: List<String>,
    val source: ESpotSource,
    val target: ESpotTarget
) : Parcelable
