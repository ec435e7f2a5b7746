package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonClass

/**
 * Response for sending a vendor inbox message
 */
@JsonClass(generateAdapter = true)
data class SendMessageResponse(val messages: VendorInboxResponses)
