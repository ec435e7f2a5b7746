package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonClass

/**
 * The response envelope of the vendor inbox service holding the ids of a sent message.
 */
@JsonClass(generateAdapter = true)
data class SendMessageDTO(
    val data: SendMessageResponse
)
