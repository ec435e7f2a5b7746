package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * Where a product sits in the store: aisle, side and bay.
 */
@Parcelize
data class ProductLocation(
    @Expose val aisleNumber: String?,
    @Expose val aisleDescription: String?,
    @Expose val side: String?,
    @Expose val bayInAisle: String?
) : Parcelable
