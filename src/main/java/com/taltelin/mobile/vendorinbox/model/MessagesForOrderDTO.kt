package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonClass

/**
 * The response envelope of the vendor inbox service holding the messages of one seller's conversation.
 */
@JsonClass(generateAdapter = true)
data class MessagesForOrderDTO(
    val data: MessagesForOrder
)
