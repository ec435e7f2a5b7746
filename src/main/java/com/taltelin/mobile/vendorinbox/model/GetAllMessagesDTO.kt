package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonClass

/**
 * The response of the all-conversations call: the conversation of each seller of a sub order.
 */
@JsonClass(generateAdapter = true)
data class GetAllMessagesDTO(
    val data: GetAllMessagesBody
)
