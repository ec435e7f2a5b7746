package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Locale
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
) : Parcelable {

    /** True when aisle, side and bay are all given, so the location can be pinned on a map. */
    val isLocationValid: Boolean
        get() = !aisleNumber.isNullOrBlank() && !side.isNullOrBlank() && !bayInAisle.isNullOrBlank()

    /**
     * Aisle, side and bay joined with "-", each trimmed and upper-cased, e.g. "12-L-3": the form
     * the in-store map names its sections by.
     */
    fun aisleSideBayFormat(): String =
        listOf(aisleNumber, side, bayInAisle).joinToString("-") { it.orEmpty().trim().uppercase(Locale.US) }
}
