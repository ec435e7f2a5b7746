package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonClass

/**
 * Request for sending a vendor inbox message
 */
@JsonClass(generateAdapter = true)
data class SendMessageRequest(
        val message: String
)
