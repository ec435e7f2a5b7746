/*
 * Message data for the vendor inbox that Moshi can map and Android can pass as a Parcelable.
 */
package com.taltelin.mobile.vendorinbox.model

import android.os.Parcelable
import com.taltelin.mobile.typeadapters.V3Date
import com.squareup.moshi.JsonClass
import java.util.UUID
import kotlinx.android.parcel.Parcelize
import org.threeten.bp.LocalDateTime

/**
 * Only dateCreated, body and from lack defaults. A constructor call without an id gets a fresh
 * random UUID string, and sendState starts as SUCCESS but stays mutable.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class VendorInboxMessage(
    @V3Date
    val dateCreated: LocalDateTime,
    val body: String,
    val from: From,
    val id: String = UUID.randomUUID().toString(),
    var sendState: SendMessageState = SendMessageState.SUCCESS,
    val attachments: List<VendorInboxAttachment>? = null
) : Parcelable
