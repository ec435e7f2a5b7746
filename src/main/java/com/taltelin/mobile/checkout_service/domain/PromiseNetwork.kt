/*
 * Parcelable value tying a node and slot to a vendor, a store, an optional facility and a
 * capabilities string.
 */
package com.taltelin.mobile.checkout_service.domain

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromiseNetwork(
    @Expose val nodeId: String,
    @Expose val slotId: String,
    @Expose val vendor: Vendor,
    @Expose val storeId: String,
    @Expose val facilityId: String?,
    @Expose val capabilities: String
) : Parcelable
