package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonClass

/**
 * Server response for message and thread id.
 *
 * @property messageId for vendor message.
 * @property threadId associated with vendor message.
 */
@JsonClass(generateAdapter = true)
public data class VendorInboxResponses(
    val messageId: String,
    val threadId: String,
)
