/*
 * Attachment data with name, url and size, which Moshi can map and Android components can pass as
 * a Parcelable.
 */
package com.taltelin.mobile.vendorinbox.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class VendorInboxAttachment (
    val name: String,
    val url: String,
    val size: Int
) : Parcelable
