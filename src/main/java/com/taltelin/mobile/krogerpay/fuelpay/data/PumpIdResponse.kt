/*
 * Pump identifier in GetSiteConfigResponse; @Parcelize generates its Parcelable implementation for
 * Android.
 */
package com.taltelin.mobile.krogerpay.fuelpay.data

import android.os.Parcelable

import com.google.gson.annotations.Expose

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PumpIdResponse(
    @Expose
    val pumpId: String
) : Parcelable
