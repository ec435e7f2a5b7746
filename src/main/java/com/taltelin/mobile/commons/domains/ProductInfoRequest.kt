package com.taltelin.mobile.commons.domains

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Which products to read from the product service, in which store: [upcs] of [divisionNumber]'s
 * [storeNumber] for [banner], with the optional parts named in [inclusions].
 */
@Parcelize
data class ProductInfoRequest(
    val divisionNumber: String,
    val upcs: List<String>,
    val banner: String,
    val storeNumber: String,
    val inclusions: List<String>?
) : Parcelable
