package com.taltelin.mobile.vendorinbox.model

import com.squareup.moshi.JsonClass

/**
 * Holds the value read from or written to the "sellers" JSON key.
 */
@JsonClass(generateAdapter = true)
data class MessagesForOrder(
    val sellers: Sellers
)
