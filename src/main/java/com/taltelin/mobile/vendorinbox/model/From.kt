/*
 * Parcelable sender record with a display name, a type and organization details that default to
 * null.
 */
package com.taltelin.mobile.vendorinbox.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class From(
    val displayName: String,
    val type: FromType,
    val organizationDetails: OrganizationDetails? = null
) : Parcelable
