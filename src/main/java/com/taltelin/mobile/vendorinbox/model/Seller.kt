package com.taltelin.mobile.vendorinbox.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Holds one name, read from the "name" JSON key, and is parcelable.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Seller(
    val name: String
) : Parcelable
