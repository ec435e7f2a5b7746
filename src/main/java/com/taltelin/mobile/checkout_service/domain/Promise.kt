/*
 * A parcelable promise, identified by id, with its selections; both fields carry Gson's Expose
 * marker.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Promise(
        @Expose
        val id: String,
        @Expose
        val selections: List<Selection>
) : Parcelable
