package com.taltelin.mobile.vendorinbox.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

/**
 * Read from the JSON keys displayName, id and type, and passable between Android components as a
 * Parcelable.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class OrganizationDetails(
    val displayName: String,
    val id: String,
    val type: OrganizationType
) : Parcelable
